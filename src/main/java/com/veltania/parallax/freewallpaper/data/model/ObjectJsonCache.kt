/*
 * Moshi reads a data, message and status envelope through a generated adapter, and each field is
 * nullable, so an absent key yields null.
 */
package com.veltania.parallax.freewallpaper.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

@JsonClass(generateAdapter = true)
data class ObjectJsonCache(
    @Json(name = "data")
    val `data`: List<Wallpaper>?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: String?,
)
