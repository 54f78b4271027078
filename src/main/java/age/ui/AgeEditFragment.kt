/*
 * Lets the user confirm or change the age group picked on the previous screen, then moves on to
 * Intro1Fragment. setupAgeList turns the label passed as ARG_AGE into a stored key and an AgeUser
 * group and highlights that row; later taps in the list update the same two values. Apply saves
 * the key, reports the group and replaces the container with Intro1Fragment, and onDestroy saves
 * the key once more. A native ad in frAdsNative is fed by NativeAdCache and toggled by
 * ShowOpenAdsEvent.
 */
package age.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdUnitIds
import ads.NativeAdCache
import adevent.AdEvents
import app.ads.Visibility
import app.config.ConfigManager
import app.core.EventBusHelper
import app.core.AppLogger
import app.core.LayoutIds
import app.core.MiscIds
import app.core.StringIds
import app.core.ViewIds
import app.databinding.ListScreenBinding
import com.tp.tracking.event.AgeUser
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
import ui.splash.intro.Intro1Fragment

@AndroidEntryPoint
class AgeEditFragment : BaseListFragment<ListScreenBinding>() {
    override val layoutRes: Int
        get() = MiscIds.fragmentAgeEdit

    @Inject
    lateinit var commonInfoRepository: ConfigManager<CommonInfo>

    /**
     * Stays empty until a known label is matched, and an empty key is never saved.
     */
    private var selectedAgeKey = ""

    /**
     * Created on first use, in loadNativeAd, so requireActivity runs only once the fragment is
     * attached; the loader starts invisible.
     */
    private val nativeAd : NativeAdLoader by lazy {
        NativeAdLoader(requireActivity(), this, NativeAdConfig(
            adUnitId = AdUnitIds.nativeSetId,
            preloadOnly = true,
            canReloadAds = false,
            adPriority = MiscIds.nativeAdAgeEdit,
            tag = "native_age_1.2"
        )).also {
            it.setAdVisibility(Visibility.INVISIBLE)
        }
    }

    /**
     * The body is empty and does not call super, so the base back handling is not run from this
     * screen.
     */
    override fun onBackPressed() {
    }

    override fun setupViews() {
        setupApplyButton()
        setupAgeList()
        // containerNativeAge is hidden here, and the fade chain below never shows it again.
        DelayUtils.hide(binding.containerNativeAge)
        DelayUtils.hide(binding.txtTitle)
        DelayUtils.hide(binding.txtMessage)
        DelayUtils.hide(binding.rvChoseAge)
        DelayUtils.hide(binding.btnApply)
        // Reveal title, message, list and Apply one after another, as the first age screen does
        AnimationUtils.fadeIn(binding.txtTitle, 300) {
            AnimationUtils.fadeIn(binding.txtMessage, 400) {
                AnimationUtils.fadeIn(binding.rvChoseAge, 300) { AnimationUtils.fadeIn(binding.btnApply, 300) }
            }
        }
    }

