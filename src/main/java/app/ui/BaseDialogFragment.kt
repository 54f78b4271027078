package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs: each inflates its own layout (getLayoutResId) and says whether a touch
 * outside closes it.
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getLayoutResId(): Int

    abstract fun isAnimated(): Boolean

    open fun isCancelOnTouchOutside(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(isCancelOnTouchOutside())
    }
}
