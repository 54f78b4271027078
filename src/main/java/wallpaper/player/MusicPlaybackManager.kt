/*
 * Plays one of three bundled audio resources on repeat through an ExoPlayer and remembers which
 * track and position to return to. saveState writes to one of two preference slots: stopPlayback
 * uses the app slot and suspendPlayback the service slot; restoreSong and playOnService read each
 * back. Releasing marks the player for recreation, so every play path calls recreatePlayerIfNeeded
 * first. isPlaying reports this class's own playing flag, and MusicPlayChangeEvent is posted with
 * false when playback starts and with true from stopPlayback.
 */
package wallpaper.player

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.ExoPlayer
import app.core.AppLogger
import app.core.DimenIds
import app.core.EventBusHelper
import app.preferences.WallpaperPreferences
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MusicPlaybackManager @Inject constructor(
    private val context: Context,
    private var player: ExoPlayer,
    private val appPref: WallpaperPreferences,
) : Player.Listener {

    /**
     * Index into resourceIds, not a resource id, seeded in init from the app slot's saved index
     * and exposed through getCurrentIndexLiveData.
     */
    private val currentIndex = MutableLiveData(0)

    /**
     * Saved indexes refer to positions in this list, so reordering it changes which track a saved
     * index restores.
     */
    private val resourceIds = listOf(
        DimenIds.firstSong,
        DimenIds.thirdSong,
        DimenIds.secondSong)
    /**
     * Set on release; ExoPlayer cannot be reused after release, so the next play path builds a new
     * one.
     */
    private var needsRecreate = false

    init {

        // Each new player needs this registration again, which recreatePlayerIfNeeded does.
        player.addListener(this)

        currentIndex.value = appPref.musicPlayerCurrentAppIndex
    }


    /**
     * An android.resource URI built from the package name and numeric id lets MediaItem load a
     * bundled resource.
     */
    private fun buildResourceUri(resId: Int): Uri {
        return Uri.parse("android.resource://${context.packageName}/$resId")
    }

    /**
     * Marks playing and posts the start event before the seek; an out-of-range index only logs and
     * leaves state untouched.
     */
    private fun resumeSavedSong(index: Int, position: Long, action: String) {
        if (index >= 0 && index < resourceIds.size) {
            playing = true
            EventBusHelper.post(com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent(false))
            seekToSavedPosition(index, position, action)
        } else {
            AppLogger.debug("Invalid index or resource not available for saved song at index $index.")
        }
    }

    private fun recreatePlayerIfNeeded() {
        if (needsRecreate) {
            // Built with default builder settings, not from the injected instance's configuration.
            player = ExoPlayer.Builder(context).build()
            player.addListener(this)
            needsRecreate = false
        }
    }


    /**
     * Opens and closes a file descriptor as a probe; only NotFoundException counts as missing, and
     * any other exception propagates.
     */
    private fun isResourceAvailable(resId: Int): Boolean {
        return try {
            context.resources.openRawResourceFd(resId).close()
            true
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    /**
     * Seeks to the saved position for a specific index.
     */
    private fun seekToSavedPosition(index: Int, position: Long, action: String) {
        // Stored before the range check, so even an invalid index becomes the current one.
        currentIndex.value = index // Set the current index value
        if (index >= 0 && index < resourceIds.size && isResourceAvailable(resourceIds[index])) {
            prepareResource(resourceIds[index])
            // The seek comes after prepare, so the position applies to the media item just set.
            player.seekTo(position)
            // Any other action leaves the track prepared at the saved position without calling
            // play().
            if (action == "play") player.play()
            EventBusHelper.post(com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent(false))

        } else {
            AppLogger.debug("Invalid index or resource not available for song at index $index.")
        }
    }

    /**
     * Reads the app slot; play=true forces playback, otherwise the saved state decides, and
     * anything but "play" does nothing, not even prepare.
     */
    fun restoreSong(play: Boolean = false) {
        recreatePlayerIfNeeded()

        val savedIndex = appPref.musicPlayerCurrentAppIndex
        val savedPosition = appPref.musicPlayerCurrentAppTime
        val action = if (play) "play" else appPref.musicPlayerAppState
        if (action == "play") resumeSavedSong(savedIndex, savedPosition, action)
    }

    /**
     * Like restoreSong but reads the service slot and posts no start event itself; player
     * IllegalStateExceptions are logged and swallowed.
     */
    fun playOnService(play: Boolean = false) {
        try {
            recreatePlayerIfNeeded()
            val savedIndex = appPref.musicPlayerCurrentServiceIndex
            val savedPosition = appPref.musicPlayerCurrentServiceTime
            val action = if (play) "play" else appPref.musicPlayerServiceState
            if (action == "play" && savedIndex >= 0 && savedIndex < resourceIds.size) {

                seekToSavedPosition(savedIndex, savedPosition, action)
                playing = true
            }
        } catch (e: IllegalStateException) {
            AppLogger.error(e, "playOnService Error")
        }

    }

    /**
     * Prepares the player with a resource.
     */
    private fun prepareResource(resId: Int) {
        if (!isResourceAvailable(resId)) {
            AppLogger.debug("Resource ID $resId does not exist.")
            // The early return leaves whatever media item was set before.
            return
        }
        player.setMediaItem(MediaItem.fromUri(buildResourceUri(resId)))
        player.prepare()
        player.setRepeatMode(1) // repeat all
    }

    /**
     * Stops playback.
     */
    fun stopPlayback(action: String? = null) {
        // Saves into the app slot, releases, then posts the stop event.
        releasePlayer(action, true, false)
        EventBusHelper.post(com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent(true))
    }

    fun suspendPlayback(action: String?) {
        // Saves into the service slot and releases without posting any event.
        releasePlayer(action, false, true)
    }

    private fun releasePlayer(action: String?, updateAppState: Boolean, toService: Boolean) {

        // saveState reads the player's position and the playing flag, so it must run before
        // release and before playing is cleared below.
        saveState(toService)

        try {
            player.release()

        } catch (e: IllegalStateException) {
            AppLogger.debug("Player is already released.")
        }
        playing = false
        // Makes the next restoreSong, playOnService or resume build a new player.
        needsRecreate = true
    }


    /**
     * Retrieves the current playback position.
     */
    private fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    /**
     * Records what this class requested; the player's own playback state is never consulted.
     */
    private var playing = false

    fun isPlaying(): Boolean {
        return playing
    }

    /**
     * Re-prepares the current track with no seek, so playback starts from the media item's default
     * position rather than a saved one; a null or out-of-range index does nothing.
     */
    fun resume() {

        recreatePlayerIfNeeded()
        val savedIndex = currentIndex.value

        if (savedIndex != null && savedIndex >= 0 && savedIndex < resourceIds.size) {
            prepareResource(resourceIds[savedIndex])
            player.play()
            playing = true
            EventBusHelper.post(com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent(false))
        }
    }

    fun saveState(toService: Boolean) {
        // A null LiveData value falls back to track 0.
        val listenedIndex = currentIndex.value ?: 0
        val currentTime = getCurrentPosition()
        // For example, after resume playing is true, so "play" is saved, and restoreSong later
        // treats that as a request to start.
        val state = if (isPlaying()) "play" else "pause"
        if (toService) {
            appPref.musicPlayerCurrentServiceIndex = listenedIndex
            appPref.musicPlayerCurrentServiceTime = currentTime
            appPref.musicPlayerServiceState = state
        } else {
            appPref.musicPlayerCurrentAppIndex = listenedIndex
            appPref.musicPlayerCurrentAppTime = currentTime
            appPref.musicPlayerAppState = state

        }

    }

    /**
     * Returns the mutable instance itself, so observers and writers share this manager's state.
     */
    fun getCurrentIndexLiveData(): MutableLiveData<Int> = currentIndex
}
