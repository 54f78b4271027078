/*
 * Robolectric tests that run the real SplashActivity against the local StubServer, with
 * WorkManager prepared for tests first. They wait until the config cache's lastUpdateData reaches
 * 1, then check the stored country, the storage host and the home rows. The second test makes the
 * hosting path answer 500 and checks that a config still arrives.
 */
package config

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.config.StorageUrls
import app.prefs.LocationPrefs
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConfigLoadTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * Polls for up to 20 s. Each round advances the main looper's clock 50 ms and sleeps 50 ms of
     * real time, so that both looper tasks and network threads move on. On timeout it returns
     * quietly, and the assertions that follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** Loads the config through the splash's own view model, as the splash does. */
    private fun splashLoadsConfig(): SplashViewModel {
        val app = MainApplication.instance
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { app.commonInfoCache.config.lastUpdateData == 1L }
        // The view model is taken from the splash's own ViewModelProvider, so the test gets the
        // same instance the activity used.
        return ViewModelProvider(splash)[SplashViewModel::class.java]
    }

    @Test
    fun splashLoadsConfigCountryAndStoresHomeItems() = runBlocking {
        val dao = splashLoadsConfig().appConfigSource
        val app = MainApplication.instance
        assertEquals("US", LocationPrefs.get(app).countryName)
        assertEquals("cdn.example", app.commonInfoCache.config.liveVideoStorage)
        // Home rows are written after the config, so this polls until all four rows exist.
        waitFor { runBlocking { dao.getAllWallpapers().size == 4 } }
        val rows = dao.getAllWallpapers().associateBy { it.id }
        assertEquals(setOf("parallax1", "parallax2", "live1", "live2"), rows.keys)
        val forest = rows.getValue("parallax1")
        assertEquals(0, forest.type)
        // Both URLs are built on the cdn.example host that the config names, under the parallax3d
        // path and its thumbnails folder.
        assertEquals("https://cdn.example/parallax3d/forest", forest.url)
        assertEquals("https://cdn.example/parallax3d/thumbnails/forest.jpg", forest.thumbnail)
        val rain = rows.getValue("live1")
        assertEquals(1, rain.type)
        assertEquals("https://cdn.example/parallaxstorage/rain.mp4", rain.url)
    }

    @Test
    fun hostingFailureFallsBackToS3() {
        // The 500 answer applies to the configs-sdk28 path only. The finally block resets the
        // stub, so later tests get normal answers.
        StubServer.fail("/configs-sdk28/", 500)
        try {
            splashLoadsConfig()
            val app = MainApplication.instance
            assertEquals(1L, app.commonInfoCache.config.lastUpdateData)
            assertEquals("cdn.example", StorageUrls.getPrimaryHost())
        } finally {
            StubServer.reset()
        }
    }
}
