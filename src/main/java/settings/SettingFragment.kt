/*
 * Settings screen that opens the download, favorite and policy screens inside its own container
 * and sends support email through a chooser. It binds a switch to the view model and reacts to
 * back and dialog events from the event bus. Bus registration spans onCreate to onDestroy. Media
 * playback is paused shortly after the UI is built. When the view is destroyed, playback resumes
 * unless appState asks to keep it paused, and in that case the flag is consumed.
 */
package settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.LayoutIds
import app.core.MiscIds
import app.core.StringIds
import app.databinding.FragmentSettingBinding
import app.favorite.FavoriteFragment
import app.ui.download.DownloadFragment
import base.BaseBindingFragment
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.common.eventbus.DialogEvent
import com.veltania.parallax.freewallpaper.common.eventbus.EventPauseMedia
import com.veltania.parallax.freewallpaper.common.eventbus.MenuBackEvent
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import com.veltania.parallax.freewallpaper.ui.profile.setting.SettingViewModel
import org.greenrobot.eventbus.Subscribe
import policy.PolicyFragment
import utils.DelayUtils
import utils.NetworkUtils
import utils.ViewClickExtensions

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>() {

    companion object {
        /**
         * Request code passed to startActivityForResult when the write-settings screen is opened.
         */
        private const val REQUEST_CODE = 222
    }

    // --- State ---
    private val viewModel: SettingViewModel by viewModels()

    override fun getLayoutRes(): Int = MiscIds.fragmentSetting

    /**
     * If a child screen occupies settingContainer it is popped; otherwise the activity's content
     * stack is popped, leaving settings. The host must be a MainActivity or the cast throws.
     */
    @Subscribe()
    fun eventBackPress(menuBackEvent: MenuBackEvent): Boolean {
        if (childFragmentManager.findFragmentById(LayoutIds.settingContainer) != null) {
            childFragmentManager.popBackStack()
        } else {
            (activity as MainActivity).getContentFragmentManager().popBackStack()
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than per view keeps subscriptions alive while the view is torn
        // down and rebuilt.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onResumeFragment() {}

    override fun initUi() {
        binding.toolbar.tvTitle.text = getString(StringIds.settingTitle)

        setupToggle()

        // Posted through DelayUtils instead of immediately, so other screens' playback is paused
        // after this screen's UI is set up.
        DelayUtils.runDelayed {
            EventBusHelper.post(EventPauseMedia(true))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.info("SettingFragment EventPauseMedia on destroy 1")
        // A set flag suppresses the resume once and is reset, so the next exit resumes media
        // normally.
        if (appState.isKeepMediaPaused()) {
            appState.setKeepMediaPaused(false)
        } else {
            DelayUtils.runDelayed {
                EventBusHelper.post(EventPauseMedia(false))
            }
        }
    }

    override fun setupViews() {

        // Child screens go into settingContainer, which eventBackPress checks to decide between
        // popping the child and leaving settings.
        ViewClickExtensions.setOnSafeClick(binding.btnDownload) {
            openFragment(DownloadFragment(), LayoutIds.settingContainer, true, "DownloadFragment")
        }

        ViewClickExtensions.setOnSafeClick(binding.btnFavorite) {
            openFragment(FavoriteFragment(), LayoutIds.settingContainer, true, "FavoriteFragment")
        }

        ViewClickExtensions.setOnSafeClick(binding.btnPolicy) {
            openFragment(PolicyFragment(), LayoutIds.settingContainer, true, "PolicyFragment")
        }

        ViewClickExtensions.setOnSafeClick(binding.btnSupport) {
            // The recipient is taken from the on-screen email text; subject and body are left
            // empty.
            sendEmail(
                requireContext(),
                binding.tvEmail.text.toString(),
                "",
                ""
            )
        }

        // Throttled to 1000 ms so a double tap cannot pop twice; tab 1 tracks HOME_LIVE, tab 0
        // tracks HOME_3D, and any other value tracks nothing.
        ViewClickExtensions.setOnThrottledClick(binding.toolbar.btnBack, 1000) {
            (activity as MainActivity).getContentFragmentManager().popBackStack()
            appState.setOpeningOtherApp(false)

            if (appState.getHomeTab() == 1) {
                tracker.trackGoToScreen(ScreenName.HOME_LIVE)
            } else if (appState.getHomeTab() == 0) {
                tracker.trackGoToScreen(ScreenName.HOME_3D)
            }
        }
    }

    private fun sendEmail(context: Context, email: String, subject: String, text: String) {

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            // Set before launching the chooser; the back button handler is where it is cleared
            // again.
            appState.setOpeningOtherApp(true)
            context.startActivity(Intent.createChooser(emailIntent, "Choose an email client"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "There are no email clients installed.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The initial state is applied before the listener is attached, so it is not written back to
     * the view model.
     */
    private fun setupToggle() {
        val isOn = viewModel.isToggleOn()
        binding.switchToggle.isChecked = isOn

        binding.switchToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleChanged(buttonView, isChecked)
        }
    }

    private fun onToggleChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.setToggleOn(isChecked)
    }

    @Subscribe
    fun onDialogEvent(dialogEvent: DialogEvent) {
        // Acts only when dialog 1005 is confirmed and the device has no network connection.
        if (dialogEvent.dialogId == 1005 && dialogEvent.isOk) {
            if (!NetworkUtils.isConnected(requireActivity().applicationContext)) {
                requestWriteSettings(this)
            }
        }
    }

    private fun requestWriteSettings(fragment: BaseBindingFragment<*>) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The package URI points the system screen at this app's own entry.
            intent.data = Uri.parse("package:" + fragment.activity?.packageName)
            fragment.startActivityForResult(intent, SettingFragment.REQUEST_CODE)
        } catch (e: Exception) {
            AppLogger.error(e, "requestWriteSetting Error")
        }
    }
}
