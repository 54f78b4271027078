/*
 * Shows a dialog from MiscIds.couponDialog whose message number depends on the app's configured
 * code, and routes its two labels to optional confirm and cancel callbacks. The binding is
 * inflated in onCreateView and then used by bindListeners from onViewCreated, which also reads the
 * config through MainApplication.instance. Each label tap dismisses the dialog after its callback,
 * while a cancel such as the back key only runs the cancel callback.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.core.StringIds
import app.databinding.FourTextRowsBinding
import app.ui.BaseDialogFragment
import com.veltania.parallax.freewallpaper.MainApplication

class CouponDialog : BaseDialogFragment() {

    private lateinit var binding: FourTextRowsBinding
    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null
    private val cancelable = true
    private val layoutId = MiscIds.couponDialog
    private val fullScreen = true

    private fun bindListeners() {
        // The number shown in the message depends on the configured code
        val priv = if (MainApplication.instance.commonInfoCache.getConfig().getCode() == "18" || MainApplication.instance.commonInfoCache.getConfig().getCode() == "1824") "2" else "1"
        binding.labelTwo.text = String.format(getString(StringIds.countFormat), priv)
        // labelTwo shows the message and also acts as the confirm button.
        binding.labelTwo.setOnClickListener {
            try {
                confirmCallback?.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }
        // labelOne acts as the cancel button.
        binding.labelOne.setOnClickListener {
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
