package tracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.GoToScreenEvent
import com.tp.tracking.event.ScreenName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    @Test
    fun repeatedG2EventWithinASecondIsSentOnce() {
        val ctx = RuntimeEnvironment.getApplication()
        FirebaseAnalytics.getInstance(ctx).events.clear() // the recorder outlives earlier tests in this sandbox
        val tracker = EventTracker(ctx, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "m1")
        val event = GoToScreenEvent.builder().appId("app").mobileId("m1").country("US").screenName(ScreenName.HOME).build()
        tracker.sendBaseEvent("ev2_g2_play", event)
        tracker.sendBaseEvent("ev2_g2_play", event)
        tracker.trackGoToScreen(ScreenName.HOME)
        tracker.trackGoToScreen(ScreenName.HOME)
        val names = FirebaseAnalytics.getInstance(ctx).events.map { it.first }
        assertEquals(1, names.count { it == "ev2_g2_play" })
        assertEquals(2, names.count { it == "ev2_g8_gotoscreen" })
    }
}
