/*
 * Inflates its data-bound layout in onCreateView rather than through a dialog builder, with
 * titleText as confirm and subtitleText as cancel.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.databinding.FooterInfoBinding

/** The delete confirmation (dialog_delete_ringtone): confirm runs resultCallback, cancel only closes. */
class ActionDialogFragment : BaseDialogFragment() {
    /**
     * Null until a caller sets it; while null, confirm only dismisses. Confirm always passes true.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun getLayoutResId() = MiscIds.miscLowerL

    override fun isAnimated() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FooterInfoBinding>(inflater, getLayoutResId(), container, false).apply {
            titleText.setOnClickListener {
                // The dialog is dismissed before the callback runs, and state loss is allowed so a
                // click that arrives after onSaveInstanceState does not throw.
                dismissAllowingStateLoss()
                resultCallback?.invoke(true)
            }
            subtitleText.setOnClickListener { dismissAllowingStateLoss() }
        }.root
}
