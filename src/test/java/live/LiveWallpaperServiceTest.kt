/*
 * Tests the live wallpaper service's engine without a real wallpaper host. visibleEngine builds
 * the service and puts into its engine the fields a system attachment would set. It runs the
 * engine's creation and visibility callbacks, then reaches the player through the engine's helper
 * fields by reflection. One test stores a preview model as JSON in the app preferences and expects
 * the preview engine to load and play the cached file. The other sets the wallpaper from the live
 * detail screen and starts an installed engine once the screen has stored a video path. It then
 * delivers RESULT_OK and expects that engine to play the cached file.
 */
package live

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.media3.common.Player
import androidx.work.testing.WorkManagerTestInitHelper
import app.player.PlayerManager
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import library.openDetail
import library.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The tests read MainApplication.instance, so the runner must build that application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LiveWallpaperServiceTest {
    /**
     * A getter, so each use reads the instance of the current test's application.
     */
    private val app get() = MainApplication.instance

    /** Starts an engine of the service as the system attaches it (in the picker's preview or installed), shown; returns its player. */
    private fun visibleEngine(preview: Boolean): Player {
        val engine = Robolectric.buildService(LiveWallpaperService::class.java).create().get().onCreateEngine()
        // The wrapper is a nested class of WallpaperService that tests cannot name directly, so it
        // is loaded by its binary name.
        val wrapper = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        val unsafe = ReflectionHelpers.getStaticField<Any>(Class.forName("sun.misc.Unsafe"), "theUnsafe")
        // allocateInstance makes a wrapper without running any constructor, so only the field set
        // next holds a value.
        val attached = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, wrapper)
        // Engine.isPreview reads this flag through mIWallpaperEngine, so the engine behaves as
        // preview or installed according to the argument.
        ReflectionHelpers.setField(attached, "mIsPreview", preview)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", attached)
        // Engine.isVisible returns this field, so the engine counts as shown before
        // onVisibilityChanged runs.
        ReflectionHelpers.setField(engine, "mReportedVisible", true)

        // The callbacks run in the order a host drives them: create, surface created, then
        // visible.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        ShadowLooper.idleMainLooper()

        // The helper fields are read by name, so renaming them in the engine breaks this test.
        val renderer = ReflectionHelpers.getField<Any>(engine, "engineHelper")
        return ReflectionHelpers.getField<PlayerManager>(renderer, "exoPlayerHelper").requirePlayer()
    }

    @Test
    fun engineReadsTheStoredModelAndStartsPlayingIt() {
        // Only the file's existence and path matter here; the test checks the media item's URI and
        // playWhenReady, not the playback of these 16 bytes.
        val video = File(app.cacheDir, "rain.mp4").apply { writeBytes(ByteArray(16)) }
        // The engine is expected to pick the item up from this JSON preference alone, with no
        // detail screen involved.
        app.primaryPreferences.previewVideoWallModel = Gson().toJson(Wallpaper(id = "liverain", type = 1, pathInCache = video.path))

        val player = visibleEngine(preview = true)
        assertEquals(Uri.fromFile(video), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun installedEnginePlaysTheVideoTheDetailScreenSet() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // a device that offers live wallpapers, and a live item of the catalogue whose video the feed cached
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val video = File(app.cacheDir, "rain.mp4").apply { writeBytes(File("stubs/server/data/www/parallaxstorage/rain.mp4").readBytes()) }
        // The cache path is set on the item passed through the intent; no database row is made
        // here.
        val item = Wallpaper(id = "live1", name = "Rain", type = 1, url = "https://cdn.example/parallaxstorage/rain.mp4", pathInCache = video.path)
        val activity = openDetail(DetailLiveActivity::class.java, item)

        activity.binding.controlDetail.subtitleText.performClick()
        // Fails with a null dereference if tapping set started no activity for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // the picker starts the installed engine, a moment after the screen launched it and before the screen gets RESULT_OK
        waitFor { app.primaryPreferences.videoPathPreferences.isNotEmpty() }
        val player = visibleEngine(preview = false)
        // The result goes back for the picker's intent, after the installed engine already exists.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()

        assertEquals(Uri.fromFile(video), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
    }
}
