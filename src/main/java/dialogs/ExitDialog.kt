/*
 * Shows an exit dialog from MiscIds.exitDialog with confirm and cancel callbacks that the caller
 * sets. The callbacks are lateinit, so reading one that was never set throws
 * UninitializedPropertyAccessException instead of being skipped as a null would be. onCreateView
 * inflates the binding and onViewCreated attaches the listeners, so both callbacks need to be set
 * before the user can tap or cancel.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.databinding.FourTextBinding
import app.ui.BaseDialogFragment

class ExitDialog : BaseDialogFragment() {

    private lateinit var binding: FourTextBinding
    private var cancelable = true
    private var layoutId = MiscIds.exitDialog
    private var fullScreen = true
    /**
     * If this is left unset, a firstText tap still dismisses, because the click listener catches
     * the exception.
     */
    private lateinit var cancelCallback: () -> Unit
    private lateinit var confirmCallback: () -> Unit

    private fun bindListeners() {
        // secondText confirms and firstText cancels. Each dismisses after its callback returns or
        // throws UninitializedPropertyAccessException.
        binding.secondText.setOnClickListener {
            try {
                confirmCallback.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }
        binding.firstText.setOnClickListener {
            try {
                cancelCallback.invoke()
            } catch (ignored: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }
        // Attached only if the dialog exists when onViewCreated runs; this listener does not call
        // dismissAllowingStateLoss itself.
        dialog?.setOnCancelListener {
            // This path runs the callback without a try, so an UninitializedPropertyAccessException from it propagates.
            cancelCallback.invoke()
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
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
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
