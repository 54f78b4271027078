package widget

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.parallax.render.GlPreviewParallax
import parallax2.ParallaxListener

/**
 * The feed's inline 3D preview: a GlPreviewParallax drawing the wallpaper's cached layers, paused
 * and resumed with the owner's lifecycle.
 */
class ParallaxView(context: Context) : FrameLayout(context), DefaultLifecycleObserver {
    private var preview: GlPreviewParallax? = null

    /** onLoaded runs on the main thread once the first frame of the layers is drawn. */
    fun setWallpaper(item: Wallpaper, onLoaded: () -> Unit) {
        release()
        val view = GlPreviewParallax(context, null)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        preview = view
        view.attachWallpaper(item, true, object : ParallaxListener {
            override fun onContentLoaded(contentId: String) {
                post(onLoaded)
            }
        })
    }

    override fun onResume(owner: LifecycleOwner) {
        preview?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        preview?.onPause()
    }

    fun release() {
        preview?.let {
            it.release()
            removeView(it)
        }
        preview = null
    }
}
