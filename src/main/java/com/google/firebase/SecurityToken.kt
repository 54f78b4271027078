/*
 * Produces a request token string and a JSON config string, preferring native functions from the
 * tokenkey library and otherwise computing the token in Kotlin. The library is loaded when the
 * lazily created singleton is first built through getOrCreateInstance, and the companion fields
 * nativeLoaded, minRange and maxRange record the outcome for every later call. getToken goes
 * through readConfigToken. That returns the native token when it can, otherwise a time-based value
 * from buildTimeToken hashed by buildMd5Token, with a gcm_id suffix when the two GCM string
 * resources match. The MessageDigestSpi overrides ignore input and return an empty digest.
 */
package com.google.firebase

import android.content.Context
import androidx.annotation.Keep
import app.core.AppLogger
import app.core.StringIds
import app.net.NtpClock
import com.veltania.parallax.freewallpaper.MainApplication
import com.getkeepsafe.relinker.ReLinker
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.security.MessageDigest
import java.security.MessageDigestSpi
import java.util.Calendar
import java.util.Random

/**
 * Hybrid token provider: tries native (NDK) implementation first,
 * and falls back to Java/Kotlin implementation if native fails.
 */
class SecurityToken : MessageDigestSpi() {

    override fun engineUpdate(input: Byte) {}

    override fun engineUpdate(input: ByteArray, offset: Int, len: Int) {}

    override fun engineDigest(): ByteArray = ByteArray(0)

    override fun engineReset() {}

    /**
     * Implemented in the tokenkey native library; if that library is not linked the call throws
     * UnsatisfiedLinkError, which readConfigToken catches.
     */
    external fun getCToken(): String?

    external fun getCConfig(): String

    val context: Context
        @Keep
        get() = MainApplication.instance

    /**
     * Whole seconds from the NTP-backed clock, by integer division: 5250 ms gives 5.
     */
    val serverSecondsTime: Long
        @Keep
        get() = fetchServerMillis() / 1000L

    /**
     * Ranges are widened only when System.loadLibrary succeeds; the ReLinker.loadLibrary fallback path keeps the
     * 11000..22000 defaults.
     */
    init {
        // A failure here falls through to ReLinker, and nativeLoaded is cleared only when both
        // loaders fail.
        try {
            System.loadLibrary("tokenkey")
            initRanges()
        } catch (e: UnsatisfiedLinkError) {
            AppLogger.debug(
                "SecurityToken", "Error load library C++ by System.loadLibrary"
            )
            try {
                ReLinker.loadLibrary(MainApplication.instance.applicationContext, "tokenkey")
            } catch (ex: Exception) {
                AppLogger.debug(
                    "SecurityToken", "Error load library C++ by ReLinker.loadLibrary"
                )
                // nativeLoaded lives in the companion, so clearing it here changes every later
                // getConfig and readConfigToken call.
                nativeLoaded = false
            }
        }
    }

    private fun fetchServerMillis(): Long {
        return NtpClock.getInstance(context).currentTimeMillis()
    }

    private fun initRanges() {
        try {
            // With these bounds randomBetween yields values in 10010..99989, five digits either
            // way.
            minRange = 10010
            maxRange = 99989
        } catch (e: Exception) {
            // keep defaults
        }
    }

