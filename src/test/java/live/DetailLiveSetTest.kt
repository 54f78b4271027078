/*
 * Checks the live detail screen's download and set actions on a device that offers no live
 * wallpapers. StubServer is started once for the class and stopped after it. The first test seeds
 * a cached live item, presses download, and compares the stored thumbnail file byte for byte with
 * the server's copy. It then picks the option in the set dialog and expects a bitmap on the lock
 * screen only. The second test points the stored thumbnail at a missing file and expects no
 * lock-screen bitmap, with native graphics replacing the class's legacy mode.
 */
package live

import android.app.WallpaperManager
import android.os.Looper
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import dialog.WallpaperChoiceDialog
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import library.connectWifi
import library.openDetail
import library.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
// its check reads which file the wallpaper bitmap was drawn from, which only the legacy bitmaps record
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DetailLiveSetTest {
    @Test
    fun downloadKeepsTheThumbnailAndSetWithoutLiveWallpaperSupportPutsItOnLock() {
        val app = MainApplication.instance
        // a live item of the catalogue, as the feed leaves it once it has downloaded its video into the cache
        val video = File(app.cacheDir, "rain.mp4").apply { writeBytes(File("stubs/server/data/www/parallaxstorage/rain.mp4").readBytes()) }
        val item = Wallpaper(id = "live1", name = "Rain", type = 1, url = "https://cdn.example/parallaxstorage/rain.mp4")
        // A separate database handle seeds the row, and it is closed before the screen opens.
        val db = DatabaseModule().provideDatabase(app)
        runBlocking {
            db.wallpaperDao.insertAll(listOf(item))
            // The cache path is written by its own update after insertAll.
            db.wallpaperDao.updatePathInCache("live1", video.path)
        }
        db.close()
        // The screen receives this object through the intent extra, not from the database, so its
        // field must carry the path as well.
        item.pathInCache = video.path
        connectWifi()
        val activity = openDetail(DetailLiveActivity::class.java, item)
        shadowOf(Looper.getMainLooper()).idle()
        // under Robolectric the device offers no live wallpapers, so the check refuses
        assertFalse(MainApplication.canSetLiveWallpaper())

        // the download keeps the item's thumbnail, which the server has under parallaxstorage/thumbs
        activity.binding.controlDetail.titleText.performClick()
        val prefs = app.primaryPreferences
        // The preference holds a file path once the download finishes; the next line opens it as a
        // file.
        waitFor { prefs.videoThumbUrlPreferences.isNotEmpty() }
        val thumb = File(prefs.videoThumbUrlPreferences)
        assertArrayEquals(File("stubs/server/data/www/parallaxstorage/thumbs/rain.jpg").readBytes(), thumb.readBytes())

        // subtitleText is the set action, which opens the choice dialog found below by its tag.
        activity.binding.controlDetail.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChooseOptionSetWallpaperDialog") as WallpaperChoiceDialog
        // The option view with id detail in the dialog's layout is the choice being tested.
        dialog.requireView().findViewById<android.view.View>(core.R.id.detail).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val wm = shadowOf(WallpaperManager.getInstance(app))
        // the item's thumbnail, drawn into the screen-sized crop
        assertTrue(shadowOf(wm.getBitmap(WallpaperManager.FLAG_LOCK)).description.contains(thumb.path))
        // Nothing was set on the home screen, so only the lock screen changed.
        assertEquals(null, wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setWithAThumbnailThatDoesNotDecodeSetsNothing() {
        val app = MainApplication.instance
        // the stored thumbnail's file is gone
        app.primaryPreferences.videoThumbUrlPreferences = File(app.cacheDir, "gone.jpg").path
        // No database row, no cache path and no network are set up here, since the test only
        // exercises the set action with the stored thumbnail path.
        val activity = openDetail(DetailLiveActivity::class.java, Wallpaper(id = "live2", name = "Rain", type = 1, url = "https://cdn.example/parallaxstorage/rain.mp4"))
        activity.binding.controlDetail.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChooseOptionSetWallpaperDialog") as WallpaperChoiceDialog
        dialog.requireView().findViewById<android.view.View>(core.R.id.detail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }
}
