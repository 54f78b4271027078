/*
 * Gson maps the JSON keys parallax and live to two wallpaper lists, either of which may be null.
 */
package com.veltania.parallax.freewallpaper.data.model

import com.google.gson.annotations.SerializedName
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

data class HomePageResponse(
    @SerializedName("parallax")
    val parallax: List<Wallpaper>?,
    @SerializedName("live")
    val live: List<Wallpaper>?
)
