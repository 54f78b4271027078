/*
 * Loads Google native ads and renders them into a host layout. load builds an AdLoader whose video
 * starts muted, wraps each delivered NativeAd as AdData.AdFormats.Native for onAdLoaded, and
 * routes click, load-failure and impression events through NativeAdListener to the same callback.
 * show runs later with that loaded ad. It inflates the caller's NativeAdView layout, binds and
 * fills asset views found by AdViewIds, then swaps the result into the placeholder and hides the
 * loading shimmer.
 */
package app.ads.nativead

import app.ads.NativeAdCallback
import app.ads.AdData
import adutils.AdTracking
import adutils.AdTypeResolver
import adutils.AdViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdLoaderImpl : NativeAdLoader {

    override fun load(context:Context,adId: String,adCallback: NativeAdCallback) {

        val builder= AdLoader.Builder(context, adId)

        // Video assets begin without sound; these options are attached to the loader built below.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        // A successful load goes through the forNativeAd lambda, not the listener; the listener
        // only sees clicks, failures and impressions.
        val adLoader =  AdLoader.Builder(context, adId)
            .forNativeAd { nativeAd -> adCallback.onAdLoaded(AdData.AdFormats.Native(nativeAd)) }
            .withAdListener(
                NativeAdListener(adCallback)
            ).withNativeAdOptions(adOptions).build()
        adLoader.loadAd(AdTypeResolver.defaultAdRequest())

    }

    override fun show(activity: Context,nativeAd: NativeAd, layout:Int, adPlaceHolder: FrameLayout, loadingSimmar: ShimmerFrameLayout?, adCallback: NativeAdCallback) {
        val inflater = LayoutInflater.from(activity)

        // The layout root must be a NativeAdView or this cast throws outside the try below; with a
        // null parent the root's layout_ attributes are not applied.
        val adView = inflater.inflate(layout,null) as NativeAdView
        // Each asset view is looked up by its AdViewIds id and registered on the NativeAdView. A
        // missing id leaves that slot null, which the safe calls below skip; headline is the
        // exception, because its non-null cast requires the view to exist.
        adView.mediaView=adView.findViewById(AdViewIds.media)
        adView.headlineView=adView.findViewById(AdViewIds.headline)
        adView.bodyView=adView.findViewById(AdViewIds.body)
        adView.callToActionView=adView.findViewById(AdViewIds.callToAction)
        adView.iconView=adView.findViewById(AdViewIds.icon)
        adView.priceView=adView.findViewById(AdViewIds.price)
        adView.starRatingView=adView.findViewById(AdViewIds.starRating)
        adView.advertiserView=adView.findViewById(AdViewIds.advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.mediaView?.mediaContent = mediaContent
        }
        val body = nativeAd.body
        if (body != null) {
            adView.bodyView?.setVisibility(View.VISIBLE)
            adView.bodyView?.let { (it as TextView).text = body }
        }
        if (body == null) {
            // A missing body is hidden with INVISIBLE, so it keeps its space and the layout does
            // not shift; price, rating, advertiser and call to action follow the same rule.
            adView.bodyView?.visibility = View.INVISIBLE
        }

        val callToAction = nativeAd.callToAction
        if (callToAction != null) {
            adView.callToActionView?.visibility=View.VISIBLE
            adView.callToActionView?.let { (it as TextView).text = callToAction }
        }
        if (callToAction == null) {
            adView.callToActionView?.visibility=View.INVISIBLE
        }
        val nativeAdIcon = nativeAd.icon
        if (nativeAdIcon != null) {
            adView.iconView?.visibility=View.VISIBLE
            adView.iconView?.let { (it as ImageView).setImageDrawable(nativeAdIcon.drawable) }
        }
        if (nativeAdIcon == null) {
            // Unlike the text assets, a missing icon uses GONE, which collapses its space.
            adView.iconView?.visibility=View.GONE
        }

        val price = nativeAd.price
        if (price != null) {
            adView.priceView?.visibility=View.VISIBLE
            adView.priceView?.let { (it as TextView).text = price }
        }
        if (price == null) {
            adView.priceView?.visibility=View.INVISIBLE
        }

        val starRating = nativeAd.starRating
        if (starRating != null) {
            adView.starRatingView?.visibility=View.VISIBLE
            // The Double rating is narrowed to Float for RatingBar; for example, 4.5 becomes 4.5f.
            adView.starRatingView?.let { (it as RatingBar).rating = starRating.toFloat() }
        }
        if (starRating == null) {
            adView.starRatingView?.visibility=View.INVISIBLE
        }

        val store = nativeAd.advertiser
        if (store != null) {
            adView.advertiserView?.visibility=View.VISIBLE
            adView.advertiserView?.let { (it as TextView).text = store }
        }
        if (store == null) {
            adView.advertiserView?.visibility=View.INVISIBLE
        }

        // Assigned after every asset view is registered and filled, binding this ad to the view.
        adView.nativeAd=nativeAd

        val videoMediaContent = nativeAd.mediaContent
        val vc = videoMediaContent?.videoController
        // Listen to video lifecycle events only when the ad carries a video asset.
        if (vc != null && videoMediaContent?.hasVideoContent()==true) {
            vc.videoLifecycleCallbacks = NativeVideoCallback()
        }

        try {
            adPlaceHolder.visibility=View.VISIBLE
            // Clearing first means the placeholder holds only this ad view, replacing any earlier
            // ad or content.
            adPlaceHolder.removeAllViews()
            adPlaceHolder.addView(adView)
            if(loadingSimmar!=null){
                // The shimmer is hidden only after the ad view is attached, so a failure above
                // leaves it showing.
                loadingSimmar.visibility=View.GONE
            }
        }catch (e:Exception){
            // Attach failures are reported instead of thrown; a null exception message becomes the
            // string "null" through toString.
            adCallback.onAdFailedToShow(AdError(99,e.message.toString(),""))
        }

    }


    class NativeAdListener(private val adCallback: NativeAdCallback):AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            // Clicks are tracked through AdTracking before the callback is told.
            AdTracking.trackAdClick()
            adCallback.onAdClicked()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            adCallback.onAdFailedToLoad(error)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            adCallback.onAdImpression()
        }
    }

    class NativeVideoCallback : VideoController.VideoLifecycleCallbacks(){
        override fun onVideoEnd() {
            super.onVideoEnd()
        }
    }

}
