/*
 * View model that holds a WallpaperStore and defines no members.
 */
package com.veltania.parallax.freewallpaper.ui.profile

import app.detail.BaseViewModel
import javax.inject.Inject
import app.repository.WallpaperStore

class ProfileViewModel @Inject constructor(
    private val profileRepository: WallpaperStore
) : BaseViewModel() {
}
