/*
 * Shows a confirmation dialog from MiscIds.confirmDialog and passes taps to two optional callbacks
 * that the caller supplies. onCreateView inflates the binding, and then onViewCreated attaches the
 * listeners, so binding is always set before bindListeners reads it. The listeners read the
 * callback fields only when tapped, so the setters can be called before or after the dialog is
 * shown.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.databinding.ItemHeaderBinding
import app.ui.BaseDialogFragment

class ConfirmDialog : BaseDialogFragment() {

    private lateinit var binding: ItemHeaderBinding
    /**
     * Null until setCancelCallback runs; while it is unset, the cancel paths only dismiss or do
     * nothing.
     */
    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null
    private val cancelable = true
    private val layoutId = MiscIds.confirmDialog
    private val fullScreen = true

    private fun bindListeners() {
        // A confirm tap leaves the dialog open; only the iconEnd tap dismisses it.
        binding.titleText.setOnClickListener {
            try {
                // Only UninitializedPropertyAccessException from the callback is swallowed; any other exception propagates.
                confirmCallback?.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
        }
        binding.iconEnd.setOnClickListener {
            try {
                cancelCallback?.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }
        // Runs when the dialog is cancelled, such as by the back key; if dialog is still null at
        // this point, no cancel listener is attached.
        dialog?.setOnCancelListener {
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
