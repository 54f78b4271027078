/*
 * Order matters: a report before enable() leaves the class untracked and findClass working, and
 * only once enabled does a report on ReflectionUtils make findClass return null.
 */
package rest

import app.crash2.CrashShield
import billing.util.ReflectionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashShieldTest {
    @Test
    fun reportsCountOnlyOnceEnabled_thenTheGuardedCodeStandsDown() {
        val guarded = ReflectionUtils::class.java
        CrashShield.report(IllegalStateException("before enable"), guarded)
        assertFalse(CrashShield.isTracked(guarded))
        assertEquals(String::class.java, ReflectionUtils.findClass("java.lang.String"))

        CrashShield.enable()
        CrashShield.report(IllegalStateException("after enable"), guarded)
        assertNull(ReflectionUtils.findClass("java.lang.String"))
    }
}
