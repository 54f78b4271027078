/*
 * Holds helpers shared by the library, live and main-screen tests, plus a test of the favorites
 * list. waitFor alternates 100 ms of main-looper time with a 20 ms real sleep, so work on other
 * threads can land. It stops at the first true check or after about 10 s of wall time without
 * failing, and callers assert afterwards. openDetail builds a detail activity with the wallpaper
 * extra and runs setup. connectWifi marks the active network as Wi-Fi, and listed reloads a
 * LibraryWallViewModel list and returns its ids. The test likes an item on the detail screen, sees
 * it in favorites, then unlikes it through the view model and sees the list empty.
 */
package library

import android.content.Context
import android.app.Activity
import android.content.Intent
import preview.PreviewNavigator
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

/** Runs the main looper, letting the database threads work, until done() holds or 10 s have passed. */
internal fun waitFor(done: () -> Boolean) {
    // The deadline is wall-clock time, not looper time, so at 20 ms of sleep per round there are
    // at most about 500 rounds.
    val end = System.currentTimeMillis() + 10000
    // done() is checked before any idling, so a condition that already holds returns without
    // advancing the looper.
    while (!done() && System.currentTimeMillis() < end) {
        // Advances the looper clock by 100 ms, running every task that falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Real time for database and network threads, which do not advance with the looper clock.
        Thread.sleep(20)
    }
}

/** The detail screen of [item], opened with the intent that PreviewNavigator.open starts. */
internal fun <T : Activity> openDetail(screen: Class<T>, item: Wallpaper): T = RuntimeEnvironment.getApplication().let { app ->
    Robolectric.buildActivity(screen, Intent(app, screen).putExtra(PreviewNavigator.EXTRA_WALLPAPER, item)).setup().get()
}

/** Gives the active network Wi-Fi, as the detail screens' download buttons act only with a connected network. */
internal fun connectWifi() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Starts from an empty capabilities object; only the Wi-Fi transport is added.
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Binds the capabilities to whichever network the manager reports as active, so a lookup for
    // the active network returns them.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** The ids of a library list (favorites or downloads) as FavoriteFragment's and DownloadFragment's pages load it. */
internal fun listed(vm: LibraryWallViewModel, type: ScreenType): List<String> {
    // Clearing first lets the wait tell a fresh load from the previous one; without it, an earlier
    // list would end the wait at once.
    vm.wallpapers.value = null
    vm.loadWallpapers(type)
    waitFor { vm.wallpapers.value != null }
    // If no load arrives within waitFor's 10 s, the !! fails the test here.
    return vm.wallpapers.value!!.map { it.id }
}

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = DatabaseModule().provideDao(DatabaseModule().provideDatabase(app))

    @Test
    fun likeFromDetailShowsInFavoritesAndUnlikeRemovesIt() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val item = Wallpaper(id = "ocean", url = "https://cdn.example/parallax3d/ocean")
        val activity = openDetail(ParallaxDetailActivity::class.java, item)
        // The row appears only once the screen has stored the item, and the like below needs it in
        // place.
        waitFor { runBlocking { dao.isExists("ocean") } != null }
        val vm = ViewModelProvider(activity)[LibraryWallViewModel::class.java]
        // A baseline read, so the later non-empty list is shown to come from the like.
        assertEquals(emptyList<String>(), listed(vm, ScreenType.FAVORITE))

        // leftIcon is the detail screen's like button.
        activity.binding.controlDetailInclude.leftIcon.performClick()
        waitFor { runBlocking { dao.getIsFavorite("ocean") } == 1 }
        assertEquals(listOf("ocean"), listed(vm, ScreenType.FAVORITE))

        // Takes the single row the last listed call left in the view model, so it must follow the
        // FAVORITE load above.
        vm.updateFavorite(vm.wallpapers.value!!.single(), false) // the library page's unlike
        waitFor { runBlocking { dao.getIsFavorite("ocean") } == 0 }
        assertEquals(emptyList<String>(), listed(vm, ScreenType.FAVORITE))
    }
}
