package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentSettingBinding
import app.databinding.MainScreenBaseBinding
import app.favorite.FavoriteFragment
import app.home.HomeFragment
import app.ui.download.DownloadFragment
import com.veltania.parallax.freewallpaper.R
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import policy.PolicyFragment
import settings.SettingFragment
import stubserver.StubServer
import java.time.Duration

/** The app on a phone of 360 by 740 dp, drawn natively, walked from the launcher by touch alone. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** [ms] of frames: each 100 ms [window] is drawn, which also runs the scrolls a draw advances. */
    private fun frames(window: View, ms: Long) {
        val screen = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        repeat((ms / 100).toInt()) {
            idle(100)
            window.draw(screen)
        }
    }

    /** The system bars over each window that draws behind them, as a phone's 24 dp status bar and 48 dp navigation bar. */
    private val bars = mutableMapOf<View, Insets>()

    /** Gives [activity]'s window a phone's bars, as the system does for a window that lays out behind them. */
    private fun showBars(activity: Activity) {
        val dp = activity.resources.displayMetrics.density
        bars[activity.window.decorView] = Insets.of(0, (24 * dp).toInt(), 0, (48 * dp).toInt())
    }

    /** Hands [window] its bars before each touch, as a phone hands them on every layout that asks; Robolectric's own pass carries none. */
    private fun applyBars(window: View) = bars[window]?.let {
        window.dispatchApplyWindowInsets(WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), it).build().toWindowInsets())
        frames(window, 100)
    }

    /**
     * A finger on the middle of [view]: it must have a size and lie inside its window, clear of the bars;
     * what the touch reaches is checked by its effect.
     */
    private fun touch(view: View) {
        val window = view.rootView
        applyBars(window)
        val at = IntArray(2).also(view::getLocationInWindow)
        val bar = bars[window] ?: Insets.NONE
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen or under a bar", at[0] >= 0 && at[1] >= bar.top && at[0] + view.width <= window.width &&
            at[1] + view.height <= window.height - bar.bottom)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames(window, 1500)
    }

    /** The view with [id] under [root] that the user sees (pages on either side hold one each). */
    private fun onScreen(root: View, id: Int): View {
        val found = mutableListOf<View>()
        fun collect(v: View) {
            if (v.id == id && v.getGlobalVisibleRect(Rect())) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return found.single()
    }

    @Test
    fun onboardingMainTabsSettingsPagesAndDetailAreReachedByTouch() {
        // the age, Apply and both Next controls are touched; the run fails if a touch does not move on
        val main = SplashFlow.run(press = ::touch) {} as MainActivity
        // the splash hid the bars; the main screen keeps them and lays out edge to edge
        showBars(main)
        idle(4000)
        val homeFragment = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val home = DataBindingUtil.getBinding<MainScreenBaseBinding>(homeFragment.requireView())!!
        touch(home.tabHome.getTabAt(1)!!.view)
        assertEquals(1, home.pagerHome.currentItem)
        touch(onScreen(home.pagerHome, R.id.img_info))
        assertEquals(DetailLiveActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        touch(home.tabHome.getTabAt(0)!!.view)
        assertEquals(0, home.pagerHome.currentItem)

        touch(home.listMore)
        val settingsFragment = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val settings = DataBindingUtil.getBinding<FragmentSettingBinding>(settingsFragment.requireView())!!
        fun page(): Fragment? = settingsFragment.childFragmentManager.fragments.lastOrNull { it.isVisible }
        for ((row, screen) in listOf(settings.btnDownload to DownloadFragment::class.java, settings.btnFavorite to FavoriteFragment::class.java,
            settings.btnPolicy to PolicyFragment::class.java)) {
            touch(row)
            assertEquals(screen, page()?.javaClass)
            touch(page()!!.requireView().findViewById(R.id.topBarIcon))
            assertEquals(null, page())
        }
        touch(settings.toolbar.btnBack)
        assertTrue(settingsFragment.isRemoving || !settingsFragment.isAdded)
    }
}
