/*
 * Runs a live wallpaper whose engine draws a ParallaxRenderer through a GL view bound to the
 * engine's surface, moved by a gyroscope or accelerometer. onCreate builds the view only on GLES
 * 2.0 devices, then registers with EventBus and a battery receiver. On each visibility change the
 * GL view is resumed or paused and the sensor is rebuilt. When the music preference is on,
 * visibility changes and taps outside preview start or suspend playback after a delay, but only
 * while app open/close events mark the app as not active. A failed visibility update stops the
 * service and clears the wallpaper.
 */
package com.veltania.parallax.freewallpaper.service.parallax.wallservice

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ConfigurationInfo
import android.graphics.Color
import android.hardware.SensorManager
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.core.DeviceUtils
import app.core.EventBusHelper
import app.preferences.WallpaperPreferences
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.EventEnterPreview
import com.veltania.parallax.freewallpaper.common.eventbus.OnAppCloseEvent
import com.veltania.parallax.freewallpaper.common.eventbus.OnAppOpenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import parallax2.ParallaxRenderer
import sensors.AccelerometerSensor
import sensors.GyroscopeSensor
import sensors.MotionSensor
import sensors.SensorSupport
import sensors.SensorSupportChecker
import javax.inject.Inject
import kotlin.math.sqrt

class ParallaxWallpaperService : BaseParallaxWallpaperService() {
    companion object

    inner class MemoryTrimEvent

    @Inject
    lateinit var storage: WallpaperPreferences

