package app.core

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayInfo {
    private var metrics: DisplayMetrics = Resources.getSystem().displayMetrics

    fun prepare() {
        metrics = Resources.getSystem().displayMetrics
    }

    fun displayMetrics(): DisplayMetrics = metrics

    fun width(): Int = metrics.widthPixels

    fun height(): Int = metrics.heightPixels

    fun screenWidth(): Int = width()

    fun screenHeight(): Int = height()

    /**
     * One size only: Wallpaper.getUrlFull inserts the suffix into the item url, which is a full
     * https url, so the suffix stays empty.
     */
    fun getScreenSizeIndex(): Int = 0

    fun getSizeSuffixes(): Array<String> = arrayOf("")
}
