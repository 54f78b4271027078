/*
 * Drives the downloads library through its screens under Robolectric. One test walks from the home
 * screen through settings into the downloads page and deletes a seeded item. The other presses
 * download on a 3D detail screen and reads the downloads list back through LibraryWallViewModel.
 * Both use the class's dao to seed rows and poll the downloaded and favorite flags, and they rely
 * on waitFor, openDetail, connectWifi and listed from LibraryTest to step the main looper until
 * database work on other threads shows. The first test stops StubServer in finally, so a failing
 * assertion does not leave the server running.
 */
package library

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FooterInfoBinding
import app.databinding.FragmentSettingBinding
import app.databinding.LottieRecyclerBindingBase
import app.databinding.MainScreenBaseBinding
import app.home.HomeFragment
import app.parallax.ui.ParallaxLibraryAdapter
import app.parallax.ui.ParallaxLibraryFragment
import app.ui.ActionDialogFragment
import app.ui.download.DownloadFragment
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import launch.SplashFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import settings.SettingFragment
import stubserver.StubServer
import java.time.Duration

/**
 * Conscrypt is turned off for this class, so Robolectric uses the JVM's own security providers.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built for each test instance from DatabaseModule's two providers; the tests only seed rows
     * through it and read back the flags that the screens change.
     */
    private val dao = DatabaseModule().provideDao(DatabaseModule().provideDatabase(app))

    @Test
    fun deleteFromDownloadsClearsTheFlag() {
        StubServer.start()
        try {
            // The cast fails the test at once if the splash flow ends on anything but
            // MainActivity.
            val main = SplashFlow.run {} as MainActivity
            waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment } }
            // The row is both a favorite and a download, so after the delete the test can check
            // that only the downloaded flag went to 0 while favorite stayed 1.
            runBlocking { dao.insert(Wallpaper(id = "lake", url = "https://cdn.example/parallax3d/lake", favorite = 1, downloaded = 1, pathInCache = "lake")) }
            val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            // The !! fails the test if the home view carries no MainScreenBaseBinding.
            DataBindingUtil.getBinding<MainScreenBaseBinding>(home.requireView())!!.listMore.performClick()
            // A full second of looper time lets the transaction to settings run, because single()
            // below throws on zero or several SettingFragments.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
            DataBindingUtil.getBinding<FragmentSettingBinding>(settings.requireView())!!.btnDownload.performClick()
            // Assigned inside the waitFor lambda below, because the library page exists only once
            // the nested transactions have run.
            lateinit var page: ParallaxLibraryFragment
            // Each step of the chain can be null: no DownloadFragment yet, no library page inside
            // it, or no bound row at position 0. Then the chain yields null, and == true turns
            // that into false so polling goes on until the seeded row is on screen.
            waitFor {
                settings.childFragmentManager.fragments.filterIsInstance<DownloadFragment>().singleOrNull()?.childFragmentManager
                    ?.fragments?.filterIsInstance<ParallaxLibraryFragment>()?.singleOrNull()?.also { page = it }
                    ?.let { DataBindingUtil.getBinding<LottieRecyclerBindingBase>(it.requireView())!!.listView.findViewHolderForAdapterPosition(0) != null } == true
            }
            val list = DataBindingUtil.getBinding<LottieRecyclerBindingBase>(page.requireView())!!.listView
            (list.findViewHolderForAdapterPosition(0) as ParallaxLibraryAdapter.ParallaxViewHolder).binding.container.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is looked up in the page's parent manager, which is DownloadFragment's
            // child manager. The cast fails if no fragment carries the tag.
            val dialog = page.parentFragmentManager.findFragmentByTag("DeleteRingDialog") as ActionDialogFragment
            // The footer's titleText is the dialog's confirming action.
            DataBindingUtil.getBinding<FooterInfoBinding>(dialog.requireView())!!.titleText.performClick()
            waitFor { runBlocking { dao.getIsDownloaded("lake") } == 0 }
            // Both flags are read in one blocking call; the expected order is [downloaded,
            // favorite], so [0, 1] means only the download was cleared.
            assertEquals(listOf(0, 1), runBlocking { listOf(dao.getIsDownloaded("lake"), dao.getIsFavorite("lake")) })
            // The row leaves the list only after the database change reaches the page, so this is
            // polled too.
            waitFor { list.childCount == 0 }
            assertEquals(0, list.childCount)
        } finally {
            StubServer.stop()
        }
    }

    @Test
    fun downloadFromDetailShowsInDownloads() {
        // Must come before openDetail, so the screen finds the test WorkManager in place.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        connectWifi()

        // No flags are set on the item, so the downloads list must be empty before the button is
        // pressed.
        val item = Wallpaper(id = "forest", url = "https://cdn.example/parallax3d/forest")
        val activity = openDetail(ParallaxDetailActivity::class.java, item)
        // The test never inserts "forest" itself, so this waits for the screen to store the row
        // before the list is read.
        waitFor { runBlocking { dao.isExists("forest") } != null }
        // Scoped to the detail activity, so this is the same view model instance the screen would
        // get from the same provider.
        val vm = ViewModelProvider(activity)[LibraryWallViewModel::class.java]
        assertEquals(emptyList<String>(), listed(vm, ScreenType.DOWNLOAD))

        // This titleText is the detail screen's download button.
        activity.binding.controlDetailInclude.titleText.performClick()
        waitFor { activity.savedLiveData.value == true }
        // The first wait only shows the save finished; the list is then reloaded until the row
        // appears in it.
        waitFor { listed(vm, ScreenType.DOWNLOAD).isNotEmpty() }
        assertEquals(listOf("forest"), listed(vm, ScreenType.DOWNLOAD))
    }
}
