/*
 * A yes/no dialog whose answer is sent as DialogRateEvent(2, confirmed) when the fragment is
 * destroyed, not when a button is clicked. Each click handler stores its answer in confirmed and
 * then dismisses. The later onDestroy reads that stored value, so the field must be set before
 * dismiss is called.
 */
package app.ratedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.EventBusHelper
import app.core.MiscIds
import app.databinding.TextRowsBinding
import app.ui.BaseDialogFragment
import com.veltania.parallax.freewallpaper.common.eventbus.DialogRateEvent

class RatingChoiceDialog : BaseDialogFragment() {
    private lateinit var binding: TextRowsBinding

    /**
     * This is the only state shared between the click handlers and onDestroy. It starts false.
     */
    private var confirmed = false
    private var fromReport = false

    override fun isCancelOnTouchOutside(): Boolean = fromReport

    private val layoutId: Int = MiscIds.rateChoiceLayout
    private val cancelable: Boolean = true

    override fun getLayoutResId(): Int = layoutId

    override fun isAnimated(): Boolean = cancelable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is inflated without attaching to the container, and its root becomes the dialog
        // content.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Posted before super on every destroy not caused by a configuration change, so dismissing
        // without a button reports confirmed as false. Touch outside only dismisses when fromReport is true.
        if (activity?.isChangingConfigurations != true) {
            EventBusHelper.post(DialogRateEvent(2, confirmed))
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        // The secondary view means yes and the primary view means no. The pairing is set by these
        // listeners, not by the view names.
        binding.secondaryText.setOnClickListener(this::onYesClick)
        binding.primaryText.setOnClickListener(this::onNoClick)
    }

    private fun onYesClick(v: View) {
        // This must be set before dismiss, because dismissing leads to onDestroy, which posts the
        // event.
        confirmed = true
        dismiss()
    }

    private fun onNoClick(v: View) {
        confirmed = false
        dismiss()
    }
}
