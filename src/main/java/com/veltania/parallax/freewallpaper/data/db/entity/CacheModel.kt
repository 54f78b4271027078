/*
 * Holds one cache record: an id plus data, lastUpdated and expired strings, which default to
 * empty.
 */
package com.veltania.parallax.freewallpaper.data.db.entity

data class CacheModel(
    val id: String,
    val data: String = "",
    val lastUpdated: String = "",
    val expired: String = ""
)
