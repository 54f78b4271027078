/*
 * Declares loading native ads by unit id and showing AdData into a layout and container, with
 * shimmer and callback optional; Factory supplies the implementation.
 */
package app.ads2

import android.content.Context
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads.AdConfig.Native.AdData
import app.callback.NativeAdCallback

interface NativeAdLoader {
    fun show(
        context: Context,
        ad: AdData,
        adLayout: Int,
        adContainer: FrameLayout,
        adShimmerContainer: ShimmerFrameLayout? = null,
        callback: NativeAdCallback? = null
    )

    fun load(
        context: Context,
        unitId: String,
        callback: NativeAdCallback? = null
    )

    companion object Factory {
        // Each call builds a new instance; nothing is cached.
        fun create(): NativeAdLoader {
            return NativeAdLoaderImpl()
        }
    }
}
