/*
 * Starts Facebook SDK in-app purchase logging once initialize has been called. initialize sets the
 * shared initialized flag and then runs setup, and setup does nothing until that flag is set.
 * setup uses the auto logger only when the app's Play Billing metadata reports major version 2 or
 * higher and the IapLoggingLib2 feature is enabled; in every other case it falls back to the
 * activity lifecycle tracker. Both public methods return at once while CrashShield tracks this
 * class and report any throwable to it.
 */
package billing.util

import android.content.pm.PackageManager
import app.crash2.CrashShield
import com.facebook.FacebookSdk as SdkEnvironment
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.internal.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean

object BillingInitializer {
    /**
     * Never reset once set, so a direct call to setup before initialize returns without starting
     * any logging.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun initialize() {
        if (CrashShield.isTracked(BillingInitializer::class.java)) return
        try {
            initialized.set(true)
            setup()
        } catch (exception: Throwable) {
            CrashShield.report(exception, BillingInitializer::class.java)
        }
    }

    @JvmStatic
    fun setup() {
        if (CrashShield.isTracked(BillingInitializer::class.java)) return
        try {
            if (!initialized.get()) {
                return
            }
            if (isBillingV2Available()) {
                if (FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                    InAppPurchaseAutoLogger.startIapLogging(SdkEnvironment.getApplicationContext())
                    return
                }
            }
            InAppPurchaseActivityLifecycleTracker.startIapLogging()
        } catch (exception: Throwable) {
            CrashShield.report(exception, BillingInitializer::class.java)
        }
    }
    /**
     * Reads the billing client version string from the app's manifest metadata. A missing key, a
     * null metaData bundle or a non-numeric first part all end in false.
     */
    private fun isBillingV2Available(): Boolean {
        if (CrashShield.isTracked(this)) return false
        try {
            val context = SdkEnvironment.getApplicationContext()
            val packageInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val versionString = packageInfo.metaData.getString("com.google.android.play.billingclient.version") ?: return false

            // Only the text before the first dot matters: "5.2.1" gives 5, so the method returns
            // true, while "1.9" gives 1 and returns false.
            val majorVersion = versionString.split(".", limit = 3)[0].toInt()

            // Check if the version is V2 or higher
            return majorVersion >= 2
        } catch (e: Exception) {
            // Missing metadata or an unparsable version means no V2 billing
        } catch (t: Throwable) {
            CrashShield.report(t, this)
        }

        return false
    }
}
