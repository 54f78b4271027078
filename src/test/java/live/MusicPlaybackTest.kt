/*
 * Exercises MusicPlaybackManager against a real ExoPlayer and WallpaperPreferences. Restoring with
 * play requested starts playback at the saved index. Stopping with "pause" keeps the saved index
 * and time and leaves the saved state as "play". A saved "pause" state keeps restoreSong from
 * playing, and a fresh manager with a saved index of 5 does not play on resume.
 */
package live

import androidx.media3.exoplayer.ExoPlayer
import app.preferences.WallpaperPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import wallpaper.player.MusicPlaybackManager

@RunWith(RobolectricTestRunner::class)
class MusicPlaybackTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun playsPausesAndRestoresSavedSongAndPosition() {
        val prefs = WallpaperPreferences(context)
        // Index 2 and time 500 are the values the assertions below expect to survive stopPlayback
        // unchanged.
        prefs.musicPlayerCurrentAppIndex = 2
        prefs.musicPlayerCurrentAppTime = 500
        val music = MusicPlaybackManager(context, ExoPlayer.Builder(context).build(), prefs)

        music.restoreSong(play = true)
        ShadowLooper.idleMainLooper()
        assertTrue(music.isPlaying())
        assertEquals(2, music.getCurrentIndexLiveData().value)

        music.stopPlayback("pause")
        assertFalse(music.isPlaying())
        assertEquals(2, prefs.musicPlayerCurrentAppIndex)
        assertEquals(500L, prefs.musicPlayerCurrentAppTime)
        assertEquals("play", prefs.musicPlayerAppState)

        // a saved "pause" state is not resumed
        prefs.musicPlayerAppState = "pause"
        music.restoreSong()
        assertFalse(music.isPlaying())

        // a saved song index out of range resumes nothing
        prefs.musicPlayerCurrentAppIndex = 5
        MusicPlaybackManager(context, ExoPlayer.Builder(context).build(), prefs).run { resume(); assertFalse(isPlaying()) }
    }
}
