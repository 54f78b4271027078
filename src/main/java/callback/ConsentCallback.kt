/*
 * Implementers must handle the result and the error; onPrivacyOptionsStatus defaults to doing
 * nothing.
 */
package callback

/** Answers of ConsentManager.requestConsent. */
interface ConsentCallback {
    fun onConsentResult(canRequestAds: Boolean)
    fun onConsentError(error: String)
    fun onPrivacyOptionsStatus(isRequired: Boolean) {}
}
