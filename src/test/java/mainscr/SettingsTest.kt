/*
 * Launches the app through SplashFlow into MainActivity, with the stub server running for the
 * whole class, then checks the settings screen, a four-finger touch gesture and the rate-app flow.
 * idle advances the main looper's clock so posted delays elapse, and each test idles after launch
 * before it touches views. openSettings reaches SettingFragment from the home screen's listMore
 * button.
 */
package mainscr

import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import app.core.LayoutIds
import app.databinding.FragmentSettingBinding
import app.databinding.MainScreenBaseBinding
import app.home.HomeFragment
import app.ratedialog.RatingAppDialog
import app.ratedialog.RatingChoiceDialog
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import launch.SplashFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import policy.PolicyFragment
import settings.SettingFragment
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTest {
    companion object {
        /**
         * start() returns at once if the server is already up, and stop() clears any failures a
         * test set.
         */
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * idleFor runs every task due within ms of the looper's clock; the 4000 ms default is the wait
     * used right after launch.
     */
    private fun idle(ms: Long = 4000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openSettings(main: MainActivity): SettingFragment {
        // single() fails if there is no HomeFragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        DataBindingUtil.getBinding<MainScreenBaseBinding>(home.requireView())!!.listMore.performClick()
        idle(1000)
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
    }

    @Test
    fun policyShowsInTheSettingsContainerAndSupportSendsMailToTheShownAddress() {
        val main = SplashFlow.run {} as MainActivity
        idle()
        val settings = openSettings(main)
        val binding = DataBindingUtil.getBinding<FragmentSettingBinding>(settings.requireView())!!
        binding.btnPolicy.performClick()
        idle(1500)
        // The policy screen must be placed in the settings fragment's own child manager at
        // settingContainer, not in the activity's.
        assertTrue(settings.childFragmentManager.findFragmentById(LayoutIds.settingContainer) is PolicyFragment)

        binding.btnSupport.performClick()
        // Support starts a chooser that wraps the send intent, so the mail intent is read from
        // EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // EXTRA_EMAIL must hold exactly one address, the one tvEmail shows.
        assertEquals(listOf(binding.tvEmail.text.toString()), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun sixFourFingerTouchesLogTheDebugEventOnce() {
        val main = SplashFlow.run {} as MainActivity
        idle()
        // Clearing the property first makes the null check below independent of earlier tests in
        // the same JVM.
        System.clearProperty("atlc")
        // Four pointers with ids 0 to 3 at x 0, 10, 20 and 30, all at y 10.
        val props = Array(4) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(4) { MotionEvent.PointerCoords().apply { x = 10f * it; y = 10f } }
        // Each touch is a single ACTION_MOVE event with pointer count 4.
        fun touch() = main.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 4, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // Five touches must not yet trigger anything: playing stays false and the property stays
        // unset.
        repeat(5) { touch() }
        assertEquals(listOf(false, null), listOf(main.appSession.playing, System.getProperty("atlc")))
        // By the eighth touch the gesture has fired, setting playing and the property to "true".
        repeat(3) { touch() }
        assertEquals(listOf(true, "true"), listOf(main.appSession.playing, System.getProperty("atlc")))
        // Only one LogManager entry exists after eight touches, so the gesture logs once and not
        // on each touch past the threshold.
        assertEquals(1, ShadowLog.getLogsForTag("LogManager").size)
    }

    @Test
    fun ratingDialogShowsOnResumeOnceEligibleAndRateMarksTheAppRated() {
        val main = SplashFlow.run {} as MainActivity
        idle()
        // With the live wallpaper setting on, a pause and resume cycle is what makes MainActivity
        // show the rating dialog.
        main.appSession.setSettingLiveWallpaper(true)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        idle(2500)
        // RatingAppDialog is found by its full class name, while RatingChoiceDialog below is found
        // by its simple name, so the two tags differ.
        val rate = main.supportFragmentManager.findFragmentByTag(RatingAppDialog::class.java.name) as RatingAppDialog
        DataBindingUtil.getBinding<app.databinding.AppDialogBinding>(rate.requireView())!!.positiveButton.performClick()
        idle(500)
        val choice = main.supportFragmentManager.findFragmentByTag(RatingChoiceDialog::class.java.simpleName) as RatingChoiceDialog
        DataBindingUtil.getBinding<app.databinding.TextRowsBinding>(choice.requireView())!!.secondaryText.performClick()
        idle(1000)
        // Rating is stored as rate_app_key in the "wallpaper" preferences, and the package is
        // recorded in ReviewTracker.ratedPackages.
        assertTrue(main.getSharedPreferences("wallpaper", 0).getBoolean("rate_app_key", false))
        assertTrue(main.packageName in utils.ReviewTracker.ratedPackages)
    }
}
