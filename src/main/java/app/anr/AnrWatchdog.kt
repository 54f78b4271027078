/*
 * Polls every 500 ms on one background thread for this app's processes that the system lists as
 * not responding, and saves a main-thread trace for each new hang. start schedules checkTask with
 * no initial delay. checkAnr gets the ActivityManager from the SDK application context and passes
 * it to reportAnrErrors. A trace is saved only when three conditions hold: the uid matches this
 * process, the main thread counts as SDK-related, and the stack differs from lastStack. As a
 * result, a long hang whose stack stays the same is saved once.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentUtility as CrashUtils
import com.facebook.internal.instrument.InstrumentData as TraceSection
import app.crash2.CrashShield
import com.facebook.FacebookSdk as Sdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object AnrWatchdog {
    /**
     * Captured once when the object initializes, then compared with the uid of each error-state
     * entry.
     */
    private val myUid = Process.myUid()
    /**
     * With a fixed delay, the next check starts 500 ms after the previous one ends, so a slow
     * check never overlaps the next.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Updated only after a trace passes the checks, so a repeat of the same stack is not saved
     * again.
     */
    private var lastStack: String? = ""

    private fun checkAnr() {
        if (CrashShield.isTracked(AnrWatchdog::class.java)) {
            return
        }
        try {
            val mgr = Sdk.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnrErrors(mgr)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashShield.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun reportAnrErrors(mgr: ActivityManager?) {
        if (CrashShield.isTracked(AnrWatchdog::class.java)) {
            return
        }

        try {
            // processesInErrorState returns null when no process is in an error state. A null list
            // or a null manager ends the check.
            val procs = mgr?.processesInErrorState ?: return

            for (procErrorState in procs) {
                if (procErrorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    // Only report ANRs for our uid
                    if (procErrorState.uid == myUid) {
                        val mainThread = Looper.getMainLooper().thread
                        val stack = CrashUtils.getStackTrace(mainThread)
                        // Saves only when the stack differs from the last saved one and the main
                        // thread's stack runs through SDK code.
                        if (stack != lastStack && CrashUtils.isSDKRelatedThread(mainThread)) {
                            lastStack = stack
                            TraceSection.Builder.build(procErrorState.shortMsg,
                                    stack).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashShield.isTracked(AnrWatchdog::class.java)) {
            return
        }

        try {
            scheduler.scheduleWithFixedDelay(checkTask,
                    0,
                    500,
                    TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashShield.report(t, AnrWatchdog::class.java)
        }
    }

    /**
     * Although it is declared after start, it is initialized with the object, before any call to
     * start can run.
     */
    private val checkTask = Runnable { checkAnr() }
}