    /**
     * Any exception from WallpaperManager.clear is printed and swallowed.
     */
    override fun clearWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(this.applicationContext)
        try {
            wallpaperManager.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    /**
     * Asks the system to recreate the service after it is killed; the intent is ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    @SuppressLint("SwitchIntDef")
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only these three levels post a MemoryTrimEvent to the engines' onEvent handler; any
        // other level goes only to super.
        when (level) {
            TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_RUNNING_CRITICAL, TRIM_MEMORY_COMPLETE -> EventBusHelper.post(
                MemoryTrimEvent()
            )
        }
    }



    inner class WallpaperEngine : Engine() {
        private val activityManager: ActivityManager? =
            this@ParallaxWallpaperService.applicationContext.getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        /**
         * Set by onAppOpen and onAppClose; while true, touches and visibility changes leave
         * playback alone.
         */
        private var appActive = false
        private var canDrag = false
        private val configInfo: ConfigurationInfo? = activityManager?.deviceConfigurationInfo
        private var dragged: Boolean = false
        /**
         * Recorded on ACTION_DOWN and compared with the ACTION_UP position to tell a tap from a
         * swipe.
         */
        private var touchDownX = 0f
        private var touchDownY = 0f
        private var touchX = 0f
        private var touchY = 0f

        private var glView: WallpaperGlView? = null
        private var job: Job? = null
        /**
         * Seeded from DeviceUtils in registerBatteryReceiver and then updated by battery low/okay
         * broadcasts.
         */
        private var lowBattery = false
        private lateinit var screenReceiver: BroadcastReceiver

        private var renderer: ParallaxRenderer? = null
        private var sensor: MotionSensor? = null
        /**
         * reqGlEsVersion holds the major version in its upper 16 bits, so 2.0 is 2 shl 16 =
         * 131072; a missing ConfigurationInfo gives 0, and then no GL view is created.
         */
        private val supportsGles2: Boolean =
            (configInfo?.reqGlEsVersion ?: 0) >= 131072 // GLES 2.0
        private val playback = MainApplication.instance.musicPlaybackManager
        /**
         * Pixel distance between down and up; dx 30 and dy 40 give 50, which still counts as a
         * tap, while dx 40 and dy 40 give about 56.6 and count as a swipe.
         */
        private val swipeThreshold = 50.toFloat()
        /**
         * Reports black for all three colors, whatever the image is.
         */
        override fun onComputeColors(): WallpaperColors? {
            val color = Color.valueOf(Color.BLACK)
            return WallpaperColors(color, color, color)
        }

        override fun onCreate(holder: SurfaceHolder) {
            super.onCreate(holder)
            job?.cancel()
            EventBusHelper.register(this)

            createGlView(holder)
            registerBatteryReceiver()
        }


        /**
         * Leaves EventBus first so no event reaches a torn-down engine; screenReceiver was
         * assigned in onCreate, so it can be unregistered here. The sensor is stopped so it stops
         * delivering readings.
         */
        override fun onDestroy() {
            super.onDestroy()
            EventBusHelper.unregister(this)
            glView?.onPause()
            job?.cancel()
            glView?.destroy()
            this@ParallaxWallpaperService.unregisterReceiver(screenReceiver)
            glView = null
            renderer = null
            if (sensor != null) {
                sensor!!.stop()
            }
            sensor = null
        }

        @Subscribe
        fun onEvent(event: MemoryTrimEvent) {
        }

        /**
         * Only a preview engine tears down its GL view here and stops the service; the home-screen
         * engine keeps its view until onDestroy.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            if (this.isPreview) {
                this@ParallaxWallpaperService.stopSelf()
                glView?.onPause()
                glView?.destroy()
                glView = null
                renderer = null
            }
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            val parallaxRendererName = ParallaxRenderer::class.qualifiedName
            val glViewRendererName = glView?.renderer?.let{ path ->
                path::class.qualifiedName
            }
            if(glView != null  && glViewRendererName == parallaxRendererName){

            }

            // Tap-to-toggle music applies only when the preference is on and the engine is not a
            // preview.
            if (this@ParallaxWallpaperService.storage.isSetMusicWhenSetWallpaper && !this.isPreview) {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                         touchDownX = event.x
                             touchDownY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (canDrag) dragged = true
                    }

                    MotionEvent.ACTION_UP -> {
                        touchX = event.x
                        touchY = event.y
                        val dx = touchX - touchDownX
                        val dy = touchY - touchDownY
                        val distance =
                            sqrt(dx * dx + dy * dy)
                        // distance is captured before the launch; after 700 ms a tap toggles
                        // playback, but only if the app is not active and the engine is still
                        // visible.
                        CoroutineScope(Dispatchers.Main).launch {

                            delay(700)
                            if (distance <= swipeThreshold) {
                                if (!appActive && this@WallpaperEngine.isVisible) {
                                    if (playback.isPlaying()) {
                                        playback.suspendPlayback("pause")
                                    } else {
                                        playback.playOnService(true)
                                    }
                                }
                                canDrag = false
                                dragged = false
                            }

                        }
                    }
                }
            }
        }

        /**
         * Posts EventEnterPreview on every change. After 1.5 s, becoming visible starts playback,
         * and becoming hidden calls suspendPlayback with "play" if music was playing or "pause" if
         * not. updateVisibility below runs right away, without waiting for that delay.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            EventBusHelper.post(EventEnterPreview(this.isPreview))
            CoroutineScope(Dispatchers.Main).launch {
                MainApplication.instance.appVisible = visible
                delay(1500L)
                if (!this@WallpaperEngine.isPreview) {
                    if (this@ParallaxWallpaperService.storage.isSetMusicWhenSetWallpaper) {
                        if (!this@WallpaperEngine.appActive) {
                            if (visible) {
                                playback.playOnService()
                            }
                            if (!visible) {
                                if (MainApplication.instance.musicPlaybackManager.isPlaying()) {
                                    playback.suspendPlayback("play")
                                } else {
                                    playback.suspendPlayback("pause")
                                }
                            }
                        }
                    }
                }
            }
            updateVisibility(visible)
        }

        /**
         * Each time the engine becomes visible, the sensor is rebuilt before the GL view resumes;
         * any exception stops the service and clears the wallpaper through handleError.
         */
        private fun updateVisibility(visible: Boolean) {
            try {
                if (visible) {
                    setupSensor()
                    glView?.onResume()
                } else {
                    glView?.onPause()
                }
            } catch (e: java.lang.Exception) {
                handleError(this@ParallaxWallpaperService, e)
            }
        }

        private fun handleError(service: ParallaxWallpaperService, e: Exception) {
            e.printStackTrace()
            service.stopAndClear()
        }

        /**
         * The current level is queried first because the broadcasts only report later changes.
         */
        private fun registerBatteryReceiver() {
            lowBattery = DeviceUtils.isBatteryLow(this@ParallaxWallpaperService.applicationContext)
            screenReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        Intent.ACTION_BATTERY_LOW -> lowBattery = true
                        Intent.ACTION_BATTERY_OKAY -> lowBattery = false
                    }
                }
            }
            val pickFilter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
            }
            this@ParallaxWallpaperService.registerReceiver(screenReceiver, pickFilter)
        }

        /**
         * Stops and drops the old sensor and detaches it from the renderer, then picks a
         * gyroscope, else an accelerometer. With neither, it returns and the renderer has no
         * sensor.
         */
        private fun setupSensor() {
            if (sensor != null) {
                try {
                    sensor!!.stop()
                    sensor =  null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            try {
                renderer?.setSensor(null)
            } catch (e2: java.lang.Exception) {
                e2.printStackTrace()
            }
            val sensorChecker: SensorSupport =
                SensorSupportChecker(this@ParallaxWallpaperService.getSystemService(SENSOR_SERVICE) as SensorManager)
            if (sensorChecker.hasGyroscope()) {
                sensor = GyroscopeSensor(
                    this@ParallaxWallpaperService.getSystemService(SENSOR_SERVICE) as SensorManager,
                    this@ParallaxWallpaperService.applicationContext
                )
            } else if (sensorChecker.hasAccelerometer()) {
                sensor = AccelerometerSensor(
                    this@ParallaxWallpaperService.getSystemService(SENSOR_SERVICE) as SensorManager,
                    this@ParallaxWallpaperService.applicationContext
                )
            } else {
                return
            }
            sensor!!.start()
            renderer!!.setSensor(sensor)
        }

        private fun applyRenderer(renderer: GLSurfaceView.Renderer) {
            glView?.setShaderRenderer(renderer)
        }

        /**
         * The anonymous WallpaperGlView returns the engine's holder as its surfaceViewHolder. The
         * EGL version is set before the renderer is applied. Without GLES 2, glView and renderer
         * stay null and the later ?. calls do nothing.
         */
        private fun createGlView(holder: SurfaceHolder) {
            if (this.supportsGles2) {
                 val application = MainApplication.instance
                glView = object : WallpaperGlView(application) {
                    override val surfaceViewHolder: SurfaceHolder?
                        get() = holder
                }
                glView!!.setEGLContextClientVersion(2)
                glView?.setPreserveEGLContextOnPause(true)
                renderer = ParallaxRenderer(application, this.isPreview)
                applyRenderer(renderer!!)
            }
        }

        @Subscribe
        fun onAppClose(statusEvent: OnAppCloseEvent) {
            appActive = false
        }

        @Subscribe
        fun onAppOpen(statusEvent: OnAppOpenEvent) {
            appActive = true
        }
    }

    /**
     * Called from handleError; stops the service and then removes the live wallpaper through
     * clearWallpaper.
     */
    private fun stopAndClear() {
        this@ParallaxWallpaperService.stopSelf()
        clearWallpaper()
    }
}
