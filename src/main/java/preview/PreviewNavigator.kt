package preview

import android.app.Activity
import android.content.Intent
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity

/**
 * Opens a wallpaper's detail screen: type 1 (live video) in DetailLiveActivity, the others in
 * ParallaxDetailActivity. Both read the wallpaper from EXTRA_WALLPAPER.
 */
object PreviewNavigator {
    const val EXTRA_WALLPAPER = "EXTRA_WALLPAPER"

    fun open(activity: Activity, wallpaper: Wallpaper) {
        val screen = if (wallpaper.type == 1) DetailLiveActivity::class.java else ParallaxDetailActivity::class.java
        activity.startActivity(Intent(activity, screen).putExtra(EXTRA_WALLPAPER, wallpaper))
    }
}
