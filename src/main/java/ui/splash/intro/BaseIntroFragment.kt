package ui.splash.intro

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel

/**
 * Base of the last intro page: viewModel is the splash screen's, which records the intro's end.
 */
abstract class BaseIntroFragment<VB : ViewBinding> : BaseOnboardingFragment<VB>() {
    protected val viewModel by activityViewModels<SplashViewModel>()
}
