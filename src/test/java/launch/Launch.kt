package launch

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ContentBinding
import app.databinding.ContentPanelBinding
import app.databinding.ListScreenBinding
import app.databinding.ScreenContentBinding
import com.veltania.parallax.freewallpaper.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Drives the app the way a user would: the launcher intent starts the splash screen, then each
 * onboarding screen gets the tap that moves on once it shows (an age, Apply, Next, Next), until the splash starts
 * MainActivity. Screens are named by class, so this compiles without the app's screen classes.
 */
object SplashFlow {
    private val controls: Map<String, (View) -> View?> = mapOf(
        "AgeOnboardingFragment" to { v -> DataBindingUtil.getBinding<ScreenContentBinding>(v)!!.recyclerList.getChildAt(1) },
        "AgeEditFragment" to { v -> DataBindingUtil.getBinding<ListScreenBinding>(v)!!.btnApply },
        "Intro1Fragment" to { v -> DataBindingUtil.getBinding<ContentPanelBinding>(v)!!.captionView },
        "Intro2Fragment" to { v -> DataBindingUtil.getBinding<ContentBinding>(v)!!.captionView },
    )

    /** Taps [screen]'s control with [press] as a user can: once it is shown (within 5 s), else the run fails naming the screen. */
    private fun tap(screen: String, view: View, press: (View) -> Unit) {
        repeat(50) {
            controls.getValue(screen)(view)?.takeIf { it.isShown }?.let { press(it); return }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        error("$screen: its control is not shown, so a user can't tap it")
    }

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Answers the system's permission dialog that [activity] started last (its next started activity)
     * the way the system does, with the activity result that ends in onRequestPermissionsResult.
     */
    fun answerPermission(activity: Activity, granted: Boolean) {
        val dialog = shadowOf(activity).nextStartedActivity
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK,
            Intent(dialog).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
    }

    /**
     * Runs from the launcher to MainActivity (returned), reporting every screen reached. [answer] gets
     * the splash first, to answer its notification permission request (allowed unless told); [press] taps each control.
     */
    fun run(
        answer: (FragmentActivity) -> Unit = { answerPermission(it, granted = true) },
        press: (View) -> Unit = { it.performClick() },
        report: (String) -> Unit,
    ): Activity {
        val app = RuntimeEnvironment.getApplication()
        report("application: ${app.javaClass.name}")
        // on a device the libraries' merged manifest starts WorkManager; this host starts it here
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as FragmentActivity
        report("screen: ${splash.javaClass.simpleName}")
        answer(splash)
        var current = ""
        // consent, ads and the splash's 10 s fallback run on the main looper's clock
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(splash).nextStartedActivity?.let { next ->
                val main = start(next)
                report("screen: ${main.javaClass.simpleName}")
                return main
            }
            val fragment = splash.supportFragmentManager.findFragmentById(R.id.fragment_container) ?: return@repeat
            if (fragment.javaClass.simpleName != current && fragment.view != null) {
                current = fragment.javaClass.simpleName
                report("screen: $current")
                if (current in controls) tap(current, fragment.requireView(), press)
            }
        }
        error("MainActivity not reached; last screen: ${current.ifEmpty { splash.javaClass.simpleName }}")
    }
}

/** Not a test (its name is outside surefire's patterns): the app session run inside Robolectric. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppSession {
    @Test
    fun run() {
        SplashFlow.run(report = ::println)
    }
}

/** `mvn -q test-compile exec:exec`: starts the local stub server, then the app session. */
fun main() {
    StubServer.start()
    val result = JUnitCore.runClasses(AppSession::class.java)
    result.failures.forEach { println(it.trace) }
    // Robolectric leaves a non-daemon "SDK 35 Main Thread" running, and the server its threads: exit explicitly
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
