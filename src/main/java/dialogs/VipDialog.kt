/*
 * Shows a dialog from MiscIds.vipDialog whose labelOne message number depends on the configured
 * code, with optional confirm and cancel callbacks that the caller supplies. bindListeners runs
 * from onViewCreated and uses the binding that onCreateView inflated. A confirm tap through
 * labelOne does not dismiss, so the dialog stays up until the iconView tap or a cancel, unless the
 * callback closes it.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.core.StringIds
import app.databinding.ThreeTextIconBinding
import app.ui.BaseDialogFragment
import com.veltania.parallax.freewallpaper.MainApplication

class VipDialog : BaseDialogFragment() {

    private lateinit var binding: ThreeTextIconBinding
    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null
    private val cancelable = true
    private val layoutId = MiscIds.vipDialog
    private val fullScreen = true

    private fun bindListeners() {
        // The number shown in the message depends on the configured code
        val priv = if (MainApplication.instance.commonInfoCache.getConfig().getCode() == "18" || MainApplication.instance.commonInfoCache.getConfig().getCode() == "1824") "2" else "1"
        binding.labelOne.text = String.format(getString(StringIds.countFormat), priv)
        // No dismiss here, unlike the iconView tap below.
        binding.labelOne.setOnClickListener {
            try {
                confirmCallback?.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
        }
        // iconView is the cancel control, and it dismisses even when no cancel callback was set.
        binding.iconView.setOnClickListener {
            try {
                cancelCallback?.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }
        dialog?.setOnCancelListener {
            // This path runs the callback without a try, so an UninitializedPropertyAccessException from it propagates.
            cancelCallback?.invoke()
        }
    }

    override fun isCancelOnTouchOutside() = cancelable

    override fun getLayoutResId() = layoutId

    override fun isAnimated() = fullScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    fun setConfirmCallback(onClickConfirm: () -> Unit) {
        this.confirmCallback = onClickConfirm
    }

    fun setCancelCallback(onClickCancel: () -> Unit) {
        this.cancelCallback = onClickCancel
    }

    companion object
}
