package wallpaper.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.e_2
import androidx.lifecycle.s_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.f_2
import app.core.AppLogger
import app.databinding.PlayerBinding
import b2.c0_2
import b2.n_2
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import f1.w_2
import java.io.File
import l1.l_2
import m1.c_2
import m1.p_2
import m1.r_2
import o1.m_2
import y1.d0_2
import y1.v0_2

class VideoPlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    e_2 {

    /**
     * Buffer sizes in ms: at least 5000, at most 7000, 700 before starting, and 1000 after a
     * rebuffer.
     */
    private val DEFAULT_MIN_BUFFER_MS = 1000 * 5
    private val DEFAULT_MAX_BUFFER_MS = 1000 * 7
    private val DEFAULT_BUFFER_FOR_PLAYBACK_MS = 100 * 7
    private val DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 1000

    private val renderersFactory = m_2(context)
        .l(0)
        .k(true) // Optional for decoder fallback

    private val loadControl = f_2.b_2()
        .c(true)
        .b(DEFAULT_MIN_BUFFER_MS,
            DEFAULT_MAX_BUFFER_MS,
            DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
        .a()

    private val sourceFactory: c0_2 = n_2(context)

    /**
     * Lazy, but setupPlayerView touches it during init, so it is built whenever the view is
     * constructed.
     */
    private val player: ExoPlayer  by lazy {
        ExoPlayer.b_2(context)
            .t(sourceFactory)
            .q(renderersFactory)
            .p(loadControl)
            .h()
    }

    /**
     * Must stay above init. Properties initialise in declaration order, and setupPlayerView uses
     * binding.
     */
    private val binding: PlayerBinding =
        PlayerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupPlayerView()
    }

    private fun setupPlayerView() {
        binding.playerView.setPlayer(player)
        binding.playerView.useController = false
        // Playback starts by itself once prepared. Repeat mode 1 loops the clip.
        player.setPlayWhenReady(true)
        player.setRepeatMode(1) // repeat all
    }

    private fun playMediaSource(mediaSource: d0_2) {
        player.a(mediaSource)
        player.c()
        player.play()
    }

    override fun e(owner: s_2) {
        super.e(owner)
        play2()
        AppLogger.instance.info("VideoPlayer video player resume")
    }

    override fun g(owner: s_2) {
        super.g(owner)

        pause2()
        AppLogger.instance.info("VideoPlayer video player pause")
    }

    fun getExo(): ExoPlayer {
        return player
    }

    fun pause2() {
        player.pause()
    }

    fun play2() {
        player.play()
    }

    /**
     * Plays the wallpaper video from its local cache path, or streams it when no local copy exists.
     */
    fun playWallpaper(wall: Wallpaper) {

        // A non-empty path is played as a local file. Whether the file exists is only logged, not
        // checked.
        if (wall.pathInCache.isNotEmpty()) {
            val mediaItem = w_2.c(wall.pathInCache)
            AppLogger.instance.info("VideoPlayer livestatus play local ${File(wall.pathInCache).exists()}")

            val mediaSource = y1.r_2(context)
                // This is the MediaSource representing the media to be played:
                .f(mediaItem)


            playMediaSource(mediaSource)

        } else {

            AppLogger.instance.info("VideoPlayer play online ${wall.getUrlFull()}")

            val mediaItem = w_2.c(wall.getUrlFull())

            // The stream is read through the on-disk cache below, with reads falling back to the
            // network source.
            val cacheDataSourceFactory = c_2.c_3()
                .c(cache)
                .e(l_2.a_2(context))
                .d(2)


            val mediaSource = v0_2.b_2(cacheDataSourceFactory)
                // This is the MediaSource representing the media to be played:
                .f(mediaItem)

            player.a(mediaSource)
            player.c()
            player.play()
        }


    }

    /**
     * Releases the player to free resources.
     */
    fun releasePlayer() {
        // The lazy player is never rebuilt, so after release this view cannot play again.
        player.release()
    }

    override fun onDestroy(owner: s_2) {
        super.onDestroy(owner)
        releasePlayer()
        AppLogger.instance.info("VideoPlayer video player release")
    }

    override fun onStop(owner: s_2) {
        super.onStop(owner)
        AppLogger.instance.info("VideoPlayer video player stop")
    }

    /**
     * Lazy, so the cache directory is only opened when a wallpaper is streamed. It lives in
     * cacheDir/cache_file and is sized by CACHE_SIZE.
     */
    private val cache: r_2 by lazy {
        r_2(
            context.cacheDir.resolve("cache_file"),
            p_2(CACHE_SIZE),
            k1.c_2(context)
        )
    }

    companion object {
        /**
         * 200 * 1024 * 1024 = 209,715,200 bytes.
         */
        private const val CACHE_SIZE: Long = 200L * 1024 * 1024 // 200 MB
    }

}
