/*
 * Immutable pairing of a Wallpaper with an adapter hash that is -1 unless supplied.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

class FavoriteRingtoneChangedEvent(
    val wallpaper: Wallpaper,
    val adapterHash: Int = -1
)
