/*
 * A closing thank-you dialog that sets its message from a string resource and dismisses when the
 * close text is clicked, without posting any event.
 */
package app.ratedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.core.StringIds
import app.databinding.ThanksDialogBinding
import app.ui.BaseDialogFragment

class RatingThanksDialog @JvmOverloads constructor(
    private var isFromReport: Boolean = false
) : BaseDialogFragment() {

    private val layoutId: Int = MiscIds.rateThanksLayout
    private val cancelable: Boolean = true

    private lateinit var binding: ThanksDialogBinding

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.closeText.setOnClickListener(this::onCloseClick)
        // This replaces whatever text the layout gave messageText.
        binding.messageText.text = getString(StringIds.rateThanksMessage)
    }

    private fun onCloseClick(v: View) {
        // This variant does not throw when called after the activity has saved its state.
        dismissAllowingStateLoss()
    }
}
