/*
 * Starts ANR monitoring once per process and uploads ANR reports saved by earlier runs. start sets
 * the started flag so later calls return at once, uploads stored reports only when the SDK is
 * initialized, and then starts AnrWatchdog's periodic check. uploadReports loads each report file,
 * drops invalid reports, sorts the rest by TraceSection's own ordering and sends at most five
 * under the key anr_reports. handleUploadResponse clears the sorted reports only when the response
 * JSON has success set to true. Each method catches Throwable and passes it to CrashShield.report
 * rather than rethrowing it.
 */
package app.anr

import com.facebook.internal.instrument.InstrumentUtility as CrashUtils
import com.facebook.internal.instrument.InstrumentData as TraceSection
import app.crash2.CrashShield
import com.facebook.FacebookSdk as Sdk
import com.facebook.GraphResponse as ServerResponse
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    /**
     * Set by the first start call that gets past the CrashShield check. getAndSet tests and sets
     * in one atomic step, so the watchdog is scheduled at most once.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashShield.isTracked(AnrReporter::class.java)) {
            return
        }

        try {
            if (started.getAndSet(true)) {
                return
            }
            // Uploading needs the SDK to be ready. If it is not, stored reports stay on disk for a
            // later uploadReports call, and the watchdog still starts.
            if (Sdk.isInitialized()) {
                uploadReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun uploadReports() {
        if (CrashShield.isTracked(AnrReporter::class.java)) {
            return
        }

        try {
            // When data processing is restricted, nothing is read or sent, so the saved reports
            // stay where they are.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reportFiles = CrashUtils.listAnrReportFiles()

            val reports: MutableList<TraceSection> = ArrayList(reportFiles.size)
            var i = 0
            while (i < reportFiles.size) {
                reports.add(TraceSection.Builder.load(reportFiles[i]))
                ++i
            }

            // Remove the ones we don't want to send
            val iter = reports.iterator()
            while (iter.hasNext()) {
                val report = iter.next()
                if (!report.isValid) {
                    iter.remove()
                }
            }

            // The order comes from TraceSection.compareTo through compareReports. If CrashShield
            // tracks this class, the comparator returns 0 for every pair, and the stable
            // sortedWith keeps the load order.
            val sortedReports = reports.sortedWith(Comparator { r1: TraceSection, r2: TraceSection -> compareReports(r1, r2) })

            // Take at most the first 5 sorted reports
            val rawReports = JSONArray()
            run {
                var ir = 0
                // With 8 valid reports, indices 0 to 4 are sent. With 3 reports, all 3 are sent.
                while (ir < Math.min(sortedReports.size, 5)) {
                    val r = sortedReports[ir]
                    rawReports.put(r)
                    ++ir
                }
            }

            // Send the reports
            CrashUtils.sendReports("anr_reports", rawReports) { serverResponse: ServerResponse ->
                handleUploadResponse(sortedReports, serverResponse)
            }
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(r1: TraceSection, r2: TraceSection): Int {
        if (CrashShield.isTracked(AnrReporter::class.java)) {
            return 0
        }

        try {
            return r1.compareTo(r2)
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }

        return 0
    }

    private fun handleUploadResponse(sortedReports: List<TraceSection>, serverResponse: ServerResponse) {
        if (CrashShield.isTracked(AnrReporter::class.java)) {
            return
        }

        try {
            if (serverResponse.error != null) {
                // error sending request
                return
            }

            try {
                val nuxResponse = serverResponse.jsonObject
                // getBoolean throws JSONException when success is missing or not a boolean. The
                // inner catch swallows that exception, so the reports stay stored.
                if (nuxResponse != null && nuxResponse.getBoolean("success")) {
                    // Only clear the reports after a successful upload
                    for (report in sortedReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }
    }
}
