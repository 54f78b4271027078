/*
 * Downloads media through Glide and saves files into app storage or the public Downloads area.
 * Before API 29, saveToGallery copies the file into the public Downloads directory and registers a
 * MediaStore row. On newer versions it inserts a pending Downloads row, streams the bytes through
 * writeFileToUri and then clears the pending flag. copyToFilesDir blocks on startDownload and
 * moves the result under filesDir.
 */
package app.media

import android.content.ContentValues
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.veltania.parallax.freewallpaper.MainApplication
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VideoFileExporter {

    /**
     * The folder is created on the first read of cacheDir, not when the object loads.
     */
    private val cacheDirLazy = lazy { getOrCreateCacheFolder(VIDEO_CACHE_DIR) }
    private val cacheDir get() = cacheDirLazy.value

    /**
     * Copies the file into the MediaStore row, then stamps EXIF dates. An exception while copying
     * is rethrown; an exception while stamping dates is swallowed, so bytes already written stay.
     */
    private fun writeFileToUri(uri: Uri, fileExport: File) {
        var written = false
        try {
            MainApplication.instance.contentResolver.openFileDescriptor(uri, "w")?.use { parcelFileDescriptor ->
                ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor).use { outputStream ->
                    fileExport.inputStream().use { inputStream ->
                        val buffer = ByteArray(1024 * 8)
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        while (true) {
                            val readCount = inputStream.read(buffer)
                            if (readCount != -1) {
                                outputStream.write(buffer, 0, readCount)
                            } else {
                                break
                            }
                        }
                    }
                }
            }

            written = true

            // Reopens the row read-write because ExifInterface reads the existing data before
            // saveAttributes rewrites it.
            MainApplication.instance.contentResolver.openFileDescriptor(uri, "rw")?.use { parcelFileDescriptor ->
                val exifInterface = ExifInterface(parcelFileDescriptor.fileDescriptor)
                // EXIF wants colons in the date part, and Locale.US keeps the digits ASCII.
                val simpleDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
                val formattedDate = simpleDateFormat.format(Date())

                exifInterface.setAttribute("DateTimeOriginal", formattedDate)
                exifInterface.setAttribute("DateTime", formattedDate)
                exifInterface.setAttribute("DateTimeDigitized", formattedDate)
                exifInterface.saveAttributes()
            }
        } catch (e: Exception) {
            // Metadata failures are ignored
            if (!written) throw e
        }
    }

    private fun getOrCreateCacheFolder(folderName: String): File {
        val cacheFolder = File(MainApplication.instance.cacheDir, folderName)
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir()
        }
        return cacheFolder
    }

    private fun getLastPathSegment(fileExport: File): String {
        // When there is no slash, lastIndexOf gives -1 and the whole path is returned.
        return try {
            fileExport.path.substring(fileExport.path.lastIndexOf("/") + 1)
        } catch (error: IndexOutOfBoundsException) {
            ""
        }
    }

    private const val VIDEO_CACHE_DIR = "exoplayer_video_cached"
    fun saveToGallery(fileExport: File, url: String?): File {
        // A url gives its last segment and no url gives the exported file's name, each prefixed
        // with Tp_. For example, a url ending in /clip.mp4 gives Tp_clip.mp4.
        val fileName = url?.let { buildFileNameFromUrl(it) } ?: ("Tp_" + getLastPathSegment(fileExport))
        // Any name containing .mp4 is stored as video, and everything else as JPEG.
        val isVideo = fileName.contains(".mp4")
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        // DATE_ADDED and DATE_MODIFIED are in seconds, while DATE_TAKEN above is in milliseconds.
        values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, if (isVideo) "video/mp4" else "image/jpeg")
        val contentResolver = MainApplication.instance.contentResolver
        fileExport.setLastModified(System.currentTimeMillis())
        // Below API 29 the file is copied directly into the public Downloads folder, its path is
        // stored in DATA and the row goes into the Video or Images collection. The copy is
        // returned.
        if (Build.VERSION.SDK_INT < 29) {

            val destinationFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
            destinationFile.setReadable(true)
            destinationFile.setWritable(true)
            fileExport.copyTo(destinationFile, true, 8192)
            values.put(MediaStore.Images.ImageColumns.DATA, destinationFile.path)
            contentResolver.insert(
                if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            destinationFile.setLastModified(System.currentTimeMillis())
            return destinationFile
        } else {
            // IS_PENDING set to 1 keeps the row hidden from other apps until the bytes are
            // written.
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            values.put(MediaStore.Downloads.IS_PENDING, 1)
            val uri =
                contentResolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
            uri?.let {
                try {
                    writeFileToUri(uri, fileExport)
                } catch (e: Exception) {
                    // A failed copy deletes the half-made row before rethrowing, so no empty entry
                    // is left behind.
                    contentResolver.delete(uri, null, null)
                    throw e
                }
            }
            // Clears the pending flag. If insert returned null, nothing was written and the source
            // file is still returned.
            values.clear()
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            if(uri != null) {
                contentResolver.update(uri, values, null, null)
            }
        }
        return fileExport
    }

    fun startDownload(
        url: String,
        options: RequestOptions? = null
    ): FutureTarget<File> {
        // Without caller options, the download asks for the original image size.
        val optionsFinal = options ?: RequestOptions().apply {
            override(SIZE_ORIGINAL)
        }

        return Glide.with(MainApplication.instance)
            .download(url)
            .apply(
                optionsFinal
                    .priority(Priority.HIGH)
            )
            .submit()
    }

    fun copyToFilesDir(url: String, fileName: String, folder: String): File? {
        // get() blocks the calling thread until Glide finishes and throws if the download failed.
        val sourceFile = startDownload(url).get()
        if (sourceFile.exists()) {
            val destinationDir = File(MainApplication.instance.filesDir, folder)
            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }

            val destinationFile = File(destinationDir, fileName)
            if (Build.VERSION.SDK_INT >= 26) {
                Files.copy(
                    sourceFile.toPath(),
                    destinationFile.toPath(),
                    StandardCopyOption.REPLACE_EXISTING
                )
            } else {
                sourceFile.copyTo(destinationFile, true)
            }
            // Glide's downloaded file is deleted after copying. The copy, which replaces any file
            // of the same name in filesDir/folder, is returned.
            sourceFile.delete()
            return destinationFile
        }
        return null
    }

    fun getCachedVideoDir(): File {
        return cacheDir
    }

    /**
     * Keeps only the text after the last slash.
     */
    fun buildFileNameFromUrl(url: String) = "Tp_" + url.substring(url.lastIndexOf("/") + 1)
}
