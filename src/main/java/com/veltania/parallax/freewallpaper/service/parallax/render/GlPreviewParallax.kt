/*
 * Shows a parallax wallpaper preview in a GLSurfaceView. The first attachWallpaper call sets up
 * GLES 2 and one ParallaxRenderer; later calls reuse that renderer and only replace its listener.
 * Each attach records the wallpaper in WallpaperStore and pushes its id and its float and parallax
 * settings to the renderer. It then gives the renderer a gyroscope, or an accelerometer if there
 * is no gyroscope. release shuts down GL and drops the renderer, so the next attach builds a fresh
 * one.
 */
package com.veltania.parallax.freewallpaper.service.parallax.render

import android.content.Context
import android.hardware.SensorManager
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import app.core.AppLogger
import app.repository.WallpaperStore
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import parallax2.ParallaxListener
import parallax2.ParallaxRenderer
import sensors.AccelerometerSensor
import sensors.GyroscopeSensor
import sensors.MotionSensor
import sensors.SensorSupport
import sensors.SensorSupportChecker

class GlPreviewParallax(
    private val context: Context,
    attributeSet: AttributeSet?
) : GLSurfaceView(context, attributeSet) {
    private var renderer: ParallaxRenderer? = null
    private var callback: ParallaxListener? = null
    private var sensorSource: MotionSensor? = null
    private val tag = "GlPreviewParallax"
    private var wallpaper: Wallpaper? = null

    private fun setAnimAmplitude(value: Int) {
        renderer?.setAnimAmplitude(value)
    }

    /**
     * Also writes the value into the held Wallpaper so the entity matches what is drawn; returns
     * early with no renderer, so calls made before attachWallpaper are lost.
     */
    private fun setFloatScale(value: Int) {
        if (renderer == null) return
        wallpaper?.floatScale = value
        renderer?.setFloatScale(value)
    }

    private fun setParallaxAmplitude(value: Int) {
        if (renderer == null) return
        wallpaper?.parallaxAmplitude = value
        renderer?.setParallaxAmplitude(value)
    }

    private fun setSyncL2L3(value: Boolean) {
        renderer?.setSyncL2L3(value)
    }

    private fun setZoomScale(value: Int) {
        renderer?.setZoomScale(value)
    }

    /**
     * The isPreview flag only takes effect on the first call, when the renderer is built; later
     * calls just swap the listener.
     */
    fun attachWallpaper(wallpaper: Wallpaper, isPreview: Boolean, callback: ParallaxListener?) {
       if (renderer == null) {
    AppLogger.info("$tag onDrawFrame 8")
    // GLSurfaceView needs the client version set before setRenderer, and setRenderer may be called
    // only once per view, hence the setListener branch below.
    setEGLContextClientVersion(2)
    setPreserveEGLContextOnPause(true)
    renderer = ParallaxRenderer(context, isPreview, callback).also {
    setRenderer(it)
    }
} else {
    renderer?.setListener(callback)
}
        this.callback = callback
        this.wallpaper = wallpaper
        WallpaperStore.currentWallpaper = wallpaper
        renderer?.setWallpaperId(wallpaper.id)
        // Must follow renderer creation because the setters return early while the renderer is
        // null.
        applyWallpaperSettings(wallpaper)
        val sensorChecker: SensorSupport =
            SensorSupportChecker(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Gyroscope wins over accelerometer; if neither is present, sensorSource keeps whatever
        // value it had before.
        if (sensorChecker.hasGyroscope()) {
            sensorSource = GyroscopeSensor(
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
                context
            )
        } else if (sensorChecker.hasAccelerometer()) {
            sensorSource = AccelerometerSensor(
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
                context
            )
        }
        sensorSource?.let {
    // The renderer is stopped while the sensor is swapped and started again afterwards.
    renderer!!.apply {
        stop()
        setSensor(it)
        start()
    }
    AppLogger.info("$tag onDrawFrame 9 $renderer")
}
    }

    /**
     * Pauses the GL thread and runs GLSurfaceView's detach teardown directly; any exception is
     * printed and swallowed, which skips the remaining steps.
     */
    fun release() {
        try {
            onPause()
            super.onDetachedFromWindow()
            callback = null
            renderer?.release()
            renderer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null wallpaper changes nothing.
     */
    fun applyWallpaperSettings(wallpaper: Wallpaper?) {
        wallpaper?.let {
            setParallaxAmplitude(it.parallaxAmplitude)
            setFloatScale(it.floatScale)
        }
    }

    fun pause() {
        try {
            onPause()
            callback = null
            renderer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
