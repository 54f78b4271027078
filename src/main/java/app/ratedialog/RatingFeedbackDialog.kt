/*
 * A feedback form with five reason checkboxes and a free-text field, which reports its outcome as
 * DialogRateEvent(3, reasonSubmitted, text, fromReport) from onDestroy. Each checkbox click
 * recomputes the submit view's alpha. Submit is accepted only when at least one box is checked. A
 * cancel, and any other destroy, sends reasonSubmitted as false. fromReport is set through the
 * companion show before the dialog is shown.
 */
package app.ratedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.core.EventBusHelper
import app.core.MiscIds
import app.databinding.SettingsFormBinding
import app.ui.BaseDialogFragment
import com.veltania.parallax.freewallpaper.common.eventbus.DialogRateEvent

class RatingFeedbackDialog : BaseDialogFragment() {
    private lateinit var binding: SettingsFormBinding

    /**
     * This is held only in this field and is not written to arguments or saved state.
     */
    private var fromReport = false

    private var reasonSubmitted = false

    private val touchOutsideEnabled: Boolean = false
    private val layoutId: Int = MiscIds.rateFeedbackLayout
    private val cancelable: Boolean = true

    fun setFromReport(fromReport: Boolean) {
        this.fromReport = fromReport
    }

    override fun isCancelOnTouchOutside(): Boolean = touchOutsideEnabled

    override fun getLayoutResId(): Int = layoutId

    override fun isAnimated(): Boolean = cancelable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy and also on configuration changes, unlike the choice
        // dialog. feedbackText reads binding here, so onCreateView must have run first.
        val event = DialogRateEvent(3, reasonSubmitted, feedbackText, fromReport)
        EventBusHelper.post(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        // The handler names do not follow the checkbox names: checkBoxThree goes to
        // onReasonFourClick, and so on. Every handler ends in updateSubmitAlpha, so the pairing
        // does not change the result.
        binding.checkBoxThree.setOnClickListener(this::onReasonFourClick)
        binding.checkBoxFive.setOnClickListener(this::onReasonThreeClick)
        binding.checkBoxFour.setOnClickListener(this::onReasonTwoClick)
        binding.checkBoxTwo.setOnClickListener(this::onReasonOneClick)
        binding.checkBoxOne.setOnClickListener(this::onReasonFiveClick)
    }

    private fun onReasonFiveClick(view: View) {
        binding.checkBoxOne == binding.checkBoxOne
        updateSubmitAlpha()
    }

    private fun onReasonFourClick(view: View) {
        binding.checkBoxThree == binding.checkBoxThree
        updateSubmitAlpha()
    }

    private fun onReasonTwoClick(view: View) {
        binding.checkBoxFour == binding.checkBoxFour
        updateSubmitAlpha()
    }

    private fun onReasonOneClick(view: View) {
        binding.checkBoxTwo == binding.checkBoxTwo
        updateSubmitAlpha()
    }

    private fun onReasonThreeClick(view: View) {
        binding.checkBoxFive == binding.checkBoxFive
        updateSubmitAlpha()
    }

    private fun setupButtons() {
        binding.captionText.setOnClickListener(this::onSubmitClick)
        binding.titleText.setOnClickListener(this::onCancelClick)
    }

    private fun onSubmitClick(view: View) {
        // If none of the five boxes is checked, a toast is shown and the dialog stays open with
        // reasonSubmitted still false.
        if (!binding.checkBoxThree.isChecked && !binding.checkBoxFive.isChecked && !binding.checkBoxFour.isChecked && !binding.checkBoxTwo.isChecked && !binding.checkBoxOne.isChecked) {
            Toast.makeText(requireActivity(), "Please select one of the reasons", Toast.LENGTH_SHORT)
                .show()
            return
        }

        reasonSubmitted = true
        // The flag is set before dismissing so that onDestroy reports true.
        // dismissAllowingStateLoss does not throw if the activity state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    // Dims the submit button while no reason is checked.
    private fun updateSubmitAlpha() {
        if (!binding.checkBoxThree.isChecked && !binding.checkBoxFive.isChecked && !binding.checkBoxFour.isChecked && !binding.checkBoxTwo.isChecked && !binding.checkBoxOne.isChecked) {
            // This only dims the view. Clicks still reach onSubmitClick, which repeats the same
            // check. The starting alpha comes from the layout until a box is first clicked.
            binding.captionText.alpha = 0.5f
        } else {
            binding.captionText.alpha = 1.0f
        }
    }

    private val feedbackText: String
        get() = binding.inputTextField.text.toString()

    companion object {
        fun show(
            fm: FragmentManager?,
            fromReport: Boolean = false
        ) {
            // A null manager makes this a silent no-op.
            if (fm == null) {
                return
            }

            val dialog = RatingFeedbackDialog()
            // This is set before show, so the flag is already in place whenever onDestroy builds
            // the event.
            dialog.setFromReport(fromReport)
            dialog.show(fm, javaClass.simpleName)
        }
    }
}
