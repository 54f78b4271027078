/*
 * Declares the contract for downloading a wallpaper file into the app cache and resolving file
 * names inside that cache.
 */
package download

import com.veltania.parallax.freewallpaper.model.DownloadState
import java.io.File
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    suspend fun downloadFileToCache(url: String, pattern: String, isParallax: Boolean): Flow<DownloadState>
    fun getCacheFile(fileName: String): File
    fun getFileNameFromUrl(url: String): String
}