    override fun loadNativeAd() {
        nativeAd.attachTo(binding.frAdsNative)
        nativeAd.setShimmerView(binding.emptyStateBinding.shimmer)
        // Every non-null ad from the cache is handed to the loader, and the observer is tied to
        // the view's lifecycle.
        NativeAdCache.nativeAge2Ad.observe(viewLifecycleOwner) {
            if (it != null) {
                nativeAd.dispatch(AdEvents.AdLoadedEvent(it))
            }
        }

        NativeAdCache.requestNativeIntro1(requireContext(), AdUnitIds.nativeAge2Id)
    }

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent){
        // The ad frame is hidden while isShow is false and shown while it is true.
        DelayUtils.setHidden(binding.frAdsNative, !event.isShow)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Saving again here keeps a chosen key even if Apply was never pressed.
        if (selectedAgeKey.isNotEmpty()) userRepository.saveAge(selectedAgeKey)
        AppLogger.info("ProfileUser->>>> Save age: ${userRepository.getAge()}")
        ageSavedFlag = true
    }

    companion object {
        private var ageSavedFlag: Boolean = false
        /**
         * Kept in the companion object, so the last group outlives each fragment instance and is
         * still reported when a new instance matches no label.
         */
        private var currentAgeUser : AgeUser = AgeUser.AGE_NONE

        /**
         * setupAgeList reads back the label stored under ARG_AGE to choose the highlighted row.
         */
        fun newInstance(age: String) = AgeEditFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_AGE", age)
            }
        }
    }

    private fun setupApplyButton() {
        binding.txtTitle.text = getString(StringIds.ageTitle)

        applyGradient(binding.txtLetGo, "#F4762F", "#F13C7D")

        binding.btnApply.setBackgroundResource(ViewIds.bgSelected)
        binding.imageView.setImageResource(ViewIds.applyIcon)

        binding.btnApply.setOnSafeClickListener {
            // The key is saved before navigating, and tracking gets the group from the last match
            // or tap.
            if (selectedAgeKey.isNotEmpty()) userRepository.saveAge(selectedAgeKey)
            eventTracker.setAgeUser(currentAgeUser)

            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(LayoutIds.fragmentContainer, Intro1Fragment())
                ?.commit()
        }
    }

    // Paints the text with a horizontal two-color gradient across the view's width
    private fun applyGradient(view: AppCompatTextView, startColor: String, endColor: String) {
        // The width is only known after layout, so the shader is rebuilt on every layout change to
        // span 0 to right minus left. For a 300 px wide view it runs from x 0 to 300, and CLAMP
        // holds the end colors beyond that.
        view.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val textShader = LinearGradient(
                0f, 0f, (right - left).toFloat(), 0f,
                intArrayOf(
                    Color.parseColor(startColor),
                    Color.parseColor(endColor)
                ),
                null, Shader.TileMode.CLAMP
            )
            view.paint.shader = textShader
            view.invalidate()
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

        // Map the label passed in by the previous screen to the stored age key and tracking group
        val selectedPosition = if (arguments != null) {
            // A label equal to ages[2] sets key 2534 and AGE_2534, and indexOf gives 2, so that
            // row starts highlighted. An unmatched label leaves the key empty and gives -1, so
            // nothing is highlighted, yet setAgeUser still reports the current group.
            val tmp = requireArguments().getString("ARG_AGE", "")
            if(tmp == ages[0]){
                selectedAgeKey = "18"
                currentAgeUser = AgeUser.AGE_18
            } else if(tmp == ages[1]){
                selectedAgeKey = "1824"
                currentAgeUser = AgeUser.AGE_1824
            } else if(tmp == ages[2]){
                selectedAgeKey = "2534"
                currentAgeUser = AgeUser.AGE_2534
            } else if(tmp == ages[3]) {
                selectedAgeKey = "3544"
                currentAgeUser = AgeUser.AGE_3544
            } else if (tmp == ages[4]) {
                selectedAgeKey = "44"
                currentAgeUser = AgeUser.AGE_45
            }
            eventTracker.setAgeUser(currentAgeUser)
            ages.indexOf(tmp)
        } else -1

        // The callback receives the row's label, not its index, and repeats the label-to-key
        // mapping. ages[4] maps to key 44 and AGE_45.
        val adapter = AgeAdapter(selectedPosition, ages, onAgeSelected = { ageKey ->
            if(ageKey == ages[0]){
                selectedAgeKey = "18"
                currentAgeUser = AgeUser.AGE_18
            } else if(ageKey == ages[1]){
                selectedAgeKey = "1824"
                currentAgeUser = AgeUser.AGE_1824
            } else if(ageKey == ages[2]){
                selectedAgeKey = "2534"
                currentAgeUser = AgeUser.AGE_2534
            } else if(ageKey == ages[3]) {
                selectedAgeKey = "3544"
                currentAgeUser = AgeUser.AGE_3544
            } else if (ageKey == ages[4]) {
                selectedAgeKey = "44"
                currentAgeUser = AgeUser.AGE_45
            }

        })

        binding.rvChoseAge.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoseAge.adapter = adapter
    }

}
