/*
 * Downloads a wallpaper file over HTTP into a Downloads folder under the app cache and reports the
 * result as a Flow of DownloadState. downloadFileToCache builds a cache file name from the URL and
 * pattern. If that file already exists it is returned at once; otherwise the request runs and the
 * body goes to saveFileToCache. getCacheFile refuses any name that would resolve outside the
 * folder, and the lazy directories are created on first use.
 */
package download

import android.content.Context
import android.os.Environment
import app.core.AppLogger
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.model.DownloadState
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class DownloadRepositoryImpl @Inject constructor(private var context : Context): DownloadRepository {

    companion object {
    }

    /**
     * Taken from the application singleton on first use, not from the injected context.
     */
    private val cacheDir: File by lazy { MainApplication.instance.cacheDir }
    /**
     * mkdir creates only this last level and its result is not checked, so the folder exists only
     * if cacheDir already does.
     */
    private val downloadsDir: File by lazy {
        val tmpDir = File(cacheDir, Environment.DIRECTORY_DOWNLOADS)
        if (!tmpDir.exists()) {
            tmpDir.mkdir()
        }
        tmpDir
    }

    /**
     * Returns everything after the last "/". For example "img/x.png" gives "x.png", "a/b/c" gives
     * "c", and "abc" or "abc/" give "".
     */
    override fun getFileNameFromUrl(url: String): String {
        val index = url.lastIndexOf("/")
        return when {
            index == -1 -> ""
            index < url.length - 1 -> url.substring(index + 1)
            else -> ""
        }
    }

    /**
     * Copies the body in 8 KB chunks into tmpFile and emits Finished with its absolute path. Any
     * exception while reading or writing deletes the partial file and emits Failed carrying the
     * cause. The copy runs only when the returned flow is collected.
     */
    private suspend fun saveFileToCache(body: ResponseBody, tmpFile: File): Flow<DownloadState> = flow {
        try {
            val cacheFile = File(tmpFile.path)
            body.byteStream().use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the loop; a read of 0 bytes
                    // writes nothing and loops again.
                    while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }

            emit(DownloadState.Finished(cacheFile.getAbsolutePath()))

        } catch (e: Exception) {
            tmpFile.delete()
            AppLogger.info("DownloadRepositoryImpl parallaxstatus 3 delete file")
            emit(DownloadState.Failed(e))
        }
    }
    /**
     * The cache check and the blocking execute() call run when this function is called, on the
     * caller's dispatcher; only the file copy waits for the returned flow to be collected.
     */
    override suspend fun downloadFileToCache(
        url: String,
        pattern: String,
        isParallax: Boolean
    ): Flow<DownloadState> {
        return try {
            val client = OkHttpClient()
            val request = Request.Builder().url("${url}${if (isParallax) "/$pattern" else ""}").build()
            AppLogger.info("DownloadRepositoryImpl request.url ${request.url}")
            // The same example gives "Parallax_abc.mp4". The "Live_" prefix keeps live and
            // parallax downloads of one URL in separate cache files.
            var realFileNameInCache = (if (isParallax) "Parallax" else "Live") + "_" + getFileNameFromUrl(url) + pattern
            AppLogger.info("DownloadRepositoryImpl downloadFileToCache fileNameInCache ${realFileNameInCache}")

            val tmpFile = getCacheFile(realFileNameInCache)
            // An existing file is treated as complete and returned without a network call. A copy
            // that throws deletes its file, so that file is not reused.
            if (tmpFile.exists()) {
                flow {
                    emit(DownloadState.Finished(tmpFile.absolutePath))
                }.flowOn(Dispatchers.IO)
            } else {
                AppLogger.info("DownloadRepositoryImpl downloadFileToCache fileName not have in cache")
                val response = client.newCall(request).execute()
                // A missing body, or a length of 0 or -1 (unknown length), counts as a failure. In
                // that branch the response is closed here; in the other branch saveFileToCache
                // closes the body stream.
                if (response.body != null && response.body!!.contentLength() > 0) {
                    saveFileToCache(response.body!!, tmpFile)
                } else {
                    response.close()
                    flow {
                        emit(DownloadState.Failed())
                    }.flowOn(Dispatchers.IO)
                }
            }

        } catch (e: Exception) {
            // Catches a malformed URL, network errors from execute() and the
            // IllegalArgumentException from getCacheFile; the exception itself is not passed on in
            // Failed.
            flow {
                emit(DownloadState.Failed())
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * The folder is checked again because it may have been removed after the lazy value was first
     * built.
     */
    override fun getCacheFile(fileName: String): File {
        if (!downloadsDir.exists()) {
            downloadsDir.mkdir()
        }
        var tmpFile = File(downloadsDir, fileName)
        // Rejects names such as "../x" whose canonical path leaves the folder.
        if (!isInsideDir(tmpFile, downloadsDir)) {
            throw IllegalArgumentException("Invalid cache file name: $fileName")
        }
        AppLogger.info("DownloadRepositoryImpl tmp file ${File(downloadsDir, fileName).getAbsolutePath()}")

        return tmpFile
    }

    private fun isInsideDir(file: File, dir: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator stops a sibling such as "Downloads2" from matching, and it also
        // rejects the folder itself.
        return filePath.startsWith(basePath + File.separator)
    }

}
