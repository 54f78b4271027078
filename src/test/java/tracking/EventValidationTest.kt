/*
 * Checks the event validation and bundling. A complete GoToScreenEvent validates into a bundle
 * under tp_ keys, build() without screenName throws an IllegalStateException naming the field, and
 * validate() throws an IllegalArgumentException for a @Key without the prefix.
 */
package tracking

import com.tp.tracking.annotation.Key
import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.GoToScreenEvent
import com.tp.tracking.event.ScreenName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventValidationTest {

    private fun screenEvent() = GoToScreenEvent.builder().appId("app").mobileId("m1").country("US")

    @Test
    fun builtEventPassesValidatorsIntoBundle() {
        // ScreenName.HOME is written as "home", and the event order goes in as an int.
        val bundle = screenEvent().screenName(ScreenName.HOME).eventOrder(3).build().validate().toBundle()
        assertEquals("home", bundle.getString("tp_screen_name"))
        assertEquals(3, bundle.getInt("tp_event_order"))
        assertEquals("US", bundle.getString("tp_country"))
    }

    @Test
    fun missingMandatoryFieldIsCaught() {
        val e = assertThrows(IllegalStateException::class.java) { screenEvent().build() }
        assertTrue(e.message!!.contains("screenName"))
    }

    /**
     * Its only key, "screen", lacks the tp_ prefix the other keys carry, which validate() must
     * reject.
     */
    class BadKeyEvent : BaseEvent<BadKeyEvent.Builder>(Builder()) {
        @Key(key = "screen")
        private val screen = "home"

        class Builder : BaseBuilder<Builder>()
    }

    @Test
    fun keyWithoutPrefixIsCaught() {
        val e = assertThrows(IllegalArgumentException::class.java) { BadKeyEvent().validate() }
        assertTrue(e.message!!.contains("'screen' wrong name"))
    }
}
