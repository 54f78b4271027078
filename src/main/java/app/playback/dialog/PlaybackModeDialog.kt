/*
 * A playback-mode dialog with a pause switch and three mode switches that are meant to be mutually
 * exclusive. When the view is created, the switches are set from the manager's playing status and
 * its current-index LiveData. A pause tap stops playback, posts MusicPlayChangeEvent(true) and
 * leaves only the pause switch checked. A mode tap writes that mode's index into the LiveData,
 * resumes and posts MusicPlayChangeEvent(false). Unchecking the checked mode falls back to the
 * pause path, so the dialog never shows all four switches off.
 */
package app.playback.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.EventBusHelper
import app.core.MiscIds
import app.core.StringIds
import app.databinding.SwitchSettingsBaseBinding
import app.ui.BaseDialogFragment
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent
import java.util.Locale

class PlaybackModeDialog : BaseDialogFragment() {
    private val canceledOnTouchOutside = true
    private val cancelable = true
    private val layoutId = MiscIds.switchSettingsBase
    private lateinit var binding: SwitchSettingsBaseBinding

    private var onDismiss: (() -> Unit)? = null

    override fun isCancelOnTouchOutside(): Boolean = canceledOnTouchOutside

    override fun getLayoutResId(): Int = layoutId

    override fun isAnimated(): Boolean = cancelable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be inflated here because setupViews, run later from onViewCreated,
        // reads the lateinit binding and would throw if it were not set.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(isCancelOnTouchOutside())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupViews()
    }

    private fun setupViews() {
        binding.invalidateAll()

        // Capitalize only the first letter of the label
        binding.labelVibrate.text = getString(StringIds.vibrate).let {
            "${it.substring(0, 1).uppercase(Locale.getDefault())}${it.substring(1).lowercase(Locale.getDefault())}"
        }

        // Reads isPlaying once at setup, so the switches show the state as it stood when the
        // dialog opened.
        restoreSelection(MainApplication.instance.musicPlaybackManager.isPlaying())

        binding.labelAuto.isSelected = true
        binding.labelSound.isSelected = true
        binding.footnote.isSelected = true

        binding.notifySwitch.setOnClickListener { onPlayClick(it) }
        binding.vibrateSwitch.setOnClickListener { onFirstOptionClick(it) }
        binding.soundSwitch.setOnClickListener { onSecondOptionClick(it) }
        binding.autoSwitch.setOnClickListener { onThirdOptionClick(it) }
        binding.icon.setOnClickListener { onCloseClick(it) }
        // Replaces the dialog's cancel listener so a back press or an outside tap, which is
        // allowed by the fields above, still reaches onCancel and the onDismiss callback.
        dialog?.setOnCancelListener { onCancel(it) }
    }

    private fun onPlayClick(view: View) {
        // A click listener on a switch runs after the switch has toggled, so isChecked already
        // holds the state the user just chose.
        val play = binding.notifySwitch.isChecked

        applyPlayState(play)
    }

    private fun onFirstOptionClick(view: View) {
        val play = binding.vibrateSwitch.isChecked

        applyOption(play, PLAY_MODE_VIBRATE)
    }

    private fun onSecondOptionClick(view: View) {
        val play = binding.soundSwitch.isChecked

        applyOption(play, PLAY_MODE_RING)
    }

    private fun onThirdOptionClick(view: View) {
        val play = binding.autoSwitch.isChecked

        applyOption(play, PLAY_MODE_AUTO)
    }

    private fun onCloseClick(view: View) {
        dismissWithCallback()
    }

    override fun onCancel(di: DialogInterface) {
        onDismiss?.invoke()
    }

    /**
     * If the index is null or not 0, 1 or 2 while playing, no switch ends up checked. For example,
     * index 1 while playing checks only soundSwitch.
     */
    private fun restoreSelection(playStatus: Boolean) {
        val playMode = MainApplication.instance.musicPlaybackManager.getCurrentIndexLiveData().value

        if (!playStatus) {
            binding.notifySwitch.isChecked = true
            binding.vibrateSwitch.isChecked = false
            binding.soundSwitch.isChecked = false
            binding.autoSwitch.isChecked = false
        } else {
            binding.notifySwitch.isChecked = false
            binding.vibrateSwitch.isChecked = (playMode == PLAY_MODE_VIBRATE)
            binding.soundSwitch.isChecked = (playMode == PLAY_MODE_RING)
            binding.autoSwitch.isChecked = (playMode == PLAY_MODE_AUTO)
        }
    }

    // Checking the pause switch stops playback; unchecking it resumes the saved mode
    private fun applyPlayState(enabled: Boolean) {
        if (enabled) {
            EventBusHelper.post(MusicPlayChangeEvent(true))

            val manager = MainApplication.instance
                .musicPlaybackManager
            manager.stopPlayback("pause")

            binding.notifySwitch.isChecked = true
            binding.vibrateSwitch.isChecked = false
            binding.soundSwitch.isChecked = false
            binding.autoSwitch.isChecked = false
        } else {
            EventBusHelper.post(MusicPlayChangeEvent(false))
            MainApplication.instance
                .musicPlaybackManager
                .resume()
            // Passes true instead of reading isPlaying(), so the saved mode is shown right after
            // resume() whatever the manager reports at that moment.
            restoreSelection(true)
        }
    }

    /**
     * Each mode click goes through here. For example, checking soundSwitch clears vibrate and
     * auto, sets the index to 1, resumes playback, posts false and unchecks pause. Unchecking the
     * active mode is treated like tapping pause.
     */
    private fun applyOption(enabled: Boolean, mode: Int) {
        if (enabled) {
            // A mode value outside the three constants skips this clearing step, but it is still
            // written to the index below.
            when (mode) {
                PLAY_MODE_VIBRATE -> {
                    binding.soundSwitch.isChecked = false
                    binding.autoSwitch.isChecked = false
                }
                PLAY_MODE_RING -> {
                    binding.vibrateSwitch.isChecked = false
                    binding.autoSwitch.isChecked = false
                }
                PLAY_MODE_AUTO -> {
                    binding.vibrateSwitch.isChecked = false
                    binding.soundSwitch.isChecked = false
                }
            }

            MainApplication.instance.musicPlaybackManager.getCurrentIndexLiveData().value = mode
            MainApplication.instance.musicPlaybackManager.resume()

            EventBusHelper.post(MusicPlayChangeEvent(false))
            binding.notifySwitch.isChecked = false
        } else {
            // Unchecking the only active mode would leave every switch off, so it pauses playback
            // and re-checks the pause switch.
            applyPlayState(true)
        }
    }

    /**
     * The callback runs before dismissing. dismissAllowingStateLoss avoids an exception if the
     * fragment's state has already been saved.
     */
    private fun dismissWithCallback() {
        onDismiss?.invoke()
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * These values are compared with the manager's current song index and written into it,
         * so they must match the song indexes.
         */
        private const val PLAY_MODE_VIBRATE = 0
        private const val PLAY_MODE_RING = 1
        private const val PLAY_MODE_AUTO = 2
    }
}
