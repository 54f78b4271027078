/*
 * A live wallpaper service whose engine hands drawing and video playback to a WallpaperRenderer
 * and can drive background music. When the music preference is on and the app is not in the
 * foreground, taps toggle the music and visibility changes start or suspend it. The engine learns
 * whether the app is open from OnAppOpenEvent and OnAppCloseEvent on the EventBus. The service
 * itself listens for PreviewState and posts RefreshEvent on memory pressure, which every
 * registered engine turns into a renderer refresh.
 */
package com.veltania.parallax.freewallpaper.service

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ComponentCallbacks2
import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.core.EventBusHelper
import app.core.DeviceUtils as DeviceWindowUtils
import app.preferences.WallpaperPreferences
import app.wallpaper2.PreviewState
import app.wallpaper2.WallpaperRenderer
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.EventEnterPreview
import com.veltania.parallax.freewallpaper.common.eventbus.OnAppCloseEvent
import com.veltania.parallax.freewallpaper.common.eventbus.OnAppOpenEvent
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.sqrt

@Suppress("DEPRECATION")
class LiveWallpaperService : BaseLiveWallpaperService() {
    companion object {
    }

    @Inject
    lateinit var storage: WallpaperPreferences

    /**
     * This is synchronized on the service instance, and any exception from WallpaperManager.clear
     * is printed rather than propagated.
     */
    @Synchronized
    override fun clearWallpaper() {
        val iManager = WallpaperManager.getInstance(applicationContext)
        try {
            iManager.clear()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Each engine owns a main-thread coroutine scope for delayed music actions, and onDestroy
     * cancels that scope.
     */
    inner class LiveWallpaperEngine(private val engineHelper: WallpaperRenderer) : WallpaperService.Engine() {
        private val scope = CoroutineScope(Dispatchers.Main)
        private var keepAlive = false
        private var appOpen = false
        private var downX = 0f
        private var downY = 0f
        private var upX = 0f
        private var upY = 0f
        private val swipeThreshold = 50f
        private var pendingSwipe = false
        private var swipeDetected = false
        private var visible = false


        /**
         * Video is paused when memory is low, the battery is low, or keepAlive is set.
         */
        private fun shouldPauseVideo(): Boolean {
            val lowMemory = DeviceWindowUtils.isLowMemory(applicationContext)
            val batteryLow = DeviceWindowUtils.isBatteryLow(applicationContext)
            return lowMemory || batteryLow || keepAlive
        }

        /**
         * Exceptions from super.notifyColorsChanged are printed instead of crashing the engine.
         */
        override fun notifyColorsChanged() {
            try {
                super.notifyColorsChanged()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


        @Subscribe
        fun onAppClose(event: OnAppCloseEvent) {
            appOpen = false
        }

        @Subscribe
        fun onAppOpen(event: OnAppOpenEvent) {
            appOpen = true
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            EventBusHelper.register(this)
            engineHelper.setEngine(this)
        }

        override fun onDestroy() {
            super.onDestroy()
            // Cancelling first stops delayed tap or visibility jobs from touching the player after
            // the engine is gone.
            scope.cancel()
            EventBusHelper.unregister(this)
            engineHelper.reset()
        }

        @Subscribe
        fun onEvent(event: RefreshEvent) {
            engineHelper.handleVisibility(true)
        }


        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            engineHelper.setSurfaceHolder(holder)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is paused before super gives up the surface, while the holder is still
            // valid.
            engineHelper.pausePlayer()
            super.onSurfaceDestroyed(holder)
        }

        private val player = MainApplication.instance.musicPlaybackManager



        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            // Touches are ignored in preview, for a null event, or when music is not tied to the
            // wallpaper.
            if (!storage.isSetMusicWhenSetWallpaper || isPreview || event == null) return

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (pendingSwipe) {
                        swipeDetected = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    upX = event.x
                    upY = event.y
                    val dx = upX - downX
                    val dy = upY - downY
                    // A tap is a straight-line move of at most 50 pixels. For example, down at
                    // (100,100) and up at (130,140) gives 50, which counts as a tap. Moving to
                    // (160,180) gives 100, which does nothing.
                    val distance = sqrt(dx * dx + dy * dy)
                    // Start a coroutine to delay execution
                    scope.launch {
                        delay(700)
                        // A tap (not a swipe) toggles the music playback
                        if (distance <= swipeThreshold) {
                            // isVisible is read after the 700 ms delay, so a tap just before the
                            // wallpaper is hidden does not toggle the music.
                            if ( !appOpen && isVisible) {

                                if (player.isPlaying()) {
                                    player.suspendPlayback("pause")
                                } else {
                                    player.playOnService(true)
                                }

                            }

                            pendingSwipe = false
                            swipeDetected = false
                        }
                    }

                }
            }

        }

        /**
         * Inside the coroutine, visible is this call's parameter and not the field, so each
         * delayed job acts on the state it was launched with.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            this.visible = visible
            EventBusHelper.post(EventEnterPreview(isPreview))
            scope.launch {

                MainApplication.instance.appVisible = visible
                delay(1500)
                // After 1.5 seconds, music starts if the wallpaper is shown and is suspended if it
                // is hidden, but only outside preview, with the preference on, and while the app
                // is closed.
                if (!isPreview && storage.isSetMusicWhenSetWallpaper) {
                    if (!appOpen) {
                        if (visible) {
                            player.playOnService()
                        }
                        if ( !visible) {
                            // The current playing state is passed to suspendPlayback as "play" or
                            // "pause".
                            val event = if (MainApplication.instance.musicPlaybackManager.isPlaying()) {
                                "play"
                            } else {
                                "pause"
                            }
                            player.suspendPlayback(event)
                        }
                    }

                }
            }

            // The renderer is updated at once and does not wait for the delayed music job.
            engineHelper.updatePlayback(visible, shouldPauseVideo())

        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBusHelper.register(this)
    }

    override fun onCreateEngine(): Engine {
        // Each engine gets its own renderer, which depends on the injected storage having been set
        // before the engine is created.
        val helper = WallpaperRenderer(applicationContext, storage)

        return LiveWallpaperEngine(helper)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(event: PreviewState) {
        // Only a PreviewState whose preview is false stops the service and clears the wallpaper.
        if (event.preview) return
        stopSelf()
        clearWallpaper()


    }

    /**
     * An inner class with no fields, used only as the signal type that engines subscribe to.
     */
    inner class RefreshEvent


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    @SuppressLint("SwitchIntDef")
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the RUNNING_LOW, RUNNING_CRITICAL and COMPLETE levels post a refresh, and all other
        // levels are ignored.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> EventBusHelper.post(RefreshEvent())
        }
    }


}
