/*
 * Loads native ads into LiveData slots, one slot per screen, so a screen can observe an ad that
 * was requested before the screen existed. Each request method differs only in its target slot,
 * and request does the shared work. The intro slots are private and reachable only through
 * read-only LiveData getters.
 */
package ads

import android.app.Activity
import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.AdData
import app.ads.NativeAdCallback
import app.consent.ConsentManager
import app.ads.nativead.NativeAdLoader as NativeAdSource

/**
 * Native ads requested one screen ahead (splash for age 1, age 1 for age 2, …) and kept here until
 * the screen that shows them observes its LiveData. Without consent no request is made.
 */
object NativeAdCache {
    val instance get() = this

    val nativeAge1Ad = MutableLiveData<AdData?>()
    val nativeAge2Ad = MutableLiveData<AdData?>()
    val nativeDetailAd = MutableLiveData<AdData?>()
    val nativeSetAd = MutableLiveData<AdData?>()
    private val nativeIntro1Ad = MutableLiveData<AdData?>()
    private val nativeIntro2Ad = MutableLiveData<AdData?>()

    fun getNativeIntro1Ad(): LiveData<AdData?> = nativeIntro1Ad
    fun getNativeIntro2Ad(): LiveData<AdData?> = nativeIntro2Ad

    fun requestNativeAge1(context: Context, nativeId: String) = request(context, nativeId, nativeAge1Ad)
    fun requestNativeAge2(context: Context, nativeId: String) = request(context, nativeId, nativeAge2Ad)
    fun requestNativeIntro1(context: Context, nativeId: String) = request(context, nativeId, nativeIntro1Ad)
    fun requestNativeIntro2(context: Context, nativeId: String) = request(context, nativeId, nativeIntro2Ad)
    fun requestNativeDetail(context: Context, nativeId: String) = request(context, nativeId, nativeDetailAd)
    fun requestNativeSetSuccess(context: Context, nativeId: String) = request(context, nativeId, nativeSetAd)

    private fun request(context: Context, nativeId: String, target: MutableLiveData<AdData?>) {
        // findActivity unwraps the context to its activity for the consent check. Without consent
        // the method returns and the slot keeps its previous value, which starts as null.
        if (!ConsentManager.FACTORY.create(FragmentComponentManager.findActivity(context) as Activity).hasConsent(context)) return
        NativeAdSource.create().load(context, nativeId, object : NativeAdCallback {
            override fun onAdLoaded(data: AdData) {
                // A later successful load for the same slot replaces the earlier ad, and observers
                // see only the latest one. Failures leave the slot unchanged.
                target.value = data
            }
        })
    }
}
