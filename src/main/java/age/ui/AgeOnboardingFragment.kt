/*
 * Shows the first age screen: it logs the visit, fades in the title, subtitle, list and footer,
 * and shows a native ad fed by NativeAdCache. Choosing an age saves nothing here. The tapped label
 * goes straight to AgeEditFragment, which replaces this fragment in the container. Tapping the
 * footer only shows a toast, and ShowOpenAdsEvent toggles the ad's outer container.
 */
package age.ui

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdUnitIds
import ads.NativeAdCache
import adevent.AdEvents
import app.ads.Visibility
import app.config.ConfigManager
import app.core.LayoutIds
import app.core.MiscIds
import app.core.StringIds
import app.databinding.ScreenContentBinding
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.model.CommonInfo
import dagger.hilt.android.AndroidEntryPoint
import extensions.AnimationUtils
import utils.DelayUtils
import extensions.setOnClick as setOnSafeClickListener
import javax.inject.Inject
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class AgeOnboardingFragment : BaseOnboardingFragment<ScreenContentBinding>() {
    override val layoutRes: Int
        get() = MiscIds.fragmentAgeOnboarding

    @Inject
    lateinit var commonInfoRepository: ConfigManager<CommonInfo>

    /**
     * Created on first use, in loadNativeAd, and the loader starts invisible.
     */
    private val nativeAd : NativeAdLoader by lazy {
        NativeAdLoader(requireActivity(), this, NativeAdConfig(
            adUnitId = AdUnitIds.interIntroId,
            preloadOnly = true,
            canReloadAds = false,
            adPriority = MiscIds.nativeAdAgeOnboarding,
            tag = "native_age_1.1"
        )).also {
            it.setAdVisibility(Visibility.INVISIBLE)
        }
    }

    /**
     * The body is empty and does not call super, so the base back handling is not run here.
     */
    override fun onBackPressed() {
    }

    override fun setupViews() {
        eventTracker.trackGoToScreen(ScreenName.AGE)
        setupApplyButton()
        setupAgeList()
        // Reveal title, message, list and button one after another
        DelayUtils.hide(binding.titleText)
        AnimationUtils.fadeIn(binding.titleText, 300) {
            // Each later view is hidden only when the previous fade ends, just before its own fade
            // starts.
            DelayUtils.hide(binding.subtitleText)
            AnimationUtils.fadeIn(binding.subtitleText, 400) {
                DelayUtils.hide(binding.recyclerList)
                AnimationUtils.fadeIn(binding.recyclerList, 300) {
                    DelayUtils.hide(binding.footerText)
                    AnimationUtils.fadeIn(binding.footerText, 300)
                }
            }
        }
    }

    override fun loadNativeAd() {
        nativeAd.attachTo(binding.frameContainer)
        nativeAd.setShimmerView(binding.toolbarBinding.shimmer)
        // Every non-null ad posted to nativeAge1Ad is passed to the loader for as long as the view
        // lives.
        NativeAdCache.nativeAge1Ad.observe(viewLifecycleOwner) {
            if (it != null) {
                nativeAd.dispatch(AdEvents.AdLoadedEvent(it))
            }
        }

        // This request is made after the observer is attached and uses nativeSetId, the same unit
        // id that AgeEditFragment's loader is configured with.
        NativeAdCache.requestNativeAge2(requireContext(), AdUnitIds.nativeSetId)
    }

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent){
        DelayUtils.setHidden(binding.relativeContainer, !event.isShow)
    }

    private fun setupApplyButton() {
        binding.titleText.text = getString(StringIds.ageTitle)
        // The footer does not advance the flow; it only shows the selectAgeMessage string, because
        // moving on happens only by tapping an age.
        binding.footerText.setOnSafeClickListener {
            Toast.makeText(
                requireContext(),
                getString(StringIds.selectAgeMessage),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setupAgeList() {
        val ages = listOf(
            getString(StringIds.ageUnder18),
            getString(StringIds.age18To24),
            getString(StringIds.age25To34),
            getString(StringIds.age35To44),
            getString(StringIds.ageOver44)
        )

        // No default selection is passed, so no row starts highlighted, and the tapped label
        // becomes ARG_AGE for AgeEditFragment.
        val adapter = AgeAdapter(ageList = ages) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(LayoutIds.fragmentContainer, AgeEditFragment.newInstance(it))
                ?.commit()
        }

        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerList.adapter = adapter
    }
}
