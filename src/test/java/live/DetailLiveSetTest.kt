package live

import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import dialog.WallpaperChoiceDialog
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailLiveSetTest {
    @Test
    fun setWithoutLiveWallpaperSupportSetsTheStaticBitmapOnHome() {
        val app = MainApplication.instance
        // a live item the feed has downloaded into its cache, and the thumbnail the download step keeps
        val video = File(app.cacheDir, "rain.mp4").apply { writeBytes(File("stubs/server/data/www/parallaxstorage/rain.mp4").readBytes()) }
        val thumb = File(app.filesDir, "rain.jpg").apply { writeBytes(File("stubs/server/data/www/parallaxstorage/thumbs/rain.jpg").readBytes()) }
        val item = Wallpaper(id = "1", name = "Rain", type = 1, url = "rain.mp4")
        val db = DatabaseModule().provideDatabase(app)
        runBlocking {
            db.wallpaperDao.insertAll(listOf(item))
            db.wallpaperDao.updatePathInCache("1", video.path)
        }
        db.close()
        item.pathInCache = video.path
        app.primaryPreferences.videoThumbUrlPreferences = thumb.path

        val activity = Robolectric.buildActivity(DetailLiveActivity::class.java,
            Intent(app, DetailLiveActivity::class.java).putExtra("EXTRA_WALLPAPER", item)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // under Robolectric the device offers no live wallpapers, so the check refuses
        assertFalse(MainApplication.canSetLiveWallpaper())

        activity.binding.controlDetail.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChooseOptionSetWallpaperDialog") as WallpaperChoiceDialog
        dialog.requireView().findViewById<android.view.View>(core.R.id.subtitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val wm = shadowOf(WallpaperManager.getInstance(app))
        // the item's thumbnail, drawn into the screen-sized crop
        assertTrue(shadowOf(wm.getBitmap(WallpaperManager.FLAG_SYSTEM)).description.contains(thumb.path))
        assertEquals(null, wm.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
