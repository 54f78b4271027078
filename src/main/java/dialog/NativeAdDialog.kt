/*
 * Shows a full-screen native-ad dialog that neither the back key nor the fragment's cancel path
 * can close. The only close path here is the icon, which finishes the whole activity. It registers
 * on the event bus in onCreate and unregisters in onDestroyView; in between, ShowOpenAdsEvent
 * toggles frameOne. In onViewCreated it attaches the lazy NativeAdLoader to its views and asks
 * NativeAdCache for an ad. The cached LiveData then hands the ad to the loader as an
 * AdLoadedEvent.
 */
package dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import adevent.AdEvents
import ads.AdUnitIds
import ads.NativeAdCache
import app.ads.Visibility
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.model.CommonInfo
import app.config.ConfigManager
import app.core.EventBusHelper
import core.R
import app.databinding.ListItemBinding
import utils.DelayUtils.setHidden as setGone
import javax.inject.Inject
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import org.greenrobot.eventbus.Subscribe
import extensions.setSystemBarsStyle

class NativeAdDialog : InjectableDialogFragment() {

    private lateinit var binding: ListItemBinding




    // Use lazy to initialize the manager
    private val nativeAdManager by lazy {
        NativeAdLoader(
            requireActivity(),
            lifecycleOwner = this,
            config = NativeAdConfig(
                nativeId = AdUnitIds.bannerId,
                enabled = true,
                autoReload = false,
                factoryId = R.layout.layout_native_detail,
                tag = "native_detail"
            )
        ).apply {
            setVisibility(Visibility.INVISIBLE)
        }
    }

    @Inject
    lateinit var commonInfoStore: ConfigManager<CommonInfo>

    /**
     * Both the down and up events of the back key return true and are consumed, so back never
     * closes the dialog. Other keys return false and go on to default handling.
     */
    private fun onBackKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        return i == KeyEvent.KEYCODE_BACK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            window?.let {
                setSystemBarsStyle(it, statusBarTrans = true)
            }
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            // A ColorDrawable with color 0 is fully transparent, so the default dialog background
            // does not show behind the MATCH_PARENT layout.
            window?.setBackgroundDrawable(ColorDrawable(0))
            // Assigning the attributes back to the window makes it apply the changes made to that
            // LayoutParams object, including the animation style.
            window?.attributes = window?.attributes
            setOnKeyListener { dialogInterface, i, keyEvent ->
                onBackKey(
                    dialogInterface,
                    i,
                    keyEvent
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflateDefault(inflater, container, false)
        // Turns off the fragment's own cancel handling. Together with the key listener, this
        // leaves the icon as the only way out.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    /**
     * Reads binding, so it relies on events arriving after onCreateView has assigned it.
     */
    @Subscribe
    fun onShowOpenAds(appEvent: ShowOpenAdsEvent) {

        // The second argument is the inverse of isShow, so an event with isShow = true passes
        // false.
        setGone(binding.frameOne, !appEvent.isShow)
    }


    @SuppressLint("UseGetLayoutInflater")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.setOnClickListener {
            // The flag is set before finish(), so the exit state is already stored while the
            // activity closes.
            MainApplication.instance.primaryPreferences.isExitApp = true
            requireActivity().finish()
        }

        nativeAdManager.setAdContainer(binding.frameTwo)
        nativeAdManager.setShimmerView(binding.includeControl.shimmer)

        // The request is made before the observer is attached. Whichever ad is posted is forwarded
        // when this fragment is active.
        NativeAdCache.requestNativeSetSuccess(requireContext(), nativeId = AdUnitIds.bannerId)
        NativeAdCache.nativeSetAd.observe(this, Observer {
            it?.let {
                nativeAdManager.sendEvent(AdEvents.AdLoadedEvent(adData = it))
                // Resetting the value to null stops LiveData from redelivering the same ad to the
                // loader when the observer becomes active again.
                NativeAdCache.nativeSetAd.value = null
            }
        })
    }

    companion object {


    }
}
