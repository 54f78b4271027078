/*
 * Drives the rating feedback dialog and the confirm dialog on a Robolectric-built
 * AppCompatActivity and checks what each reports. The feedback test registers the test instance on
 * the default EventBus before showing its dialog, and onRate collects every DialogRateEvent posted
 * after that. The confirm test reads its answers through the dialog's callback, not the bus.
 */
package mainscr

import androidx.appcompat.app.AppCompatActivity
import app.databinding.SettingsFormBinding
import app.ratedialog.RatingFeedbackDialog
import app.ui.dialog.OptionDialogFragment
import androidx.databinding.DataBindingUtil
import com.veltania.parallax.freewallpaper.common.eventbus.DialogRateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RatingDialogsTest {
    /**
     * setup() drives the activity to resumed, so its fragment manager can commit and run dialog
     * transactions straight away.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<DialogRateEvent>()

    @Subscribe
    fun onRate(event: DialogRateEvent) {
        events += event
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun feedbackWithoutReasonIsRefusedAndWithOneCarriesTheTypedText() {
        EventBus.getDefault().register(this)
        RatingFeedbackDialog.show(screen.supportFragmentManager)
        // Running the pending show transaction now makes the dialog the only fragment and gives it
        // a view, which single() and requireView() depend on.
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.fragments.single() as RatingFeedbackDialog
        val binding = DataBindingUtil.getBinding<SettingsFormBinding>(dialog.requireView())!!
        // With no reason checked and no text, a click on the caption must neither dismiss the
        // dialog nor post an event.
        binding.captionText.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isAdded)
        assertEquals(0, events.size)

        // Once a reason is checked and text typed, the same click posts exactly one event: id 3,
        // isOk true, carrying the typed text.
        binding.checkBoxTwo.isChecked = true
        binding.inputTextField.setText("too many ads")
        binding.captionText.performClick()
        ShadowLooper.idleMainLooper()
        val event = events.single()
        // isOk is mapped to 1 or 0 so that the id and the flag are compared in one assertion.
        assertEquals(listOf(3, 1), listOf(event.dialogRateEventId, if (event.isOk) 1 else 0))
        assertEquals("too many ads", event.contentFeedback)
    }

    @Test
    fun exitDialogAnswersYesOnlyFromConfirm() {
        val answers = mutableListOf<Boolean>()
        // Each call shows a new dialog under the same tag, and its callback appends whatever it
        // reports to answers.
        fun open() = OptionDialogFragment().apply {
            setCallback { answers += it }
            show(screen.supportFragmentManager, "DialogConfirm")
            screen.supportFragmentManager.executePendingTransactions()
        }
        // The subtitle click on the first dialog must report nothing, and the title click on the
        // second must report true, leaving exactly [true].
        DataBindingUtil.getBinding<app.databinding.TextLinearBindingBase>(open().requireView())!!.subtitleText.performClick()
        DataBindingUtil.getBinding<app.databinding.TextLinearBindingBase>(open().requireView())!!.titleText.performClick()
        assertEquals(listOf(true), answers)
    }
}
