package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.core.MiscIds
import app.databinding.InfoRowBinding

/**
 * The "no internet" dialog (layout dialog_check_internet). Its action row runs onAction (the host
 * opens the downloads) and closes the dialog.
 */
class NetworkDialogFragment : DialogFragment() {
    private var onAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: InfoRowBinding = DataBindingUtil.inflate(inflater, MiscIds.miscLowerI, container, false)
        binding.row.setOnClickListener {
            onAction()
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(onAction: () -> Unit) = NetworkDialogFragment().apply { this.onAction = onAction }
    }
}
