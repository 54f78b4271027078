/*
 * Runs a consent request through Google's User Messaging Platform for one activity and reports the
 * result to one ConsentCallback. requestConsent must be called first, because it stores the
 * callback that every later result, error and privacy-options flag goes to. The flow refreshes the
 * consent info, then either reports consent at once or loads the form and reports its result.
 */
package app.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import callback.ConsentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The constructor is private, so instances come only from FACTORY.create.
 */
class ConsentManager private constructor(
    private val activity: Activity,
) {

    /**
     * Replaced on each requestConsent call, so only the latest callback hears results.
     */
    private var listener: ConsentCallback? = null

    /**
     * Lazy, so the platform is asked for consent info on first use, not at construction.
     */
    private val consentInformation by lazy {
        UserMessagingPlatform.getConsentInformation(activity)
    }

    private fun notifyPrivacyOptionsStatus() {
        // A null or any status other than REQUIRED gives false.
        val isPrivacyOptionsRequired =
            consentInformation?.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        listener?.onPrivacyOptionsStatus(isPrivacyOptionsRequired)
    }

    fun hasConsent(context: Context): Boolean {
        // Reads the TCF purpose string from the app's default preferences file. For example,
        // "10110" has '1' first and yields true, and "0110" yields false.
        val consentResult =
            context
                .getSharedPreferences(
                    context.packageName + "_preferences", Context.MODE_PRIVATE
                )
                .getString("IABTCF_PurposeConsents", "")
        Log.d("ConsentManager", "consentResult: $consentResult")
        // Only the first purpose flag is checked; an empty value counts as consent.
        return if (consentResult!!.isNotEmpty()) consentResult[0].toString() == "1"
        else true
    }

    fun requestConsent(onConsentResponse: ConsentCallback) {
        // Stored before the request starts so the async callbacks can find it.
        listener = onConsentResponse
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        requestConsentInfoUpdate(params)
    }

    private fun requestConsentInfoUpdate(params: ConsentRequestParameters) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            ::onConsentInfoUpdated,
            ::onConsentInfoUpdateFailed,
        )
    }

    private fun onConsentInfoUpdated() {
        // Both conditions must hold. A form that is available with status OBTAINED goes to the
        // else branch.
        if (
            consentInformation.isConsentFormAvailable &&
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        ) {
            Log.i("ConsentManager", "initConsent: Available & Required")
            showConsentFormIfRequired()
        } else {
            Log.i("ConsentManager", "initConsent: Neither Available nor Required")
            // On this path no privacy-options status is sent.
            listener?.onConsentResult(true)
        }
    }

    /**
     * A failure ends the flow, and onConsentResult is not called.
     */
    private fun onConsentInfoUpdateFailed(formError: FormError) {
        Log.e("ConsentManager", "requestConsent: $formError")
        listener?.onConsentError(formError.message)
    }

    private fun showConsentFormIfRequired() {
        // The platform shows the form only when needed and passes any error, or null, to
        // onConsentFormResult.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ::onConsentFormResult)
    }

    /**
     * A null error means success: onConsentResult is sent before the privacy-options status.
     */
    private fun onConsentFormResult(formError: FormError?) {
        formError?.let { listener?.onConsentError(it.message) } ?: run {
            listener?.onConsentResult(true)
            notifyPrivacyOptionsStatus()
        }
    }

    companion object FACTORY {
        fun create(activity: Activity) = ConsentManager(activity)
    }
}
