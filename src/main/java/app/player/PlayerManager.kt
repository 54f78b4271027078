package app.player

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.f_2
import androidx.media3.exoplayer.u0_2
import app.cache.CacheKeyProvider
import app.core.StringIds
import app.media.DeviceWindowUtils
import app.media.VideoFileExporter
import b2.n_2
import extensions.isNullOrBlank
import f1.e0_2
import f1.w_2
import i1.n0_2
import java.io.File
import l1.d_2
import l1.g_2
import l1.k_2
import l1.l_2
import l1.p_2
import m1.r_2
import o1.m_2
import y1.d0_2
import y1.v0_2

class PlayerManager private constructor() {

    private var player: ExoPlayer? = null
    private var released = false
    private val listeners: MutableList<e0_2.d_2> = mutableListOf()
    private var playerType = PlayerType.NORMAL

    companion object Factory {

        /**
         * One cache per process, shared by every PlayerManager; created lazily under the companion
         * lock.
         */
        private var cache: r_2? = null

        private fun createCache(context: Context): r_2 {
            val databaseProvider = k1.c_2(context)
            val cacheDir: File = VideoFileExporter.getCachedVideoDir()
            // 300 * 1024 * 1024 = 314,572,800 bytes.
            val evictor = m1.p_2(300L * 1024 * 1024)
            return r_2(
                cacheDir,
                evictor,
                databaseProvider,
                CacheKeyProvider.getKey(),
                true,
                true
            )
        }

        @Synchronized
        private fun getOrCreateCache(context: Context): r_2 =
            cache ?: createCache(context).also { cache = it }

        @Synchronized
        fun create(
            context: Context,
            type: PlayerType = PlayerType.NORMAL
        ) = PlayerManager().apply { setup(context, type) }
    }


    @Synchronized
    fun release(
        isRestart: Boolean = false,
        context: Context? = null
    ) {
        // A second release is a no-op unless it is a restart with a context.
        if (released && (!isRestart || context == null)) return

        // Listeners and surface are detached before the player is released; exceptions are only
        // printed, so the restart and the released flag still happen.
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

        released = true
    }

    @Synchronized
    private fun clearListeners() {
        // The listeners list is only changed inside main-thread blocks, here and in addListener.
        DeviceWindowUtils.runOnMainThread {
            listeners.forEach { player?.x(it) }
            listeners.clear()
        }
    }

    @Synchronized
    private fun createExoPlayer(
        context: Context,
        type: PlayerType
    ): ExoPlayer =
        ExoPlayer.b_2(context)
            .q(
                m_2(context).l(0).k(true)
            )
            .p(buildLoadControl(type))
            .u(true)
            .t(
                n_2(
                    context,
                    b2.a_2.b_2()
                )
            )
            .s(10_000)
            .r(10_000)
            .h()
            .apply {
                val audioAttributes = f1.c_2.e_2()
                    .d(1)
                    .c(3)
                if (Build.VERSION.SDK_INT >= 30)
                    audioAttributes.b(1)
                e(audioAttributes.a(), false)
                // Muted, and repeat mode 2 is Player.REPEAT_MODE_ALL, so media loops.
                setVolume(0f)
                setRepeatMode(2)
            }

    @Synchronized
    private fun createHttpFactory(context: Context): g_2.a_2 =
        l1.m_2
            .b_2()
            .c(getUserAgent2(context))
            .b(true)
            .let {
                m1.c_2
                    .c_3()
                    .c(getOrCreateCache(context))
                    .e(it)
                    .d(2)
            }

    private fun buildLoadControl(type: PlayerType): u0_2 =
        when (type) {
            // Only the second value differs: 5000 for NORMAL, 2000 for every other type.
            PlayerType.NORMAL -> f_2.b_2()
                .b(1000, 5000, 500, 1000)
                .a()
            else -> f_2.b_2()
                .b(1000, 2000, 500, 1000)
                .a()
        }

    @Synchronized
    private fun buildMediaSource(
        context: Context,
        path: String?
    ): d0_2 {
        // A null or blank path throws "Path_Null" before any Uri is built.
        if (path.isNullOrBlank()) {
            throw Exception("Path_Null")
        }

        val uri = parseUri(path!!)
        val factory: g_2.a_2 = when {
            path.startsWith("content://") ->
                l_2.a_2(context) {
                    createDataSource(context, uri)
                }

            path.startsWith("https") ->
                createHttpFactory(context)

            else ->
                l_2.a_2(context) {
                    createFileDataSource()
                }
        }

        return v0_2.b_2(factory)
            .f(w_2.b(uri))
    }

    private fun createDataSource(
        context: Context,
        uri: Uri
    ): g_2 =
        d_2(context).apply {
            a(k_2(uri))
        }

    private fun createFileDataSource(): g_2 = p_2()


    @Synchronized
    private fun parseUri(path: String) =
        try {
            File(path).let {
                // A path naming an existing file becomes a file Uri; anything else is parsed as
                // given.
                if (it.exists()) Uri.fromFile(it)
                else Uri.parse(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure is rethrown with the message prefixed by "Uri error:".
            throw Exception("Uri error: ${e.message}")
        }

    @Synchronized
    private fun getUserAgent2(context: Context) =
        n0_2.r0(
            context,
            context.getString(StringIds.stringLowerA)
        )

    @Synchronized
    private fun setup(context: Context, type: PlayerType) {
        this.playerType = type

        DeviceWindowUtils.runOnMainThread {
            player = createExoPlayer(context, type)
        }
    }


    @Synchronized
    fun load(context: Context, path: String?, playWhenReady: Boolean) {
        // A released manager is rebuilt with the last player type before loading.
        if (released) {
            setup(context, playerType)
            released = false
        }

        DeviceWindowUtils.runOnMainThread {
            val mediaSource = buildMediaSource(context, path)
            player?.a(mediaSource)
            player?.setPlayWhenReady(playWhenReady)
            player?.c()
        }
    }

    @Synchronized
    fun setSurface(holder: SurfaceHolder) {
        if (released) return

        DeviceWindowUtils.runOnMainThread {
            try {
                player?.setVideoSurfaceHolder(holder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Synchronized
    fun addListener(listener: e0_2.d_2) {
        // Ignored while no player exists; added listeners are recorded so clearListeners can
        // detach them.
        if (player == null) return

        DeviceWindowUtils.runOnMainThread {
            listeners.add(listener)
            player?.h(listener)
        }
    }

    @Synchronized
    fun clearSurface() {
        DeviceWindowUtils.runOnMainThread {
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
        DeviceWindowUtils.runOnMainThread {
            player?.setPlayWhenReady(false)
        }
    }

    @Synchronized
    fun play() {
        DeviceWindowUtils.runOnMainThread {
            player?.setPlayWhenReady(true)
        }
    }

    enum class PlayerType { NORMAL, WALLPAPER }
}
