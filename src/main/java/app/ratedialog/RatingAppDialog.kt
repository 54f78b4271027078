/*
 * A rating prompt dialog that fills its message from two string resources and reports the user's
 * answer on the event bus. The layout is inflated through data binding in onCreateView, and
 * onViewCreated then writes the text and wires the clicks, so binding must be set before
 * setupViews runs. The positive button posts DialogRateEvent(1, true) and the negative button
 * posts DialogRateEvent(1, false). The close image only dismisses and posts nothing.
 */
package app.ratedialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.EventBusHelper
import app.core.MiscIds
import app.core.StringIds
import app.databinding.AppDialogBinding
import app.ui.BaseDialogFragment
import com.veltania.parallax.freewallpaper.common.eventbus.DialogRateEvent

class RatingAppDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: AppDialogBinding

    /**
     * Returns false, so a touch outside the dialog does not cancel it.
     */
    override fun isCancelOnTouchOutside(): Boolean = touchOutsideEnabled

    private val touchOutsideEnabled = false

    override fun getLayoutResId(): Int = layoutId

    private val layoutId = MiscIds.rateAppLayout

    /**
     * Returns the field named cancelable, which is true.
     */
    override fun isAnimated(): Boolean = cancelable

    private val cancelable = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @SuppressLint("StringFormatInvalid")
    private fun setupViews() {
        val messageArg = resources.getString(StringIds.rateMessageArg)
        val messageFormat = requireContext().getString(StringIds.rateMessageFormat)
        // The resource string is substituted into the format. For example, a format "Rate %s" with
        // the argument "X" gives "Rate X". The lint suppression above covers this call.
        val messageText: String = String.format(messageFormat, messageArg)
        binding.messageText.text = messageText
        binding.positiveButton.setOnClickListener(this::onRateClick)
        binding.negativeButton.setOnClickListener(this::onRejectClick)
        // Unlike the two buttons, this handler posts no event.
        binding.imageTwo.setOnClickListener(this::onCloseClick)
    }

    private fun onRateClick(v: View) {
        // The event is posted before dismiss, so listeners receive it while the dialog is still
        // attached. Code 1 is this dialog's. The choice dialog posts 2 and the feedback dialog
        // posts 3.
        EventBusHelper.post(DialogRateEvent(1, true))
        dismiss()
    }

    private fun onRejectClick(v: View) {
        EventBusHelper.post(DialogRateEvent(1, false))
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }
}