    companion object {
        /**
         * While false, the debug blocks in readConfigToken and buildMd5Token are skipped.
         */
        private var debug = false
        private var nativeLoaded = true
        private var minRange = 11_000
        private var maxRange = 22_000
        /**
         * Volatile, so the unsynchronized first read in getOrCreateInstance sees a fully published
         * instance.
         */
        @Volatile
        private var instance: SecurityToken? = null

        fun getConfig(): String {
            // Returned unchanged when the library is not loaded or the native call cannot be
            // linked.
            var str = "{\"commonInfo\":{}}"
            try {
                if (nativeLoaded) {
                    str = getOrCreateInstance().getCConfig()
                }
            } catch (e: UnsatisfiedLinkError) {
            }
            return str
        }

        /**
         * Helper to pad numbers with a leading zero.
         */
        private fun padZero(num: Int, size: Int): String {
            val s = "$num"
            // Adds at most one leading zero, so it suits size 2: 7 becomes "07", 12 stays "12".
            return if (s.length < size) "0$num" else s
        }

        /**
         * Synchronized on the companion, so concurrent token requests run one at a time; retry
         * allows a single recursive attempt.
         */
        @Synchronized
        private fun readConfigToken(stream: InputStream?, retry: Boolean): String? {
            if (debug) {
                var out: OutputStreamWriter? = null
                try {
                    out = OutputStreamWriter(System.out)
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The stream is read to the end and then closed in finally, even when reading throws.
            if (stream != null) {
                val reader = BufferedReader(InputStreamReader(stream))
                try {
                    while (true) {
                        val line = reader.readLine() ?: break
                        """
                        $line
                        
                        """.trimIndent()
                    }
                    getOrCreateInstance().serverSecondsTime
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        stream.close()
                    } catch (e4: IOException) {
                        e4.printStackTrace()
                    }
                }
            }

            // Order of preference: native token, then the Kotlin token with gcm_id, then the plain
            // Kotlin token.
            if (nativeLoaded) {
                try {
                    return getOrCreateInstance().getCToken()
                } catch (error: UnsatisfiedLinkError) {
                    AppLogger.debug("Exception: " + error.message)
                    // The gcm_id suffix is added only when the configured id equals the default id
                    // resource.
                    if (isGcmEnabled(MainApplication.instance)) {
                        return buildTimeToken(stream) +
                                "&gcm_id=" + MainApplication.instance.getString(StringIds.gcmId)
                    }
                }
            } else if (isGcmEnabled(MainApplication.instance)) {
                return buildTimeToken(stream) +
                        "&gcm_id=" + MainApplication.instance.getString(StringIds.gcmId)
            }

            return try {
                if (debug) {
                    val instance = MessageDigest.getInstance("SHA-256")
                    val packageCodePath = MainApplication.instance.packageCodePath
                    val bytes = packageCodePath.toByteArray()
                    instance.update(bytes)
                    val signature = instance.digest(packageCodePath.toByteArray())

                    val hexString = StringBuilder()
                    for (b in signature) {
                        val hex = Integer.toHexString(b.toInt() and 0xFF)
                        val formattedHex = hex.padStart(2, '0')
                        hexString.append(formattedHex)
                    }
                    val pkgHash = hexString.toString()
                }
                buildTimeToken(stream)
            } catch (e: Exception) {
                // The retry call passes retry=false, so recursion stops after one level and a
                // second failure yields "".
                if (retry) readConfigToken(null, false) else ""
            }
        }

        private fun isGcmEnabled(context: Context): Boolean {
            val defaultId = context.getString(StringIds.defaultGcmId)
            return defaultId == context.getString(StringIds.gcmId)
        }

        private fun buildTimeToken(inputStream: InputStream?): String {
            val random = randomBetween(minRange, maxRange)
            val calendar = Calendar.getInstance()
            val date = padZero(calendar.get(Calendar.DATE), 2)
            val hour = padZero(calendar.get(Calendar.HOUR_OF_DAY), 2)
            val minute = padZero(calendar.get(Calendar.MINUTE), 2)
            val packageName = MainApplication.instance.packageName

            // ddHHmm fits in an Int, at most 312359. Example: day 5, 09:03 gives "050903", which
            // is 50903. If the first six digits of the epoch millis are 123456, baseNum is 174359.
            val baseNum = (date + hour + minute).toInt() + calendar.timeInMillis.toString()
                .substring(0, 6).toInt()

            // Continuing the example with random 12345, and 12345 % 9 = 6, the token passed on is
            // "174359123456".
            return buildMd5Token(
                "${baseNum}${random}${random % 9}",
                packageName,
                inputStream
            )
        }

        private fun randomBetween(min: Int, max: Int): Int {
            // nextInt(max - min + 1) gives 0..max-min, so both bounds are inclusive: 11000..22000
            // by default.
            return Random().nextInt((max - min) + 1) + min
        }

        /**
         * Double-checked locking, and constructing the instance runs the init block, so the first
         * call here performs the library load.
         */
        fun getOrCreateInstance(): SecurityToken {
            var token = instance
            if (token == null) {
                synchronized(this) {
                    token = instance
                    if (token == null) {
                        token = SecurityToken()
                        instance = token
                    }
                }
            }
            return token!!
        }

        fun getToken(): String {
            // A null native token becomes an empty string.
            return readConfigToken(null, true) ?: ""
        }

        /**
         * Returns token followed by the last 16 hex digits of MD5(salt + token), so a 12-character
         * token gives a 28-character result.
         */
        @Synchronized
        fun buildMd5Token(
            token: String,
            salt: String,
            inputStream: InputStream?
        ): String {
            if (debug) {
                var out: OutputStreamWriter? = null
                try {
                    out = OutputStreamWriter(System.out)
                    out.close()
                } catch (_: IOException) {
                }
            }

            if (inputStream != null) {
                val reader = BufferedReader(InputStreamReader(inputStream))
                try {
                    while (true) {
                        val line = reader.readLine() ?: break
                        """
                        $line
                        
                        """.trimIndent()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        inputStream.close()
                    } catch (e4: IOException) {
                        e4.printStackTrace()
                    }
                }
            }

            return try {
                val md5 = MessageDigest.getInstance("MD5")
                // The salt is prepended, and Kotlin's toByteArray encodes as UTF-8.
                val bytes = (salt + token).toByteArray()
                md5.update(bytes)
                val digest = md5.digest()

                val hexString = StringBuilder()
                for (b in digest) {
                    // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                    // "ffffffff".
                    val hex = Integer.toHexString(b.toInt() and 0xFF)
                    val formatedHex = hex.padStart(2, '0')
                    hexString.append(formatedHex)
                }
                // The full MD5 hex string is 32 characters, and substring(16) keeps characters 16
                // through 31.
                val sub = hexString.substring(16)
                "$token$sub"
            } catch (ignored: Exception) {
                ""
            }
        }
    }
}
