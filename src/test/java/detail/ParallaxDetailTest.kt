/*
 * Robolectric tests checking that both the detail screen and the wallpaper service hand the
 * renderer the first layer file under a cached path. cachedItem writes six one-byte layer files.
 * field reads private fields by reflection. firstLayer calls onSurfaceChanged so the renderer
 * resolves its layer path without GL drawing. The first test goes from tapping set, through the
 * live wallpaper picker, to the stored preference. The second gives that preference to a service
 * engine and checks that it wins over the app's current wallpaper.
 */
package detail

import library.openDetail
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import app.preferences.WallpaperPreferences
import app.repository.WallpaperStore
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperService
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity
import download.DownloadRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import parallax2.ParallaxRenderer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ParallaxDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A parallax item whose layers sit in the cache path its row holds, as the feed's download leaves them. */
    private fun cachedItem(name: String): Wallpaper {
        // The layer names are appended to the path as plain text, not as a child of a directory.
        // For example, ocean's cache path plus 0.jpg is the file the renderer should name first.
        val path = DownloadRepositoryImpl(app).getCacheFile("Parallax_$name").absolutePath
        listOf("0.jpg", "1.png", "2.png", "0_mask.jpg", "1_mask.jpg", "2_mask.jpg").forEach { File(path + it).writeText("x") }
        return Wallpaper(id = name, url = "https://cdn.example/parallax3d/$name", pathInCache = path)
    }

    /**
     * Passing a Class reads a static field of that class. For a static field, Field.get ignores
     * its receiver.
     */
    private fun field(o: Any, name: String): Any? =
        (o as? Class<*> ?: o.javaClass).getDeclaredField(name).apply { isAccessible = true }.get(o)

    /** The layer path the renderer hands to ParallaxLib once GL gives it a surface (GL never draws here). */
    private fun firstLayer(renderer: ParallaxRenderer): Any? {
        // A null GL handle and a 1080 by 1920 size are enough for the renderer to pick its layer
        // paths here.
        renderer.onSurfaceChanged(null, 1080, 1920)
        return field(renderer, "layer0Path")
    }

    @Before
    fun init() { WorkManagerTestInitHelper.initializeTestWorkManager(app) }

    @Test
    fun detailPreviewsLayersAndSetStoresPathOnOk() {
        val item = cachedItem("ocean")
        val activity = openDetail(ParallaxDetailActivity::class.java, item)
        shadowOf(Looper.getMainLooper()).idle()

        val renderer = field(activity.binding.parallaxPreview, "renderer") as ParallaxRenderer
        assertEquals(item.pathInCache + "0.jpg", firstLayer(renderer))

        activity.binding.controlDetailInclude.subtitleText.performClick()
        // Tapping the subtitle opens the picker with startActivityForResult, so the intent appears
        // as a started activity for result.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, ParallaxWallpaperService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // Sending RESULT_OK back from the picker is what stores the cache path as
        // path_set_parallax.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null)
        assertEquals(item.pathInCache, WallpaperPreferences(app).path_set_parallax)
    }

    @Test
    fun serviceEngineRendersStoredPath() {
        val set = cachedItem("ocean")
        // The stored preference and the current wallpaper name different items, so the assertion
        // shows which one the engine reads.
        WallpaperPreferences(app).path_set_parallax = set.pathInCache
        WallpaperStore.currentWallpaper = cachedItem("forest") // a later preview in the app's process
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reports GL ES version 2.0 for the device, since reqGlEsVersion holds the major version
        // in its upper 16 bits.
        shadowOf(am).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })

        val service = Robolectric.setupService(ParallaxWallpaperService::class.java)
        val engine = service.onCreateEngine()
        // the system attaches the engine through its wrapper (mIsPreview false: the installed wallpaper)
        val unsafe = field(Class.forName("sun.misc.Unsafe"), "theUnsafe") as sun.misc.Unsafe
        ReflectionHelpers.setField(engine, "mIWallpaperEngine",
            unsafe.allocateInstance(Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")))
        // The engine is created with its own surface holder, which leads to the renderer that the
        // assertion reads.
        engine.onCreate(engine.surfaceHolder)

        assertEquals(set.pathInCache + "0.jpg", firstLayer(field(engine, "renderer") as ParallaxRenderer))
    }
}
