package library

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity
import com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = DatabaseModule().provideDao(DatabaseModule().provideDatabase(app))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The downloads list as DownloadFragment's pages load it. */
    private fun downloads(vm: LibraryWallViewModel): List<String> {
        vm.wallpapers.value = null
        vm.loadWallpapers(ScreenType.DOWNLOAD)
        waitFor { vm.wallpapers.value != null }
        return vm.wallpapers.value!!.map { it.id }
    }

    @Test
    fun downloadFromDetailShowsInDownloads() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The download button acts only with a connected network.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val item = Wallpaper(id = "forest", url = "https://cdn.example/parallax3d/forest")
        val activity = Robolectric.buildActivity(ParallaxDetailActivity::class.java,
            Intent(app, ParallaxDetailActivity::class.java).putExtra("EXTRA_WALLPAPER", item)).setup().get()
        waitFor { runBlocking { dao.isExists("forest") } != null }
        val vm = ViewModelProvider(activity)[LibraryWallViewModel::class.java]
        assertEquals(emptyList<String>(), downloads(vm))

        activity.binding.controlDetailInclude.titleText.performClick()
        waitFor { activity.savedLiveData.value == true }
        waitFor { downloads(vm).isNotEmpty() }
        assertEquals(listOf("forest"), downloads(vm))
    }
}
