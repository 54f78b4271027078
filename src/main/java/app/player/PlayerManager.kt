/*
 * Wraps an ExoPlayer for progressive playback of local files, content URIs and https streams, with
 * https data going through a disk cache that every instance shares. Instances come only from
 * createPlayer, which runs setup to build the player. After that, load turns a path into a media
 * source, and setSurface, addListener, play and pause act on the current player. Most player calls
 * go through runOnMainThread, and every public method is synchronized on the instance. The
 * released flag links release and load: load rebuilds a released player before use, and setSurface
 * and isActive check the flag.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import app.cache.CacheKeyProvider
import app.core.StringIds
import app.media.runOnMainThread
import app.media.VideoFileExporter
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import extensions.isNullOrBlank
import androidx.media3.common.Player
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import java.io.File
import androidx.media3.datasource.ContentDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class PlayerManager private constructor() {

    /**
     * Null until the block in setup assigns it, so every use goes through ?. except requirePlayer.
     */
    private var player: ExoPlayer? = null
    /**
     * Set by a full release and cleared by load or by a restarting release.
     */
    private var released = false
    /**
     * Holds exactly the listeners added through addListener, so clearListeners can detach them
     * from the player.
     */
    private val listeners: MutableList<Player.Listener> = mutableListOf()
    /**
     * Kept so that restarts and loads after a release rebuild the player with the same type.
     */
    private var playerType = PlayerType.NORMAL

    companion object Factory {

        /**
         * Shared by all instances and built on the first https load; nothing here closes it.
         */
        private var cache: SimpleCache? = null

        private fun createCache(context: Context): SimpleCache {
            val databaseProvider = androidx.media3.database.StandaloneDatabaseProvider(context)
            val cacheDir: File = VideoFileExporter.getCachedVideoDir()
            // 300L * 1024 * 1024 = 314,572,800 bytes; above that, the least recently used content
            // is evicted.
            val evictor = androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor(300L * 1024 * 1024)
            return SimpleCache(
                cacheDir,
                evictor,
                databaseProvider,
                CacheKeyProvider.getKey(),
                true,
                true
            )
        }

        /**
         * Synchronized on the companion, so instances racing on their first https load still
         * create only one cache.
         */
        @Synchronized
        private fun getOrCreateCache(context: Context): SimpleCache =
            cache ?: createCache(context).also { cache = it }

        /**
         * The private constructor makes this the only way to get an instance, and the returned one
         * has already run setup.
         */
        @Synchronized
        fun createPlayer(
            context: Context,
            type: PlayerType = PlayerType.NORMAL
        ) = PlayerManager().apply { setup(context, type) }
    }


    @Synchronized
    fun release(
        isRestart: Boolean = false,
        context: Context? = null
    ) {
        // Returns only when already released, unless this is a restart with a context. A restart
        // always tears down and rebuilds. A restart with a null context acts like a plain release.
        if (released && (!isRestart || context == null)) return

        try {
            clearListeners()
            clearSurface()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isRestart && context != null) {
            setup(context, playerType)
        }

        // Stays false after a rebuilt player and becomes true otherwise; for example,
        // release(true, null) ends with released = true.
        released = !(isRestart && context != null)
    }

    @Synchronized
    private fun clearListeners() {
        // Removal and clearing happen in one block, so the list and the player's listeners stay
        // matched.
        runOnMainThread {
            listeners.forEach { player?.removeListener(it) }
            listeners.clear()
        }
    }

    @Synchronized
    private fun createExoPlayer(
        context: Context,
        type: PlayerType
    ): ExoPlayer =
        ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(context).setExtensionRendererMode(0).setEnableDecoderFallback(true)
            )
            .setLoadControl(buildLoadControl(type))
            .setUseLazyPreparation(true)
            .setTrackSelector(
                DefaultTrackSelector(
                    context,
                    androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.Factory()
                )
            )
            .setSeekForwardIncrementMs(10_000)
            .setSeekBackIncrementMs(10_000)
            .build()
            .apply {
                val audioAttributes = androidx.media3.common.AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(3)
                // setAllowedCapturePolicy is only available from API 30, hence the guard.
                if (Build.VERSION.SDK_INT >= 30)
                    audioAttributes.setAllowedCapturePolicy(1)
                setAudioAttributes(audioAttributes.build(), false)
                // Players start muted, and nothing in this class raises the volume.
                setVolume(0f)
                setRepeatMode(2)
            }

    @Synchronized
    private fun createHttpFactory(context: Context): DataSource.Factory =
        androidx.media3.datasource.DefaultHttpDataSource
            .Factory()
            .setUserAgent(getUserAgent(context))
            .setAllowCrossProtocolRedirects(true)
            .let {
                // Wraps the HTTP factory in the shared cache so repeated https loads can be read
                // from disk.
                androidx.media3.datasource.cache.CacheDataSource
                    .Factory()
                    .setCache(getOrCreateCache(context))
                    .setUpstreamDataSourceFactory(it)
                    .setFlags(2)
            }

    private fun buildLoadControl(type: PlayerType): LoadControl =
        when (type) {
            // The arguments are min buffer, max buffer, buffer for playback and buffer after
            // rebuffer, in ms; NORMAL buffers up to 5000 ms ahead and other types up to 2000 ms.
            PlayerType.NORMAL -> DefaultLoadControl.Builder()
                .setBufferDurationsMs(1000, 5000, 500, 1000)
                .build()
            else -> DefaultLoadControl.Builder()
                .setBufferDurationsMs(1000, 2000, 500, 1000)
                .build()
        }

    @Synchronized
    private fun buildMediaSource(
        context: Context,
        path: String?
    ): MediaSource {
        // Because load calls this inside its runOnMainThread block, the exception is raised from
        // that block.
        if (path.isNullOrBlank()) {
            throw Exception("Path_Null")
        }

        val uri = parseUri(path!!)
        val factory: DataSource.Factory = when {
            path.startsWith("content://") ->
                DefaultDataSource.Factory(context) {
                    createDataSource(context, uri)
                }

            path.startsWith("https") ->
                createHttpFactory(context)

            else ->
                DefaultDataSource.Factory(context) {
                    createFileDataSource()
                }
        }

        return ProgressiveMediaSource.Factory(factory)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    private fun createDataSource(
        context: Context,
        uri: Uri
    ): DataSource =
        ContentDataSource(context)

    private fun createFileDataSource(): DataSource = FileDataSource()


    @Synchronized
    private fun parseUri(path: String) =
        try {
            File(path).let {
                if (it.exists()) Uri.fromFile(it)
                else Uri.parse(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("Uri error: ${e.message}")
        }

    @Synchronized
    private fun getUserAgent(context: Context) =
        Util.getUserAgent(
            context,
            context.getString(StringIds.stringLowerA)
        )

    @Synchronized
    private fun setup(context: Context, type: PlayerType) {
        // The type is stored before the player is built so that later rebuilds reuse it.
        this.playerType = type

        runOnMainThread {
            player = createExoPlayer(context, type)
        }
    }


    @Synchronized
    fun load(context: Context, path: String?, playWhenReady: Boolean) {
        // Lets a released manager be reused without going through createPlayer again.
        if (released) {
            setup(context, playerType)
            released = false
        }

        runOnMainThread {
            val mediaSource = buildMediaSource(context, path)
            player?.setMediaSource(mediaSource)
            player?.setPlayWhenReady(playWhenReady)
            player?.prepare()
        }
    }

    @Synchronized
    fun setSurface(holder: SurfaceHolder) {
        // Once fully released, surfaces are ignored until load rebuilds the player.
        if (released) return

        runOnMainThread {
            try {
                player?.setVideoSurfaceHolder(holder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Synchronized
    fun addListener(listener: Player.Listener) {
        // With no player, the listener is dropped, not queued for later.
        if (player == null) return

        runOnMainThread {
            listeners.add(listener)
            player?.addListener(listener)
        }
    }

    @Synchronized
    fun clearSurface() {
        runOnMainThread {
            player?.clearVideoSurface()
        }
    }

    @Synchronized
    fun requirePlayer(): ExoPlayer = player!!

    @Synchronized
    fun isBuffering(): Boolean =
        player?.playbackState == 2

    @Synchronized
    fun isActive(): Boolean =
        !released && (
                player?.playbackState == 3 ||
                        player?.isPlaying == true
                )

    @Synchronized
    fun pause() {
        runOnMainThread {
            player?.setPlayWhenReady(false)
        }
    }

    @Synchronized
    fun play() {
        runOnMainThread {
            player?.setPlayWhenReady(true)
        }
    }

    enum class PlayerType { NORMAL, WALLPAPER }
}
