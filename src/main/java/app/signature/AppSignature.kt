/*
 * Builds a colon-separated string of Base64 SHA-1 digests, one for each signing signature of the
 * running package. A missing package or an unavailable algorithm makes it return an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignature {
    /** Get Application Signatures   */
    @JvmStatic
    fun getSignatureDigests(ctx: Context): String {
        val packageManager = ctx.packageManager
        try {
            val info = packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = info.signatures
            val stringBuilder = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // digest() resets the MessageDigest, so each signature is hashed on its own even
                // though one instance is reused.
                md.update(signature.toByteArray())
                // Base64.DEFAULT ends each encoded digest with a line break, so every entry before
                // its colon carries one.
                stringBuilder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                stringBuilder.append(":")
            }
            // Removes the trailing colon; with no signatures the builder stays empty and an empty
            // string is returned.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.setLength(stringBuilder.length - 1)
            }
            return stringBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
