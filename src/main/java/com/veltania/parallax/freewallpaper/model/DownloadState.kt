/*
 * A sealed set of download states that when expressions can match exhaustively. Failed may carry
 * no error, and CancelDownload is a single shared object.
 */
package com.veltania.parallax.freewallpaper.model

import java.io.File

sealed class DownloadState{

    data class Downloading(val progress: Int): DownloadState()

    data class Finished(val path: String): DownloadState()

    data class FinishedDownloadDetail(val file: File): DownloadState()

    data class SaveToGallery(val file: File): DownloadState()

    data class Failed(val error: Throwable? = null): DownloadState()

    data object CancelDownload : DownloadState()
}
