package com.veltania.parallax.freewallpaper.service.parallax.wallservice

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.SurfaceHolder

/**
 * GLSurfaceView for a wallpaper engine: a subclass gives the engine's SurfaceHolder as
 * surfaceViewHolder and the view renders onto it instead of a surface of its own.
 */
open class WallpaperGlView(context: Context) : GLSurfaceView(context) {
    open val surfaceViewHolder: SurfaceHolder?
        get() = null

    var renderer: Renderer? = null
        private set

    override fun getHolder(): SurfaceHolder = surfaceViewHolder ?: super.getHolder()

    fun setShaderRenderer(renderer: Renderer) {
        this.renderer = renderer
        setRenderer(renderer)
    }

    /** Ends the render thread; the view is never attached to a window. */
    fun destroy() {
        super.onDetachedFromWindow()
    }
}
