package splash

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.LinearTextRowsBinding
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity
import launch.SplashFlow
import library.waitFor
import age.ui.AgeOnboardingFragment
import com.veltania.parallax.freewallpaper.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import permission.PermissionExplainFragment
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SplashFlowTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val events get() = FirebaseAnalytics.getInstance(app).events

    // the analytics stand-in is one for the whole run: other tests count its events
    @After fun clearEvents() = events.clear()

    private fun splash(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): SplashActivity {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherGoesThroughAgeAndIntroToMain() {
        newUserReachesMain { SplashFlow.answerPermission(it, granted = true) }
        val prefs = MainApplication.instance.primaryPreferences
        assertTrue(prefs.didChooseAge && prefs.passIntro)
        // the screens reached were tracked to analytics with their names
        assertTrue(events.any { it.first == "ev2_g8_gotoscreen" && it.second.getString("tp_screen_name") != null })

        // a consent service that answers (no form required) lets the splash ask for its ads and go on as well
        UserMessagingPlatform.reachable = true
        try {
            newUserReachesMain { SplashFlow.answerPermission(it, granted = true) }
        } finally {
            UserMessagingPlatform.reachable = false
        }
    }

    // the splash's last permission request is the notification permission: the user answers it
    private fun answer(splash: FragmentActivity, granted: Boolean) = shadowOf(splash).lastRequestedPermission.also {
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), it.requestedPermissions.toList())
        SplashFlow.answerPermission(splash, granted)
    }

    private fun explainScreen(activity: FragmentActivity): PermissionExplainFragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        return activity.supportFragmentManager.findFragmentByTag("ExplainPermissionNotify") as PermissionExplainFragment
    }

    private fun tap(fragment: PermissionExplainFragment, allow: Boolean) {
        val binding = DataBindingUtil.getBinding<LinearTextRowsBinding>(fragment.requireView())!!
        (if (allow) binding.labelFour else binding.labelThree).performClick()
        ShadowLooper.idleMainLooper()
    }

    private val permissionEvent get() = events.last { it.first == "ev2_g7_notify_request_permission" }.second

    // a new user's start answered by [answer] reaches the main screen through one age screen, AgeEdit and the
    // intros; that main screen then closes before the next start, as on a device
    private fun newUserReachesMain(answer: (FragmentActivity) -> Unit) {
        MainApplication.instance.primaryPreferences.run { passIntro = false; didChooseAge = false }
        val screens = mutableListOf<String>()
        val main = SplashFlow.run(answer) { screens += it.removePrefix("screen: ") }
        assertTrue(main is MainActivity)
        assertEquals(listOf("AgeOnboardingFragment", "AgeEditFragment", "Intro1Fragment", "Intro2Fragment"), screens.filter { it.endsWith("Fragment") })
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
    }

    @Test
    fun launcherAsksForNotificationPermissionAndEitherAnswerGoesOnToMain() {
        // denied once the age screen shows (the stand-in ad closes at once): the explain flow takes the age
        // screen's place, and its Deny brings the age screen back, one copy of it
        newUserReachesMain { splash ->
            waitFor { splash.supportFragmentManager.findFragmentById(R.id.fragment_container) is AgeOnboardingFragment }
            answer(splash, granted = false)
            tap(explainScreen(splash), allow = false)
            assertEquals(1, splash.supportFragmentManager.fragments.count { it is AgeOnboardingFragment })
        }

        // denied while the splash still waits (no ad consent, so no interstitial: its 10 s fallback moves on):
        // the explain screen shows; its Allow asks again, its Deny goes on to the main screen
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("IABTCF_PurposeConsents", "0").commit()
        newUserReachesMain { splash ->
            val asked = answer(splash, granted = false)
            tap(explainScreen(splash), allow = true)
            assertNotSame(asked, answer(splash, granted = false))
            tap(explainScreen(splash), allow = false)
            assertEquals(null, splash.supportFragmentManager.findFragmentByTag("ExplainPermissionNotify"))
        }
        assertEquals(0, permissionEvent.getInt("tp_popup_explain"))
        assertEquals(0, permissionEvent.getInt("tp_status"))

        // allowed, for the returning user: straight on to the main screen, tracked with status OK
        assertTrue(SplashFlow.run({ answer(it, granted = true) }) { assertTrue(!it.endsWith("Fragment")) } is MainActivity)
        assertEquals(1, permissionEvent.getInt("tp_status"))
    }

    @Test
    fun notificationIntentExtrasAreReadAndTracked() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("local_notify_action", "#sea#").putExtra("notify_tracking_tag", "notify_d2")
        splash(intent)
        val session = MainApplication.instance.wallpaperState
        assertEquals("sea", session.javaClass.getDeclaredField("actionNotify").apply { isAccessible = true }.get(session))
        assertEquals("D2", events.last { it.first == "ev2_g7_notify" }.second.getString("tp_ntf_type"))
    }
}
