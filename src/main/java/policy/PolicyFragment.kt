package policy

import app.databinding.ContentScrollBinding
import base.BaseBindingFragment
import com.veltania.parallax.freewallpaper.R
import utils.ViewClickExtensions

/**
 * The policy page, opened inside the settings container; its back button closes it.
 */
class PolicyFragment : BaseBindingFragment<ContentScrollBinding>() {
    override fun getLayoutRes() = R.layout.fragment_policy

    override fun initUi() {}

    override fun setupViews() {
        ViewClickExtensions.setOnSafeClick(binding.tabBar.btnBack) { parentFragmentManager.popBackStack() }
    }

    override fun onResumeFragment() {}
}
