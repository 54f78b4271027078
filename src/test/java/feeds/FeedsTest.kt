/*
 * Robolectric tests of the feed's download paths against StubServer. ParallaxStatus downloads an
 * item's six layers into the cache and records the path on its row. Building a LiveStatus alone
 * starts caching a live video, whose path the row then holds. waitFor idles the main looper and
 * sleeps until its condition holds or 20 s pass, then returns quietly.
 */
package feeds

import android.os.Looper
import app.livestatus.LiveStatus
import app.livestatus.ParallaxStatus
import com.veltania.parallax.freewallpaper.AppUtils
import com.veltania.parallax.freewallpaper.WallpaperUtils
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import di.DatabaseModule
import download.DownloadRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeedsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance for each test, so each test opens its own database and DAO
     * here.
     */
    private val dao = DatabaseModule().provideDao(DatabaseModule().provideDatabase(app))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs only the tasks already due and does not advance the looper clock, so
            // delayed tasks wait for real time to pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun parallaxLayersLandInCacheAndRowHoldsPath() = runBlocking {
        val item = Wallpaper(id = "ocean", url = "https://cdn.example/parallax3d/ocean", objects = "0.jpg,1.png,2.png,0_mask.jpg,1_mask.jpg,2_mask.jpg")
        dao.insertAll(listOf(item))
        val status = ParallaxStatus(DownloadRepositoryImpl(app), dao, listOf(item))
        var loaded = false
        status.loadWallpaper(item) { loaded = true }
        // If the callback never runs, waitFor times out quietly and the assertTrue below reports
        // it.
        waitFor { loaded }

        assertTrue(loaded)
        assertTrue(WallpaperUtils.isDownloaded(item))
        // item.pathInCache is read from the same object passed to loadWallpaper, so the load sets
        // the path there as well as on the stored row.
        assertTrue(File(item.pathInCache + "0.jpg").length() > 0)
        assertEquals(item.pathInCache, dao.getAllWallpapers().single().pathInCache)
    }

    @Test
    fun liveVideoIsCached() = runBlocking {
        val item = Wallpaper(id = "city", type = 1, url = "https://cdn.example/parallaxstorage/city.mp4")
        dao.insertAll(listOf(item))
        LiveStatus(DownloadRepositoryImpl(app), dao, AppUtils.withNativeItems(listOf(item)))
        // No call is made after construction, so this polls the row until the download writes a
        // path.
        waitFor { runBlocking { dao.getAllWallpapers().single().pathInCache.isNotEmpty() } }

        val path = dao.getAllWallpapers().single().pathInCache
        // The cached file is named Live_ plus the id plus .mp4, so id city gives Live_city.mp4.
        assertTrue(path.endsWith("Live_city.mp4"))
        assertTrue(AppUtils.isCached(Wallpaper(pathInCache = path)))
    }
}
