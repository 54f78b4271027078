/*
 * A two-button dialog whose buttons both close it. The retry button then runs the action stored by
 * setOnRetry, so setOnRetry should be called before the user can tap.
 */
package adsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.MiscIds
import app.databinding.FourTextBinding
import app.ui.BaseDialogFragment

/**
 * Offered when a live wallpaper cannot be set after a download: secondText retries (the caller's
 * setOnRetry action), firstText only closes. Layout dialog_request_permission_storage_again.
 */
class RequestAdsAgainDialog : BaseDialogFragment() {

    private lateinit var binding: FourTextBinding
    /**
     * If setOnRetry is never called, this stays null and the retry button only closes the dialog.
     */
    private var retryCallback: (() -> Unit)? = null

    override fun getLayoutResId() = MiscIds.miscLowerZ

    override fun isAnimated() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated from the same layout id that getLayoutResId reports.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondText.setOnClickListener {
            // Dismissing with state loss allowed still works after the host has saved its state.
            // The dialog closes before the retry action runs.
            dismissAllowingStateLoss()
            retryCallback?.invoke()
        }
        binding.firstText.setOnClickListener { dismissAllowingStateLoss() }
    }

    fun setOnRetry(onRetry: () -> Unit) {
        retryCallback = onRetry
    }
}
