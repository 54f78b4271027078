package app.crash

import app.anr.AnrReporter
import app.crashshield.CrashShieldHandler
import app.errorreport.ErrorReportHandler
import app.sdk.SdkSettings
import app.threadcheck.ThreadCheckHandler
import com.facebook.internal.FeatureManager
import g8.CrashReporter

object CrashFeatures {

    @JvmStatic
    fun init() {
        // With the SDK disabled no feature callback is registered at all.
        if (!SdkSettings.isEnabled()) {
            return
        }

        // The three reports are checked independently.
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport) { onCrashReportChanged(isEnable = it) }
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { onErrorReportChanged(isEnable = it) }
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport) { onAnrReportChanged(isEnable = it) }
    }

    @JvmStatic
    private fun onCrashReportChanged(isEnable: Boolean) {
        // A false result only returns; features already enabled stay on.
        if (!isEnable) {
            return
        }
        CrashReporter.enable()
        // CrashShield and ThreadCheck are only considered once crash reporting is enabled, each
        // under its own flag.
        if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            CrashAnalyzer.enable()
            CrashShieldHandler.enable()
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
