/*
 * Inflates its layout through data binding and treats a tap on labelFour as allow and on
 * labelThree as deny. It then pops itself off the back stack and passes the choice to the callback
 * set by newInstance.
 */
package permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.core.MiscIds
import app.databinding.LinearTextRowsBinding

/**
 * Explains why the app asks for the notification permission (layout
 * dialog_explain_permission_notify). Allow or deny closes the screen, then goes to onResult.
 */
class PermissionExplainFragment : Fragment() {
    /**
     * Stays a no-op until newInstance sets it, so an instance made any other way ignores the
     * choice.
     */
    private var onResult: (Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LinearTextRowsBinding = DataBindingUtil.inflate(inflater, MiscIds.miscLowerN, container, false)
        binding.labelFour.setOnClickListener { close(true) }
        binding.labelThree.setOnClickListener { close(false) }
        return binding.root
    }

    private fun close(allow: Boolean) {
        // The pop runs synchronously, so this screen is already off the back stack before onResult
        // runs.
        parentFragmentManager.popBackStackImmediate()
        onResult(allow)
    }

    companion object {
        fun newInstance(onResult: (Boolean) -> Unit) = PermissionExplainFragment().apply { this.onResult = onResult }
    }
}
