/*
 * Declares a two-step native ad contract: load delivers a NativeAd through the callback, and show
 * renders that ad into a placeholder. create returns NativeAdLoaderImpl.
 */
package app.ads.nativead

import app.ads.NativeAdCallback
import android.content.Context
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdLoader {

    fun load(context:Context,adId: String,adCallback: NativeAdCallback)
    fun show(activity: Context,nativeAd: NativeAd, layout:Int, adPlaceHolder: FrameLayout, loadingSimmar: ShimmerFrameLayout?, adCallback: NativeAdCallback)

    companion object Factory {
        fun create(): NativeAdLoader {
            return NativeAdLoaderImpl()
        }
    }

}
