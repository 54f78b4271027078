package com.veltania.parallax.freewallpaper.data.db.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonClass
import app.core.DisplayInfo
import extensions.isNullOrBlank
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type

@JsonClass(generateAdapter = true)
data class Wallpaper(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",

    @SerializedName("categories")
    var categories: String = "",
    @SerializedName("url")
    var url: String = "",
    var urlDefault: String = "",
    @SerializedName("screenRatio")
    var screenRatio: String? = "",
    @SerializedName("imgSize")
    var imgSize: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("createdDate")
    var createdDate: Long = 0L,
    @SerializedName("isFavorite")
    var favorite: Int = 0,
    @SerializedName("countObject")
    var countObject: Int = 1,
    @SerializedName("parallaxAmplitude")
    var parallaxAmplitude: Int = 0,
    @SerializedName("floatScale")
    var floatScale: Int = 0,
    @SerializedName("downloaded")
    var downloaded: Int = 0,
    var thumbnail: String = "",
    val imageSize: String = "",
    @SerializedName("objects")
    var objects: String = "",
    var pathInCache: String = "",
    var itemAds: Boolean = false
) : Serializable {

    /**
     * Memo for isFromLocalStorage: null until the first call, and not recomputed if url changes
     * afterward.
     */
    private var internalCheckFromLocalFile: Boolean? = null

    // Inserts the size and the screen suffix before the last '/' of the url.
    fun getUrlFull(size: String = ""): String {
        val sizeIndex = DisplayInfo.getScreenSizeIndex()
        val suffix = DisplayInfo.getSizeSuffixes()[sizeIndex]
        val separatorIndex = url.lastIndexOf('/')
        // An index of 0 or -1 returns url unchanged, so a lone leading '/' gets nothing inserted.
        // Example: "host/a.jpg" with size "/thumbs" and suffix S becomes "host/thumbsS/a.jpg".
        return if (separatorIndex > 0) {
            val basePart = url.take(separatorIndex)
            val pathPart = url.substring(separatorIndex)

            "$basePart$size$suffix$pathPart"
        } else {
            // no '/' past the first character.
            url
        }
    }

    /**
     * Inserts "/thumbs" plus the suffix, then replaces every ".mp4" with ".jpg": "host/v.mp4"
     * becomes "host/thumbsS/v.jpg".
     */
    fun getThumbUrlForVideo(): String {
        return getUrlFull("/thumbs").replace(".mp4", ".jpg")
    }

    fun isFavorite(): Boolean {
        return favorite == 1
    }

    /**
     * Same insertion as getUrlFull but on urlDefault and with no size segment, so "host/a.jpg"
     * becomes "hostS/a.jpg".
     */
    fun getUrlDefaultFull(): String {
        val sizeIndex = DisplayInfo.getScreenSizeIndex()
        val suffix = DisplayInfo.getSizeSuffixes()[sizeIndex]

        val separatorIndex = urlDefault.lastIndexOf('/')

        return if (separatorIndex > 0) {
            val basePart = urlDefault.take(separatorIndex)
            val pathPart = urlDefault.substring(separatorIndex)

            "$basePart$suffix$pathPart"
        } else {
            // no '/' past the first character.
            urlDefault
        }
    }

    /**
     * Any stored value other than 1, not just 0, becomes 1.
     */
    fun reverseFavorite() {
        favorite = if (favorite == 1) 0 else 1
    }

    /**
     * Copies only the favorite flag from another instance and leaves every other field untouched.
     */
    fun updateFavorite(info: Wallpaper) {
        favorite = info.favorite
    }

    // The result is cached after the first check.
    fun isFromLocalStorage(): Boolean {
        return internalCheckFromLocalFile
            ?: url.startsWith("content://").also {
                internalCheckFromLocalFile = it
            }
    }

    /**
     * Like updateFavorite, copies just the downloaded flag.
     */
    fun updateDownload(info: Wallpaper) {
        downloaded = info.downloaded
    }

    fun isHasCache(): Boolean {
        // A blank path gives false without touching the filesystem; otherwise the file's existence
        // is checked again on each call.
        return if (pathInCache.isNullOrBlank()) false else File(pathInCache).exists()
    }

    fun resetDownload() {
        // Sets the downloaded flag and stamps createdDate with the current epoch milliseconds.
        downloaded = 1
        createdDate = System.currentTimeMillis()
    }

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var pathThumbVideo: String? = null

    companion object {
        /**
         * Creates an anonymous TypeToken subclass on each access to get the reflective Type of
         * Wallpaper for Gson.
         */
        val type: Type get() = object : TypeToken<Wallpaper>() {}.type
    }
}
