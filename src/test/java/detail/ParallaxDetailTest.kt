package detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import app.preferences.WallpaperPreferences
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperService
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ParallaxDetailTest {
    @Test
    fun setAsksPickerForParallaxServiceAndStoresPath() {
        val item = Wallpaper(id = "ocean", url = "https://cdn.example/parallax3d/ocean").apply { pathInCache = "/cache/ocean/" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ParallaxDetailActivity::class.java).putExtra("EXTRA_WALLPAPER", item)
        val activity = Robolectric.buildActivity(ParallaxDetailActivity::class.java, intent).setup().get()

        activity.binding.controlDetailInclude.subtitleText.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.action)
        assertEquals(ComponentName(activity, ParallaxWallpaperService::class.java),
            picker.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null)
        assertEquals("/cache/ocean/", WallpaperPreferences(activity).path_set_parallax)
    }
}
