/*
 * Robolectric checks of the interval gate that setOnClick adds and of EventBusHelper's handling of
 * repeated registration.
 */
package core

import android.os.SystemClock
import android.view.View
import app.core.EventBusHelper
import extensions.setOnClick
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun clickWithinTheDelayIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClick(1000) { clicks++ }
        view.performClick()
        view.performClick()
        // With a 1000 ms interval, the second click at the same clock is dropped. After exactly
        // 1000 ms the third click passes, so two clicks are counted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
    }

    class Subscriber {
        var received = 0

        @Subscribe
        fun on(event: String) {
            received++
        }
    }

    @Test
    fun registeringTwiceDeliversOnce() {
        val subscriber = Subscriber()
        EventBusHelper.register(subscriber)
        // The repeated register must neither fail nor deliver twice. After unregister, the second
        // post reaches nobody, so received stays at 1.
        EventBusHelper.register(subscriber)
        EventBusHelper.post("event")
        EventBusHelper.unregister(subscriber)
        EventBusHelper.post("event")
        assertEquals(1, subscriber.received)
    }
}
