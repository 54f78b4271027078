/*
 * Robolectric tests of the banner and interstitial flows. AdsStandIn's failLoads switch forces
 * load failures. Each callback appends a word to events, and each test compares the whole ordered
 * list. The main looper is drained after each ad call, so queued load and show work has run before
 * the assertions. reset clears failLoads after every test, so a failing test cannot leave later
 * ones failing.
 */
package ads

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdData
import app.ads.BannerAdView
import app.ads.BannerAdsConfig
import app.ads.NativeAdCallback
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.LoadAdError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val callback = object : NativeAdCallback {
        override fun onAdLoaded(data: AdData) { events += "loaded" }
        override fun onAdLoadFailed(error: LoadAdError) { events += "failed" }
        override fun onAdOpened() { events += "shown" }
        override fun onAdClose() { events += "closed" }
    }

    /**
     * Binds a home banner into a fresh container and drains the looper. The container's child
     * count then tells whether an ad view was added.
     */
    private fun homeBanner(canShowAds: Boolean) = FrameLayout(activity).also {
        BannerAdView(activity, activity, BannerAdsConfig(AdUnitIds.openSplashId, canShowAds = canShowAds, screenIdOrName = "banner_home")).show(it)
        ShadowLooper.idleMainLooper()
    }

    @After
    fun reset() {
        AdsStandIn.failLoads = false
    }

    @Test
    fun flagsOffOrNoConsentMakeNoLoad() {
        assertEquals(0, homeBanner(canShowAds = false).childCount)
        // Writes the IAB TCF purpose-consents key into the default shared preferences. After this,
        // the banner allowed by its flag still adds nothing, and the interstitial load reports
        // only a failure.
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit()
            .putString("IABTCF_PurposeConsents", "0").commit()
        assertEquals(0, homeBanner(canShowAds = true).childCount)
        InterstitialAdManager.getInstance("inter_theme").loadAd(activity, callback)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun splashInterstitialShowsThenClosesAndHomeBannerIsBound() {
        AdsManager(activity).loadInterSplash(activity, activity, callback)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "shown", "closed"), events)
        assertTrue(homeBanner(canShowAds = true).getChildAt(0) is AdView)
    }

    @Test
    fun failedLoadsReachTheFailurePaths() {
        AdsStandIn.failLoads = true
        AdsManager(activity).loadInterSplash(activity, activity, callback)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), events)
        // This callback overrides only onAdFailedToShow, so the interface's other methods must
        // have default bodies.
        InterstitialAdManager.getInstance("inter_theme").show(activity, activity, object : NativeAdCallback {
            override fun onAdFailedToShow(error: com.google.android.gms.ads.AdError) { events += "continue" }
        })
        // No looper drain happens before this check, so a show after a failed load reaches
        // onAdFailedToShow at once.
        assertEquals(listOf("failed", "continue"), events)
    }
}
