package app.crash2

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * CrashShield swallows crashes caught in guarded objects and remembers
 * which objects have crashed.
 */
object CrashShield {

    private var enabled: Boolean = false

    /**
     * Weak keys let crashed objects be garbage-collected; membership uses their equals and
     * hashCode.
     */
    private val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(e: Throwable, o: Any) {
        // Until enable() is called, report does nothing, not even tracking the object.
        if (!enabled) return
        // Tracked in every build, so isTracked works in release; only logging and reporting need a
        // debuggable build.
        reportedObjects.add(o)
        if (FacebookSdk.isDebugEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield)
                .save()
        }
        postCrash(e)
    }

    @JvmStatic
    fun postCrash(e: Throwable) {
        if (isEnabled()) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                // Post the crash exception to the main thread to crash the app
                // Throw an exception to crash the app
                throw RuntimeException(e)
            }
        }
    }

    // Rethrowing caught crashes on the main thread is switched off.
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return reportedObjects.contains(o)
    }
}
