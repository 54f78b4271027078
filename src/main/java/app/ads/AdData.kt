package app.ads

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded ad, as the loaders hand it to their callbacks. */
sealed class AdData {
    interface AdFormats {
        class Native(val nativeAd: NativeAd) : AdData()
        class Interstitial(val interstitialAd: InterstitialAd) : AdData()
    }

    interface AdMobAd {
        class BannerAdResult(val adView: AdView) : AdData()
    }
}
