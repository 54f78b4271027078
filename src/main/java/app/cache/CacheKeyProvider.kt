package app.cache

import com.veltania.parallax.freewallpaper.BuildConfig
import java.security.MessageDigest

/**
 * The 16-byte key that encrypts the media cache index: the MD5 of the application id, so it is the
 * same on every start and the cache stays readable.
 */
object CacheKeyProvider {
    fun getKey(): ByteArray = MessageDigest.getInstance("MD5").digest(BuildConfig.APPLICATION_ID.toByteArray())
}
