/*
 * Declares the contract for loading a wallpaper, cancelling its download, and reacting to swipes
 * by index.
 */
package app.livestatus

import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

abstract class LiveStatusBase {
    abstract fun loadWallpaper(wallpaper: Wallpaper, onLoadSuccess: () -> Unit)
    abstract fun cancelDownload()
    abstract fun swipeDown(currentIndex: Int)
    abstract fun swipeUp(currentIndex: Int)
}
