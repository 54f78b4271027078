/*
 * Reads and writes wallpaper state through the injected database's wallpaperDao, and saves image
 * files into the shared Pictures folder on external storage. A network download runs through a
 * fresh OkHttp call, and the response body is handed to a flow that writes it to disk. Copies from
 * a cache path use the same flow style. Both file flows are cold, so nothing is written until a
 * caller collects them, and each reports its outcome as one DownloadState.
 */
package app.repository

import android.os.Environment
import com.veltania.parallax.freewallpaper.data.db.AppDatabase
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.model.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.File
import javax.inject.Inject

class DetailRepository @Inject constructor(private val databaseDAO: AppDatabase){
    private fun getPicturesDirectory(): File {
        // Only the last path level is created with mkdir, so this relies on the storage root
        // already existing.
        return File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).apply {
            if (!this.exists()) mkdir()
        }
    }

    // Returns the part after the last '/', or "" if there is none
    private fun getFileNameFromUrl(url: String): String {
        val slashPos = url.lastIndexOf("/")
        return if (slashPos == -1 || slashPos >= url.length - 1){
            ""
        } else {
            url.substring(slashPos + 1)
        }
    }

    suspend fun checkItemDownloadById(wallpaperId: String): Boolean {
        val status = databaseDAO.wallpaperDao.getIsDownloaded(wallpaperId)
        // A stored 0 gives false, a missing row (null) gives false, and any other stored value
        // gives true.
        if (status != null && status == 0) return false
        return databaseDAO.wallpaperDao.getIsDownloaded(wallpaperId) != null
    }

    suspend fun checkItemFavoriteById(wallpaperId: String): Boolean {
        val status = databaseDAO.wallpaperDao.getIsFavorite(wallpaperId)
        if (status != null && status == 0) return false
        return databaseDAO.wallpaperDao.getIsFavorite(wallpaperId) != null
    }

    suspend fun isStored(wallpaperId: String): Boolean =
        databaseDAO.wallpaperDao.isExists(wallpaperId) != null

    suspend fun getWallpaper(): Wallpaper? {
        return databaseDAO.wallpaperDao.getFirstWallpaper()
    }

    /**
     * Runs on the IO dispatcher once collected and emits exactly one state; the success state
     * carries the cache source file.
     */
    suspend fun copyFileFromCache(cachePath: String, url: String): Flow<DownloadState> = flow {
        val fileName = getFileNameFromUrl(url)
        val originalFile = File(cachePath)
        val newFile = File(getPicturesDirectory().path + "/" + fileName)
        try {
            originalFile.inputStream().use { input ->
                newFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            emit(DownloadState.SaveToGallery(originalFile))
        } catch (e: Exception) {
            emit(DownloadState.Failed(e))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun downloadFileToStorage(url: String): Flow<DownloadState>? {
        var response: Response?
        return try {
            // execute() blocks the calling coroutine's thread, since no dispatcher switch wraps
            // this call; any exception, including a malformed URL, makes the method return null.
            response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            val fileName = getFileNameFromUrl(url)
             response.body?.let {
                 // contentLength() is -1 when the size is unknown, so such responses are rejected
                 // here too.
                 if (it.contentLength() <= 0) {
                     response.close()
                     return null
                 }
                 val destinationFile = File(getPicturesDirectory().path + "/" + fileName)
                 // The returned flow reads the body only when it is collected.
                 saveFileToStorage(it, destinationFile)
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun saveFileToStorage(body: ResponseBody, downloadedFileInStorage: File): Flow<DownloadState> = flow {
        val destinationFile = File(downloadedFileInStorage.path)
        try {
            body.byteStream().use { input ->
                destinationFile.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    // read() returns -1 at end of stream, which ends the loop; each pass writes
                    // only the bytes actually read into the 8 KiB buffer.
                    while (input.read(buffer).also { read = it } >= 0) {
                        output.write(buffer, 0, read)
                    }
                    output.close()
                }
                input.close()
            }
            emit(DownloadState.FinishedDownloadDetail(destinationFile))
        } catch (e: Exception) {
            // Removes any partly written file before reporting the failure.
            destinationFile.delete()
            emit(DownloadState.Failed(e))
        }
    }

    suspend fun insertWallpaper(wallpaper: Wallpaper): Long {
        return databaseDAO.wallpaperDao.insert(wallpaper)
    }

    suspend fun updateWallpaperStatus(wallpaperId: String, status: Int): Int {
        return databaseDAO.wallpaperDao.updateProgress(wallpaperId, status)
    }

    suspend fun setWallpaperStatus(wallpaperId: String, status: Int) {
        databaseDAO.wallpaperDao.updateFavorite(wallpaperId, status)
    }
}
