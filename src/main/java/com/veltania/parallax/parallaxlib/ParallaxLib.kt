/*
 * Kotlin binding to the native parallaxlib renderer. Initializing the class runs the companion's
 * init block, which loads the shared library and falls back to ReLinker if the system loader
 * throws. Every other member is an external function implemented in native code. There are two
 * sets of init, surface-created, surface-changed and draw-frame entry points, one plain and one
 * with the Ef suffix. Setters for amplitudes, scales, textures and status sit beside them.
 */
package com.veltania.parallax.parallaxlib

import android.app.ActivityThread
import android.app.Application
import android.graphics.Bitmap
import com.getkeepsafe.relinker.ReLinker

class ParallaxLib {
    companion object {
        private const val TAG_NAME = "ParallaxNativeLib"
        /**
         * The companion is created in the outer class's static initializer, so this runs once, on
         * first use of ParallaxLib.
         */
        init {
            try {
                System.loadLibrary("parallaxlib")
            } catch (error: UnsatisfiedLinkError) {
                // Both failures go to the ReLinker fallback. If that also fails, the error is only
                // printed, and the first external call then throws UnsatisfiedLinkError.
                reloadLib()
            } catch (error: Exception) {
                reloadLib()
            }
        }

        private fun reloadLib() {
            try {
                // The application must already be running, since ReLinker needs a context to
                // locate the library.
                val application = ActivityThread.currentApplication().applicationContext
                // ReLinker loads the library by its base name, as System.loadLibrary does, using
                // the context to find the app's native files.
                ReLinker.loadLibrary(application, "parallaxlib")
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (error: UnsatisfiedLinkError) {
                error.printStackTrace()
            }
        }
    }

    external fun init(value: Boolean)

    external fun onSurfaceCreated(app: Application?, value: Boolean)

    external fun onSurfaceChanged(value: Boolean, screenWidth: Int, screenHeight: Int)

    external fun onDrawFrame(
        value: Boolean,
        parallaxX: Float,
        parallaxY: Float,
        duration: Int,
        multiplier: Float
    )

    external fun setParallaxAmplitude(value: Int)

    external fun setAnimAmplitude(value: Int)

    external fun setZoomScale(value: Int)

    external fun setFloatScale(value: Int)

    external fun setStatus(duration: Int, value: Boolean)

    external fun deleteTargets(value: Boolean)

    external fun loadTextures(
        value: Boolean,
        l1: Bitmap?,
        l2: Bitmap?,
        l3: Bitmap?,
        i1: Bitmap?,
        i2: Bitmap?,
        i3: Bitmap?
    )

    external fun initEf(value: Boolean)

    external fun onSurfaceCreatedEf(app: Application?, value: Boolean, version: Int)

    external fun onSurfaceCreatedEfTest(
        app: Application?,
        value: Boolean,
        mesh: String?,
        texture: String?,
        shader: String?
    )

    external fun onSurfaceChangedEf(value: Boolean, screenWidth: Int, screenHeight: Int)

    external fun setSyncL2L3(value: Boolean)


    external fun createTextureNoise(value: Boolean, bitmap: Bitmap?)

    /**
     * The native side receives these arguments by position. Any reordering, added argument or type
     * change here must be mirrored in the native implementation.
     */
    external fun onDrawFrameEf(
        value: Boolean,
        lastFrameTime: Float,
        duration: Int,
        parallaxX: Float,
        parallaxY: Float,
        multiplier: Float,
        time: Float,
        step: Int,
        miniMapRatio: Float,
        lightAngle: Float,
        hdrEffect: Float,
        ssaoIntensity: Float,
        ssaoRadius: Float,
        ssaoAngle: Float,
        snowY: Float,
        snowScale: Float,
        snowLayerCount: Float,
        id: Float,
        miniMapMarkerId: Float,
        miniMapMarkerX: Float,
        miniMapMarkerY: Float,
        miniMapMarkerRadius: Float,
        bloomFactor: Float,
        luminosity: Float,
        snowSeed: Float,
        snowV: Float,
        rotateSpeed: Float,
        rotateNoise: Float,
        alphaDistance: Float,
        alphaPower: Float,
        centerX: Float,
        centerY: Float,
        extraFirst: Float,
        extraSecond: Float,
        extraThird: Float,
        extraFourth: Float,
        extraFifth: Float,
        extraSixth: Float
    )
}
