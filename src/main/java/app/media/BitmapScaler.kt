/*
 * Decodes image files at a reduced sample size and scales bitmaps to fill a target rectangle.
 * decodeSampledFile reads only the bounds first, asks calculateInSampleSize for a power-of-two
 * factor, then decodes for real. cropBitmap scales the source to cover the destination, centres it
 * horizontally and uses calculateCropOffset for vertical placement.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import app.core.DisplayInfo

object BitmapScaler {

    /**
     * Doubles the factor while half of each source side, divided by it, still meets the request.
     * Example: a 4320x7680 source and a 1080x1920 request give halves 2160 and 3840; factor 1 and
     * factor 2 both pass, factor 4 gives 960 < 1920, so the result is 4 and the decode is
     * 1080x1920.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }


    fun Bitmap.cropBitmap(
        cropType: BitmapScaler.CropType = CropType.CENTER,
        w: Int = DisplayInfo.screenWidth(),
        h: Int = DisplayInfo.screenHeight(),
    ): Bitmap {

        // Non-positive sizes fall back to the source bitmap's own dimensions.
        val destWidth = if (w <= 0) width else w
        val destHeight = if (h <= 0) height else h
        // A source with no known config is drawn into an ARGB_8888 bitmap.
        val config = config ?: Bitmap.Config.ARGB_8888
        val mutableBitmap = Bitmap.createBitmap(destWidth, destHeight, config)
        mutableBitmap.setHasAlpha(true)
        // The larger ratio is used so the image covers the whole destination and overflows in one
        // axis. Example: 1000x1000 into 1080x1920 gives max(1.08, 1.92) = 1.92, a 1920x1920
        // rectangle with left at -420.
        val screenToImageRatio = ((1.0f * destWidth / width).coerceAtLeast((1.0f * destHeight / height)))
        val destRectWidth = screenToImageRatio * width
        val destRectHeight = screenToImageRatio * height
        val destRectLeft = 0.5f * (destWidth - destRectWidth)

        val destRectTop = calculateCropOffset(cropType, destRectHeight, destHeight)
        val destRectRight = destRectLeft + destRectWidth
        val destRectBottom = destRectTop + destRectHeight
        val destRectF = RectF(destRectLeft, destRectTop, destRectRight, destRectBottom)
        Canvas(mutableBitmap).drawBitmap(this, null, destRectF, null)

        return mutableBitmap
    }

    private fun calculateCropOffset(
        cropType: BitmapScaler.CropType,
        destRectHeight: Float,
        destHeight: Int
    ): Float {
        // TOP pins the image top to the destination top, BOTTOM aligns the bottoms and CENTER
        // splits the overflow evenly. When the image overflows vertically, CENTER and BOTTOM give
        // a zero or negative offset.
        return when (cropType) {
            BitmapScaler.CropType.TOP -> {
                0f
            }
            BitmapScaler.CropType.CENTER -> {
                0.5f * (destHeight - destRectHeight)
            }
            BitmapScaler.CropType.BOTTOM -> {
                (destHeight - destRectHeight)
            }
        }
    }

    fun decodeSampledFile(
        filePath: String,
        reqWidth: Int = DisplayInfo.screenWidth(),
        reqHeight: Int = DisplayInfo.screenHeight(),
    ): Bitmap? {

        // The first decode only fills outWidth and outHeight. The second decode uses the computed
        // inSampleSize and returns the bitmap, or null if the file cannot be decoded.
        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, this)

            val decodeWidth = if (reqWidth > 0) reqWidth else DisplayInfo.screenWidth()
            val decodeHeight = if (reqHeight > 0) reqHeight else DisplayInfo.screenHeight()
            inSampleSize = calculateInSampleSize(this, decodeWidth, decodeHeight)
            inJustDecodeBounds = false

            BitmapFactory.decodeFile(filePath, this)
        }
    }

    enum class CropType {
        TOP,
        CENTER,
        BOTTOM,
    }
}
