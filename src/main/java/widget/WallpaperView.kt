/*
 * A plain view whose two members are written by the static setters in WallpaperViewInjector.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.preferences.WallpaperPreferences
import download.DownloadRepository
import javax.inject.Inject

/**
 * The view the view component injects.
 */
class WallpaperView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Reading either member before injection has run throws.
     */
    @Inject lateinit var wallpaperPreferences: WallpaperPreferences
    @Inject lateinit var downloadRepository: DownloadRepository
}
