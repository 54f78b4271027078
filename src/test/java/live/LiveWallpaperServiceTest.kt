package live

import androidx.media3.common.MediaItem
import app.player.PlayerManager
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LiveWallpaperServiceTest {
    @Test
    fun engineReadsTheStoredModelAndStartsPlayingIt() {
        val app = MainApplication.instance
        val prefs = app.primaryPreferences
        val video = File(app.cacheDir, "rain.mp4").apply { writeBytes(ByteArray(16)) }
        prefs.previewVideoWallModel = Gson().toJson(Wallpaper(id = "liverain", type = 1, pathInCache = video.path))

        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine()
        // what the system sets when it attaches the engine in the picker's preview, shown
        val wrapper = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        val unsafe = ReflectionHelpers.getStaticField<Any>(Class.forName("sun.misc.Unsafe"), "theUnsafe")
        val attached = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, wrapper)
        ReflectionHelpers.setField(attached, "mIsPreview", true)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", attached)
        ReflectionHelpers.setField(engine, "mReportedVisible", true)

        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        ShadowLooper.idleMainLooper()

        val renderer = ReflectionHelpers.getField<Any>(engine, "engineHelper")
        val player = ReflectionHelpers.getField<PlayerManager>(renderer, "exoPlayerHelper").requirePlayer()
        assertEquals(MediaItem.fromUri(android.net.Uri.fromFile(video)).localConfiguration!!.uri,
            player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        engine.onDestroy()
    }
}
