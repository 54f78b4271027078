/*
 * Turns on crash, error and ANR reporting components according to FeatureManager feature flags,
 * but only when automatic app-event logging is on.
 */
package app.crash

import app.anr.AnrReporter
import app.crash2.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler

object CrashFeatures {

    @JvmStatic
    fun init() {
        // With auto logging off, no feature check is made, so none of the handlers below are
        // enabled.
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
            return
        }

        // Each callback receives the feature's flag; a false flag returns early and leaves that
        // handler off.
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport) { onCrashReportChanged(isEnable = it) }
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { onErrorReportChanged(isEnable = it) }
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport) { onAnrReportChanged(isEnable = it) }
    }

    @JvmStatic
    private fun onCrashReportChanged(isEnable: Boolean) {
        if (!isEnable) {
            return
        }
        CrashHandler.enable()
        // CrashShield and ThreadCheck are only consulted once crash reporting is enabled, so
        // either flag alone has no effect; CrashShield turns on both the analyzer and the shield.
        if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            ExceptionAnalyzer.enable()
            CrashShield.enable()
        }

        if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
            ThreadCheckHandler.enable()
        }
    }

    @JvmStatic
    private fun onErrorReportChanged(isEnable: Boolean) {
        if (!isEnable) {
            return
        }

        ErrorReportHandler.enable()
    }

    @JvmStatic
    private fun onAnrReportChanged(isEnable: Boolean) {
        if (!isEnable) {
            return
        }
        AnrReporter.start()
    }
}
