/*
 * Applies a bitmap as the home wallpaper, the lock wallpaper or both, optionally cropping it to
 * the screen first, and returns true on success.
 */
package app.media

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.graphics.Bitmap
import app.core.DisplayInfo
import app.media.BitmapScaler.cropBitmap
import com.veltania.parallax.freewallpaper.MainApplication
import java.io.IOException

object WallpaperSetter {
    @SuppressLint("ObsoleteSdkInt")
    fun setAsWallpaper(bitmap: Bitmap, type: WallpaperTarget, allowCrop: Boolean): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(MainApplication.instance)
        // Hints a wallpaper size equal to the screen before setting the bitmap.
        wallpaperManager.suggestDesiredDimensions(DisplayInfo.screenWidth(), DisplayInfo.screenHeight())

        return try {
            val bitmapFinal = if (allowCrop) {
                // The crop uses cropBitmap's defaults, so the image is centred and sized to the
                // screen.
                bitmap.cropBitmap()
            } else {
                bitmap
            }
            when (type) {
                WallpaperTarget.HOME -> wallpaperManager.setBitmap(bitmapFinal, null, false, WallpaperManager.FLAG_SYSTEM)
                WallpaperTarget.LOCK -> wallpaperManager.setBitmap(bitmapFinal, null, false, WallpaperManager.FLAG_LOCK)
                else -> {
                    wallpaperManager.setBitmap(bitmapFinal, null, false, WallpaperManager.FLAG_SYSTEM)
                    wallpaperManager.setBitmap(bitmapFinal, null, false, WallpaperManager.FLAG_LOCK)
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    enum class WallpaperTarget {
        HOME,
        LOCK,
        BOTH;

        companion object
    }
}
