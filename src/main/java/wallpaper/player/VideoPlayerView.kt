/*
 * A FrameLayout that inflates a player layout and shows wallpaper video on an ExoPlayer with short
 * buffers, decoder fallback and no on-screen controls. As a DefaultLifecycleObserver it plays on
 * resume, pauses on pause, and on destroy releases the player and, if it was ever opened, the disk
 * cache. playWallpaper plays pathInCache directly when it is non-empty; otherwise it streams the
 * full URL through a CacheDataSource backed by SimpleCache, so streamed bytes are kept on disk.
 * The owner must register the view with a lifecycle for these callbacks to run.
 */
package wallpaper.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DefaultLoadControl
import app.core.AppLogger
import app.databinding.PlayerBinding
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import androidx.media3.common.MediaItem
import java.io.File
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class VideoPlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    DefaultLifecycleObserver {

    /**
     * Buffer targets in ms: 5000 minimum, 7000 maximum, 700 before starting playback and 1000
     * after a rebuffer.
     */
    private val DEFAULT_MIN_BUFFER_MS = 1000 * 5
    private val DEFAULT_MAX_BUFFER_MS = 1000 * 7
    private val DEFAULT_BUFFER_FOR_PLAYBACK_MS = 100 * 7
    private val DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 1000

    private val renderersFactory = DefaultRenderersFactory(context)
        .setExtensionRendererMode(0)
        .setEnableDecoderFallback(true) // Optional for decoder fallback

    /**
     * Time thresholds take priority over size, so buffering follows these durations.
     */
    private val loadControl = DefaultLoadControl.Builder()
        .setPrioritizeTimeOverSizeThresholds(true)
        .setBufferDurationsMs(DEFAULT_MIN_BUFFER_MS,
            DEFAULT_MAX_BUFFER_MS,
            DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
        .build()

    private val sourceFactory: TrackSelector = DefaultTrackSelector(context)

    /**
     * Built on first access, which happens in init through setupPlayerView, so the player exists
     * as soon as the view does.
     */
    private val player: ExoPlayer  by lazy {
        ExoPlayer.Builder(context)
            .setTrackSelector(sourceFactory)
            .setRenderersFactory(renderersFactory)
            .setLoadControl(loadControl)
            .build()
    }

    private val binding: PlayerBinding =
        PlayerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initializers and init blocks run in declaration order, so binding is already
     * inflated here; moving this above binding would reach an uninitialized property.
     */
    init {
        setupPlayerView()
    }

    private fun setupPlayerView() {
        binding.playerView.setPlayer(player)
        binding.playerView.useController = false
        // With playWhenReady set, playback starts once a prepared source has buffered enough.
        player.setPlayWhenReady(true)
        player.setRepeatMode(1) // repeat all
    }

    /**
     * Used only by the local branch; the streaming branch repeats these calls inline.
     */
    private fun playMediaSource(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
        player.prepare()
        player.play()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        play()
        AppLogger.info("VideoPlayer video player resume")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        pause()
        AppLogger.info("VideoPlayer video player pause")
    }

    /**
     * Exposes the same instance, so callers can control or release it from outside the view.
     */
    val exo: ExoPlayer
        get() = player

    fun pause() {
        player.pause()
    }

    fun play() {
        player.play()
    }

    /**
     * Plays the wallpaper video from its local cache path, or streams it when no local copy exists.
     */
    fun playWallpaper(wall: Wallpaper) {

        // An empty path selects streaming; a non-empty path is played as given, and the log shows
        // whether the file actually exists.
        if (wall.pathInCache.isNotEmpty()) {
            val mediaItem = MediaItem.fromUri(wall.pathInCache)
            AppLogger.info("VideoPlayer livestatus play local ${File(wall.pathInCache).exists()}")

            val mediaSource = androidx.media3.exoplayer.source.DefaultMediaSourceFactory(context)
                // This is the MediaSource representing the media to be played:
                .createMediaSource(mediaItem)


            playMediaSource(mediaSource)

        } else {

            AppLogger.info("VideoPlayer play online ${wall.getUrlFull()}")

            val mediaItem = MediaItem.fromUri(wall.getUrlFull())

            // Reading cache here opens it lazily on first streaming use, which sets cacheOpened.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                .setFlags(2)


            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                // This is the MediaSource representing the media to be played:
                .createMediaSource(mediaItem)

            player.setMediaSource(mediaSource)
            player.prepare()
            player.play()
        }


    }

    /**
     * Releases the player to free resources.
     */
    fun releasePlayer() {
        // The lazy delegate keeps returning this released instance, so release is final for the
        // view.
        player.release()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePlayer()
        // The flag avoids touching the lazy cache, which would otherwise create a SimpleCache only
        // to release it.
        if (cacheOpened) cache.release()
        AppLogger.info("VideoPlayer video player release")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Only logs; pausing is handled by onPause.
        AppLogger.info("VideoPlayer video player stop")
    }

    /**
     * Set at the start of the cache initializer, so it is true once creation of the SimpleCache
     * has begun.
     */
    private var cacheOpened = false

    private val cache: SimpleCache by lazy {
        cacheOpened = true
        // Stores data under cacheDir/cache_file, evicts least recently used content beyond
        // CACHE_SIZE, and keeps its index in a StandaloneDatabaseProvider.
        SimpleCache(
            context.cacheDir.resolve("cache_file"),
            LeastRecentlyUsedCacheEvictor(CACHE_SIZE),
            androidx.media3.database.StandaloneDatabaseProvider(context)
        )
    }

    companion object {
        /**
         * 200 * 1024 * 1024 = 209,715,200 bytes.
         */
        private const val CACHE_SIZE: Long = 200L * 1024 * 1024 // 200 MB
    }

}
