/*
 * Plays a video wallpaper through PlayerManager on the engine's SurfaceHolder and, when playback
 * cannot continue, draws a thumbnail bitmap or posts a PreviewState event. setEngine and
 * setSurfaceHolder must be called first, because the preview and visibility checks read the engine
 * and report false when it is null, which makes most paths return early. startPlayback resolves a
 * path, reloads the player when needed, then either initializes it or resumes it. Failures go to
 * onError, which retries up to twice and then releases the player and falls back to loadImage.
 * Public methods lock on the instance, and player calls and error callbacks are posted to the main
 * looper.
 */
package app.wallpaper2

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.core.EventBusHelper
import app.player.PlayerManager
import app.preferences.WallpaperPreferences
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import extensions.isNullOrBlank
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.io.File

class WallpaperRenderer(
    private val context: Context,
    private val storage: WallpaperPreferences
) {

    // --- Dependencies ---
    private var engine: WallpaperService.Engine? = null
    private var surfaceHolder: SurfaceHolder? = null

    private var exoPlayerHelper: PlayerManager? = null

    // --- State variables ---
    private var retryCount = 0
    /**
     * Path last handed to the player; startPlayback compares it with the newly resolved path to
     * decide whether to reload, and reset clears it.
     */
    private var currentPath: String? = null
    /**
     * Set when a thumbnail draw starts and blocks further draws; only handleLoadFailure and
     * restartPlayback clear it, so it stays true after a successful draw.
     */
    private var loading = false

    /**
     * Attached in initPlayer; player errors are re-posted to the main thread and fed into
     * onError's retry logic.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(i: Int) {
            super.onPlaybackStateChanged(i)
        }

        override fun onPlayerError(error: PlaybackException) {
            MainDispatcher(NoOpAction) {
                reportError(error)
            }
        }
    }

    /**
     * Error callback that does nothing, so an exception in a dispatched block is only printed.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Resets the internal state of the renderer.
     */
    @Synchronized
    fun reset() {
        // Leaves the player and the loading flag untouched.
        retryCount = 0
        currentPath = null
        engine = null
        surfaceHolder = null
    }

    /**
     * Releases the player resources.
     */
    @Synchronized
    fun releasePlayer(serviceUnbind: Boolean = false) {
        // Does nothing until ensureHelper has created a player; exceptions from release are
        // printed, not propagated.
        val e1 = exoPlayerHelper ?: return
        try {
            e1.release(
                serviceUnbind,
                context
            )
        } catch (e: Exception) {
            logError(e)
        }
    }

    private fun logError(e: Exception) {
        e.printStackTrace()
    }

    @Synchronized
    private fun resumePlayerOnMain() {
        MainDispatcher(NoOpAction) {
            getExoPlayerHelper()!!.play()
        }
    }

    @Synchronized
    private fun MainDispatcher(onError: () -> Unit, function: () -> Unit) {
        // The block runs later on the main thread, after this method has returned and released the
        // lock; runSafely catches only Exception subclasses, prints them, then calls onError.
        Handler(Looper.getMainLooper()).post {
            runBlock(function, onError)
        }
    }

    private fun runBlock(function: () -> Unit, onError: () -> Unit) {
        runSafely(function, onError)
    }

    private fun handleError(onError: () -> Unit, e: Exception) {
        e.printStackTrace()
        onError()
    }

    private fun runSafely(action: () -> Unit, onError: () -> Unit) {
        try {
            action()
        } catch (e1: Exception) {
            handleError(onError, e1)
        }
    }

    @Synchronized
    private fun showFallback() {
        // Carries the engine's preview flag, not the preview argument passed to loadImage.
        EventBusHelper.post(
            PreviewState(isPreviewMode())
        )
    }

    /**
     * Draws the video thumbnail onto the surface, or falls back when it is missing.
     */
    @Synchronized
    fun loadImage(preview: Boolean): Unit {
        val inPreviewMode = isPreviewMode()

        if (inPreviewMode ||
            !isVisible()
        ) {
            return
        }

        val path = getThumbPath()
        val fe = fileExists(path)
        // A missing thumbnail posts the fallback event when preview is true and restarts playback
        // otherwise; onError's exhausted-retry path passes true, so it ends here instead of
        // looping back into playback.
        if (!fe) {
            if (preview) {
                showFallback()
            } else {
                restartPlayback()
            }
            return
        }

        if (loading) return

        try {
            releasePlayer()
            // Set after releasing the player; it guards against re-entry until a failure or a
            // restart clears it.
            loading = true

            // Draw errors come back through this callback and reach the same handleLoadFailure as
            // exceptions thrown directly here.
            drawImage(path!!) { err ->
                notifyLoadFailed(
                    preview,
                    err
                )
            }
        } catch (e: Exception) {
            handleLoadFailure(
                preview,
                e
            )
        }
    }

    private fun handleLoadFailure(
        preview: Boolean,
        e: Exception
    ) {
        loading = false
        e.printStackTrace()
        // This retry does not increment retryCount, so it reuses the current path choice.
        if (!preview &&
            canRetry()
        ) {
            startPlayback()
        } else {
            showFallback()
        }
    }

    @Synchronized
    private fun restartPlayback() {
        val inPreviewMode = isPreviewMode()


        if (inPreviewMode ||
            !isVisible()
        ) {
            return
        }
        // Clears the flag and the counter before releasing with serviceUnbind true, so
        // startPlayback begins as a first attempt.
        loading = false
        retryCount = 0
        releasePlayer(true)
        startPlayback()
    }

    private fun getExoPlayerHelper(): PlayerManager? {
        return exoPlayerHelper
    }

    private fun reportError(error: Any?) =
        onError(error)


    private fun retryPlayback() {
        startPlayback()
    }

    private fun notifyLoadFailed(
        preview: Boolean,
        e: Exception
    ) {
        handleLoadFailure(
            preview,
            e
        )
    }

    /**
     * Allows retryCount 0 and 1 only, so onError retries at most twice.
     */
    @Synchronized
    private fun canRetry(): Boolean = retryCount < 2

    @Synchronized
    private fun ensureHelper() {
        if (exoPlayerHelper == null) {
            // Created lazily once; releasePlayer never nulls the field, so later calls reuse this
            // instance.
            exoPlayerHelper = PlayerManager.createPlayer(
                context = context,
                type = PlayerManager.PlayerType.WALLPAPER
            )
        }
    }

    @Synchronized
    private fun drawImage(
        path: String,
        onError: (Exception) -> Unit
    ) {
        // Returns without calling onError when there is no holder or no canvas could be locked.
        val holder = surfaceHolder ?: return

        val canvas = holder.lockCanvas()
        if (canvas == null) return
        try {
            canvas.drawBitmap(
                BitmapFactory.decodeFile(path), null,
                Rect(0, 0, canvas.width, canvas.height),
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
        // Posted even after a draw exception, so the locked canvas is always released.
        holder.unlockCanvasAndPost(canvas)
    }

    @Synchronized
    private fun getImagePath(model: Wallpaper): String? {
        // A cached local copy takes priority over the full URL.
        return if (model.isHasCache()) {
            model.pathInCache
        } else {
            model.getUrlFull()
        }
    }

    @Synchronized
    private fun loadModel(): Wallpaper? {
        return try {
            // The preference holds a Wallpaper serialized as JSON; any parse failure yields null.
            val previewVideoPath = storage.previewVideoWallModel
            Gson().fromJson(
                previewVideoPath,
                Wallpaper::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    private fun getThumbPath(): String? {
        // Preview mode takes the thumbnail from the parsed model; otherwise it uses the stored
        // thumbnail preference.
        return if (isPreviewMode()) {
            val model = loadModel()
            model?.pathThumbVideo
        } else {
            storage.videoThumbUrlPreferences
        }
    }

    @Synchronized
    private fun resolvePath(retry: Int): String? {
        val path = if (isPreviewMode()) {
            val model = loadModel()
                ?: throw Exception("Model_Null")
            getImagePath(model)
        } else {
            pickPath(retry)
        }

        // Throwing here sends startPlayback into onError, which counts the failure as a retry.
        if (path.isNullOrBlank()) {
            throw Exception("Path_Null")
        }
        return path
    }

    @Synchronized
    private fun pickPath(retry: Int): String? {
        val localPath = storage.videoPathPreferences
        val urlPath = storage.videoUrlBackupPreferences

        // The local file is used only on the first attempt; for example, after one error
        // retryCount is 1 and the backup URL is chosen.
        return if (fileExists(localPath) &&
            retry == 0
        ) {
            localPath
        } else {
            urlPath
        }
    }

    @Synchronized
    private fun hasEngine(): Boolean = engine != null

    @Synchronized
    private fun initPlayer(visible: Boolean) {
        // Needs ensureHelper and setSurfaceHolder first; a null here throws, and startPlayback's
        // catch handles it.
        exoPlayerHelper!!.load(
            context = context,
            path = currentPath,
            playWhenReady = visible
        )

        exoPlayerHelper!!.addListener(playerListener)
        exoPlayerHelper!!.setSurface(surfaceHolder!!)
    }

    @Synchronized
    private fun fileExists(path: String?): Boolean {
        if (path.isNullOrBlank())
            return false

        return File(path!!).exists()
    }

    @Synchronized
    private fun isPreviewMode(): Boolean {
        // Both checks default to false without an engine, so a renderer with no engine never plays
        // or draws.
        return engine?.isPreview ?: false
    }

    @Synchronized
    private fun isVisible(): Boolean {
        return engine?.isVisible ?: false
    }

    @Synchronized
    fun isPlayerReady(): Boolean {
        return exoPlayerHelper?.isActive() ?: false
    }

    /**
     * Sets the engine instance.
     */
    @Synchronized
    fun setEngine(engine: WallpaperService.Engine) {
        this.engine = engine
    }

    /**
     * Sets the surface holder.
     */
    @Synchronized
    fun setSurfaceHolder(holder: SurfaceHolder) {
        surfaceHolder = holder
    }

    @Synchronized
    private fun onError(error: Any?) {
        "isPreview:" + isPreviewMode().toString()

        when (error) {
            is Exception -> {
                error.message
                error.printStackTrace()
            }

            is OutOfMemoryError -> {
                error.message
                error.printStackTrace()
            }
        }

        // Trace for a non-preview engine: the first error raises retryCount from 0 to 1 and
        // replays from the URL, and the second raises it to 2. The third fails canRetry, releases
        // the player and calls loadImage(true).
        if (!hasEngine()) return
        if (isPreviewMode()) return

        if (canRetry()) {
            retryCount++
            startPlayback()
        } else {
            if (isVisible()) {
                releasePlayer(true)
                loadImage(true)
            }
        }
    }

    @Synchronized
    private fun startPlayback() {
        // Checked before ensureHelper, so a hidden engine never creates a player.
        if (!isVisible()) return

        try {
            ensureHelper()
            val path = resolvePath(retryCount)
            val pathChanged = (currentPath != path)
            // A retry reloads even when the path is unchanged; for example, the same URL on
            // retries 1 and 2 is reloaded each time.
            val shouldReload = pathChanged ||
                    retryCount > 0
            // retryCount > 0 means we are recovering from an error

            if (shouldReload) {
                releasePlayer(true)
                currentPath = path
            }

            // An inactive player is loaded afresh and plays only if visible; an active one just
            // resumes.
            if (!isPlayerReady()) {
                initPlayer(isVisible())
            } else {
                if (isVisible()) {
                    resumePlayerOnMain()
                }
            }
        } catch (e: Exception) {
            // Both Exceptions and OutOfMemoryError enter the same retry path.
            onError(e)
        } catch (e: OutOfMemoryError) {
            onError(e)
        }
    }

    @Synchronized
    fun updatePlayback(
        wantsPlayback: Boolean, forceRecreate: Boolean
    ) {
        if (!hasEngine()) return

        // Runs on the main thread; playback keeps the current retryCount, and stopping releases
        // without unbinding the service.
        MainDispatcher(
            NoOpAction
        ) {
            if (wantsPlayback) {
                retryPlayback()
            } else {
                releasePlayer()
            }
        }
    }

    @Synchronized
    fun pausePlayer() {
        if (!hasEngine()) return

        // Only detaches the surface; the loaded player stays in place for a later resume.
        if (exoPlayerHelper != null) {
            MainDispatcher(
                NoOpAction
            ) {
                exoPlayerHelper!!.clearSurface()
            }
        }
    }

    @Synchronized
    fun handleVisibility(b: Boolean) {
        val inPreviewMode = isPreviewMode()

        if (inPreviewMode ||
            !isVisible()
        ) {
            return
        }
    }
}
