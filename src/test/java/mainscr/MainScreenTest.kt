/*
 * Covers the main screen after the splash, with StubServer up for the whole class. It checks both
 * home tabs' feeds against the stored rows and exit on back. It checks each tab's first feed page
 * and its detail launch, and the live wallpaper picker gated by the device feature. It also covers
 * the network-loss dialog, the downloads page across recreation, and the notification switch in
 * settings. pager searches a view tree depth first for the first ViewPager2, which is how each
 * tab's ParallaxAdapter is reached. Most steps advance the main looper with idle: 4 s after the
 * splash, and 100 ms to 1 s after single actions.
 */
package mainscr

import android.net.ConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentSettingBinding
import app.databinding.MainScreenBaseBinding
import app.databinding.LottieRecyclerBindingBase
import app.parallax.ui.ParallaxLibraryFragment
import dialog.NetworkDialogFragment
import settings.SettingFragment
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.home.HomeFragment
import app.ui.dialog.OptionDialogFragment
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import launch.SplashFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.pm.PackageManager
import app.preferences.WallpaperPreferences
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import parallax.ParallaxAdapter
import parallax.ParallaxFragment
import stubserver.StubServer
import ui.home.live.LiveWallpaperFragment
import java.time.Duration
import core.R
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity
import library.waitFor
import androidx.test.platform.app.InstrumentationRegistry
import app.core.EventBusHelper
import app.core.LayoutIds
import app.ui.download.DownloadFragment
import com.veltania.parallax.freewallpaper.common.eventbus.NavigateToDownloadFragment
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import org.robolectric.Robolectric
import wallpaper.player.VideoPlayerView
import widget.ParallaxView

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * Advances the main looper's clock by ms, running every task due within it; the 4 s default is
     * used right after the splash.
     */
    private fun idle(ms: Long = 4000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns v itself if it is a pager; otherwise it tries the children in order and returns the
     * first pager found below them, or null for a leaf that is not a pager.
     */
    private fun pager(v: View): ViewPager2? = v as? ViewPager2
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    @Test
    fun homeShowsBothTabsFromStoredRowsAndBackOnFirstPageAsksToExit() {
        val main = SplashFlow.run {} as FragmentActivity
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val tabs = home.childFragmentManager.fragments
        // single throws unless exactly one fragment of each tab's class exists, and ad entries are
        // dropped before the ids are compared with the stored rows.
        val ids = listOf(ParallaxFragment::class, LiveWallpaperFragment::class).map { cls ->
            val f = tabs.single { cls.isInstance(it) }
            (pager(f.requireView())!!.adapter as ParallaxAdapter).items().filter { !it.itemAds }.map { it.id }
        }
        val rows = runBlocking { DatabaseModule().provideDao(DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())).getAllWallpapers() }
        // The expected value is [ids of type 0 rows, ids of type 1 rows] in database order. For
        // example, rows a(0), b(1), c(0) give [[a, c], [b]], matched against the 3D and live tabs.
        assertEquals((0..1).map { t -> rows.filter { it.type == t }.map { it.id } }, ids)
        // Without this, two empty feeds over an empty table would pass the equality above.
        assertTrue(ids.all { it.isNotEmpty() })

        // Back on the first home page must ask before leaving, so the confirm dialog is expected
        // rather than an exit.
        main.onBackPressed()
        idle(100)
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogConfirm") as OptionDialogFragment
        // Its titleText is the confirming choice, after which the activity must be finishing.
        DataBindingUtil.getBinding<app.databinding.TextLinearBindingBase>(dialog.requireView())!!.titleText.performClick()
        assertTrue(main.isFinishing)
    }

    /** Selects home tab [tab] (0: 3D, 1: live) as a user does, and gives that tab's feed. */
    private fun feed(home: HomeFragment, tab: Int): ParallaxAdapter {
        DataBindingUtil.getBinding<MainScreenBaseBinding>(home.requireView())!!.pagerHome.currentItem = tab
        // The tab index picks the fragment class: 0 is ParallaxFragment and 1 is
        // LiveWallpaperFragment, matching the pager position set above.
        val cls = listOf(ParallaxFragment::class, LiveWallpaperFragment::class)[tab]
        return pager(home.childFragmentManager.fragments.single { cls.isInstance(it) }.requireView())!!.adapter as ParallaxAdapter
    }

    @Test
    fun feedPagesPlayTheirFirstItemAndOpenItsDetail() {
        val main = SplashFlow.run {} as FragmentActivity
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val dao = DatabaseModule().provideDao(DatabaseModule().provideDatabase(main.application))
        // Each pair is (frame holding the preview, button opening the detail) for tab 0 and tab 1
        // in turn.
        listOf(R.id.layoutParallax to R.id.imgAction, R.id.frame_video to R.id.img_info).forEachIndexed { tab, (frameId, actionId) ->
            val adapter = feed(home, tab)
            val first = adapter.items().first()
            // Re-reads all rows on each call, so the wait sees the cache path as soon as it is
            // stored; single throws if the feed's first id is not in the table.
            val cached = { runBlocking { dao.getAllWallpapers() }.single { it.id == first.id }.pathInCache }
            // Null until page 0 is bound and its frame has a child.
            val preview = { adapter.getRootView(0)?.findViewById<ViewGroup>(frameId)?.getChildAt(0) }
            // Null unless the frame's child is a VideoPlayerView whose player has a media item
            // loaded.
            val playing = { (preview() as? VideoPlayerView)?.exo?.currentMediaItem?.localConfiguration?.uri?.toString() }
            waitFor { cached().isNotEmpty() && if (tab == 0) preview() is ParallaxView else playing() != null }
            // The first page plays the file once cached, or streams its URL while the download runs.
            assertTrue(if (tab == 0) preview() is ParallaxView else playing()!!.endsWith(first.url.substringAfterLast('/')))
            adapter.getRootView(0)!!.findViewById<View>(actionId).performClick()
            idle(100)
            // nextStartedActivity removes the intent it returns, so each tab's round sees only its
            // own launch.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(listOf(ParallaxDetailActivity::class, DetailLiveActivity::class)[tab].java.name, started.component!!.className)
            // The wallpaper travels as a Serializable extra under the key "EXTRA_WALLPAPER"; only
            // its id is compared.
            assertEquals(first.id, (started.getSerializableExtra("EXTRA_WALLPAPER") as Wallpaper).id)
        }
    }

    @Test
    fun livePageTapOpensThePickerOnlyWhereLiveWallpapersCanBeSet() {
        val main = SplashFlow.run {} as FragmentActivity
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val adapter = feed(home, 1)
        val item = adapter.items().first()
        waitFor { item.pathInCache.isNotEmpty() && adapter.getRootView(0) != null }
        val prefs = WallpaperPreferences(main)
        // The round without the feature runs first and must start nothing; the round with it must
        // start the picker.
        for (offered in listOf(false, true)) {
            shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, offered)
            adapter.getRootView(0)!!.performClick()
            idle(100)
            // Consuming the intent here keeps the false round's expected null from hiding a start
            // in the true round.
            val started = shadowOf(main).nextStartedActivity
            if (!offered) assertNull(started) else {
                assertEquals(ComponentName(main, LiveWallpaperService::class.java), started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
                assertEquals(item.id, Gson().fromJson(prefs.previewVideoWallModel, Wallpaper::class.java).id)
                // Both the cached file path and the item's full URL must be stored for the service
                // before the picker opens.
                assertEquals(listOf(item.pathInCache, item.getUrlFull()), listOf(prefs.videoPathPreferences, prefs.videoUrlBackupPreferences))
            }
        }
    }

    /** The network goes away as the system reports it to [main]'s callbacks; its dialog must show. */
    private fun loseNetworkAndSeeTheDialog(main: FragmentActivity) {
        val cm = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        // The manager is made to report no active network before the callbacks are told of the
        // loss.
        cm.setDefaultNetworkActive(false)
        cm.setActiveNetworkInfo(null)
        // Every callback registered with the shadow manager gets onLost, as the system would
        // deliver it.
        cm.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(0)) }
        idle(100)
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogCheckNetwork") as NetworkDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun losingTheNetworkShowsTheNetworkDialog() {
        val main = SplashFlow.run {} as FragmentActivity
        idle()
        loseNetworkAndSeeTheDialog(main)
    }

    @Test
    fun recreatedMainStillOpensDownloadsThatBackLeavesAndFollowsTheNetwork() {
        val first = SplashFlow.run {} as MainActivity
        // The splash's main activity is taken through pause, stop and destroy, so only the rebuilt
        // one below stays live.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(first); callActivityOnStop(first); callActivityOnDestroy(first) }
        // a rotation rebuilds the main screen from its saved state
        val screen = Robolectric.buildActivity(MainActivity::class.java, first.intent).setup().recreate()
        // A var, because each recreate below hands back a new activity instance.
        var main = screen.get()
        idle()
        // Opening downloads through the event bus, not a tap, checks that the recreated activity
        // still receives the event.
        EventBusHelper.post(NavigateToDownloadFragment())
        idle(1000)
        assertTrue(main.supportFragmentManager.findFragmentById(LayoutIds.mainContainer) is DownloadFragment)
        // rebuilt from saved state, the downloads page still lists downloads, not favorites
        main = screen.recreate().get()
        idle(1000)
        val page = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single().childFragmentManager.fragments.filterIsInstance<ParallaxLibraryFragment>().single()
        // The empty downloads text tells the downloads page apart from the favorites page, which
        // shares the same fragment class.
        assertEquals(main.getString(R.string.no_download_here), DataBindingUtil.getBinding<LottieRecyclerBindingBase>(page.requireView())!!.titleText.text.toString())
        // Back from downloads must return the main container to HomeFragment.
        main.onBackPressed()
        idle(1000)
        assertTrue(main.supportFragmentManager.findFragmentById(LayoutIds.mainContainer) is HomeFragment)
        loseNetworkAndSeeTheDialog(main)
        // a network dialog rebuilt from saved state still opens the downloads
        main = screen.recreate().get()
        idle(1000)
        // The dialog must come back from saved state under the same tag after the recreate.
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogCheckNetwork") as NetworkDialogFragment
        // The dialog's row is the action that opens downloads.
        DataBindingUtil.getBinding<app.databinding.InfoRowBinding>(dialog.requireView())!!.row.performClick()
        idle(1000)
        assertTrue(main.supportFragmentManager.findFragmentById(LayoutIds.mainContainer) is DownloadFragment)
    }

    @Test
    fun settingsFromHomeFlipsTheNotificationPref() {
        val main = SplashFlow.run {} as FragmentActivity
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        DataBindingUtil.getBinding<MainScreenBaseBinding>(home.requireView())!!.listMore.performClick()
        idle(1000)
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val switch = DataBindingUtil.getBinding<FragmentSettingBinding>(settings.requireView())!!.switchToggle
        // Mode 0 is Context.MODE_PRIVATE; "wallpaper" is the file that the switch's value is read
        // from.
        val prefs = main.getSharedPreferences("wallpaper", 0)
        // Defaults to true when nothing is stored yet, and the switch must show the same value.
        val before = prefs.getBoolean("on_notify", true)
        assertEquals(before, switch.isChecked)
        switch.performClick()
        // Read right after the click without idling the looper, so the preference must be written
        // during the click itself.
        assertEquals(!before, prefs.getBoolean("on_notify", true))
    }
}
