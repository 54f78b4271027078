/*
 * Dialog fragment that inflates a data-bound layout with two tappable texts: the title confirms
 * and the subtitle only closes. Either tap dismisses the dialog. Only a confirm then invokes the
 * stored callback, and always with true, so the callback never receives false.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.databinding.TextLinearBindingBase
import app.ui.BaseDialogFragment

class OptionDialogFragment : BaseDialogFragment() {
    private var layoutResId: Int = MiscIds.optionDialog
    private var fullScreen: Boolean = false
    private var cancelable = true
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TextLinearBindingBase

    override fun getLayoutResId(): Int = layoutResId

    override fun isCancelOnTouchOutside(): Boolean = fullScreen

    override fun isAnimated() = cancelable

    fun setCallback(callback: ((Boolean) -> Unit)?) {
        this.callback = callback
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            titleText.setOnClickListener{
                onConfirmClicked(it)
            }
            subtitleText.setOnClickListener{
                onCloseClicked(it)
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        // Dismisses before invoking the callback, and allowing state loss avoids an exception when
        // the host's state is already saved.
        dismissAllowingStateLoss()
        callback?.invoke(true)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
