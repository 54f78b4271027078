/*
 * Draws a three-layer parallax wallpaper through ParallaxLib, driven by sensor offsets and by
 * tuning values in the "wallpaper" shared preferences. When the surface changes, it starts the
 * sensor and builds six file paths from the current wallpaper's base path: three layers and three
 * masks. It decodes those files, hands them to the library and then sizes the viewport. Each frame
 * reads a sensor offset, or zero if the read fails, pushes the preference values and elapsed
 * seconds to the library, and fires the listener once after construction or after each
 * setWallpaperId call. Every library call goes through a newly constructed ParallaxLib().
 */
package parallax2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import app.core.AppLogger
import app.repository.WallpaperStore
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.parallaxlib.ParallaxLib
import java.io.File
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import sensor.SensorSource
import sensor.Vec3

class ParallaxRenderer(
    private val context: Context,
    preview: Boolean,
    private var listener: ParallaxListener? = null
) :
    GLSurfaceView.Renderer {
    /**
     * Resolved on first access, which already happens in init when anim_type is read; onDrawFrame
     * polls this same file every frame.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            "wallpaper",
            Context.MODE_PRIVATE
        )
    }

    private var sensor: SensorSource? = null
    /**
     * Last sensor reading; both catch blocks replace it with a zero vector, so the !! uses in
     * onDrawFrame hold once either read path has run.
     */
    private var offset: Vec3? = null
    private var preview = true
    private var animType = 0

    /**
     * Starts true, so the first drawn frame notifies the listener even if setWallpaperId was never
     * called, reporting whatever wallpaperId holds then.
     */
    private var notifyPending = true
    private var wallpaperId: String = ""

    /**
     * Fixed at construction; onDrawFrame turns the gap into seconds, e.g. 2500 ms later gives 2.5.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * The constructor argument overwrites the field's default before any other member can read it.
     */
    init {
        this.preview = preview
        animType = prefs.getInt("anim_type", 0)
        ParallaxLib().init(preview)
        AppLogger.info("RendererParallax onDrawFrame 10")
    }

    /**
     * Returns null for a null path or a missing file; decodeFile also yields null for an
     * undecodable file, so any of the six loadTextures slots may be null.
     */
    private fun loadBitmap(path: String?): Bitmap? {
        val file = path?.let { File(it) }
        return if (file != null && file.exists()) {
            BitmapFactory.decodeFile(path)
        } else {
            null
        }
    }

    /**
     * Only drops the callback; the sensor keeps running until stop() is called.
     */
    fun release() {
        listener = null
        AppLogger.info("RendererParallax release 7")
    }

    fun setAnimAmplitude(value: Int) {
        ParallaxLib().setAnimAmplitude(value)
    }

    /**
     * Re-arms the one-shot notification, so the next drawn frame reports this id.
     */
    fun setWallpaperId(id: String) {
        AppLogger.info("RendererParallax onDrawFrame 7")
        this.wallpaperId = id
        notifyPending = true
    }

    fun setFloatScale(value: Int) {
        ParallaxLib().setFloatScale(value)
    }

    fun setListener(listener: ParallaxListener?) {
        this.listener = listener
    }

    fun setSensor(sensor: SensorSource?) {
        this.sensor = sensor
    }

    fun setParallaxAmplitude(value: Int) {
        ParallaxLib().setParallaxAmplitude(value)
    }

    fun setSyncL2L3(value: Boolean) {
        ParallaxLib().setSyncL2L3(value)
    }

    fun setZoomScale(value: Int) {
        ParallaxLib().setZoomScale(value)
    }

    /**
     * Filled by updateTexturePaths and left unchanged when there is no current wallpaper or its
     * cache path is empty.
     */
    private var layer0Path: String? = null
    private var layer1Path: String? = null
    private var layer2Path: String? = null
    private var mask0Path: String? = null
    private var mask1Path: String? = null
    private var mask2Path: String? = null

    /**
     * File names are appended directly, so the base must end with a separator, e.g. "/cache/w1/" +
     * "0.jpg"; live mode falls back to an empty base when PATH_PARALLAX_SET is missing.
     */
    private fun resolveBasePath(wallpaper: Wallpaper): String =
        if (preview) wallpaper.pathInCache
        else prefs.getString("PATH_PARALLAX_SET", "").orEmpty()

    /**
     * The emptiness check looks at pathInCache even in live mode, where the base actually comes
     * from preferences.
     */
    private fun updateTexturePaths() {
        WallpaperStore.currentWallpaper?.let {
            if (it.pathInCache.isNotEmpty()) {
                layer0Path =
                    resolveBasePath(it) + "0.jpg"
                layer1Path =
                    resolveBasePath(it) + "1.png"
                layer2Path =
                    resolveBasePath(it) + "2.png"
                mask0Path =
                    resolveBasePath(it) + "0_mask.jpg"
                mask1Path =
                    resolveBasePath(it) + "1_mask.jpg"
                mask2Path =
                    resolveBasePath(it) + "2_mask.jpg"
                AppLogger.info(
                    "RendererParallax ${it.pathInCache} --- $layer0Path --- $layer1Path --- $layer2Path" +
                            " --- $mask0Path --- $mask1Path --- $mask2Path"
                )
            }
        }
    }

    /**
     * Does nothing until setSensor has supplied a source.
     */
    fun start() {
        sensor?.let {
            it.start()
            AppLogger.info("RendererParallax start 5")
        }
    }

    fun stop() {
        sensor?.let {
            it.stop()
            AppLogger.info("RendererParallax stop 6")
        }
    }

    /**
     * A null sensor makes the !! throw; the catch turns that into a zero offset, so frames still
     * draw without tilt.
     */
    override fun onDrawFrame(gl: GL10?) {
        try {
            offset = sensor!!.read(false)
        } catch (e: Exception) {
            offset = Vec3(0f, 0f, 0f)
            AppLogger.info("RendererParallax onDrawFrame 5 ${e.localizedMessage}")
        }

        // Re-read on every frame so changed settings apply on the next frame; missing keys give 0.
        animType = prefs.getInt("anim_type",0)
        val timeDiffInSeconds = ((System.currentTimeMillis() - startTime) / 1000f)
        setParallaxAmplitude(prefs.getInt("parallax_amplitude",0))
        setAnimAmplitude(prefs.getInt("anim_amplitude",0))
        setFloatScale(prefs.getInt("float_scale",0))
        setZoomScale(prefs.getInt("zoom_scale",0))
        ParallaxLib().onDrawFrame(
            preview,
            offset!!.x(),
            offset!!.y(),
            animType,
            timeDiffInSeconds
        )

        // Cleared before the callback, so each arming produces exactly one notification.
        if (notifyPending) {
            notifyPending = false
            listener?.onContentLoaded(wallpaperId)
            AppLogger.info("RendererParallax onDrawFrame 4")
        }
    }

    /**
     * Texture setup happens in onSurfaceChanged, which runs again on every resize, so textures are
     * re-decoded and reloaded each time.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Không gọi loadTextures ở đây!
    }

    /**
     * Order matters: paths must be resolved before decoding, and the library surface is created
     * before textures are loaded and the size is set.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        AppLogger.info("RendererParallax onSurfaceChanged 8")
        start()
        updateTexturePaths()
        ParallaxLib().onSurfaceCreated(context.applicationContext as Application, preview)
        var bitmap1 = loadBitmap(layer0Path)
        var bitmap2 = loadBitmap(layer1Path)
        var bitmap3 = loadBitmap(layer2Path)
        var bitmap4 = loadBitmap(mask0Path)
        var bitmap5 = loadBitmap(mask1Path)
        var bitmap6 = loadBitmap(mask2Path)
        ParallaxLib().loadTextures(
            preview,
            bitmap1,
            bitmap2,
            bitmap3,
            bitmap4,
            bitmap5,
            bitmap6
        )
        ParallaxLib().onSurfaceChanged(
            preview,
            width,
            height
        )
        try {
            // Initial read uses true, unlike the per-frame false; a failure leaves a zero offset
            // so the first frame can still draw.
            offset = sensor!!.read(true)
            AppLogger.info("RendererParallax onSurfaceChanged 1")
        } catch (e: Exception) {
            offset = Vec3(0f, 0f, 0f)
            AppLogger.info("RendererParallax onSurfaceChanged 2")
        }
    }
}
