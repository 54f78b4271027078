package com.veltania.parallax.freewallpaper.ui.profile.setting

import app.detail.BaseViewModel
import javax.inject.Inject
import app.preferences.WallpaperPreferences

/**
 * Holds the injected preferences but declares no members of its own.
 */
class SettingViewModel @Inject constructor(
    private val preferencesHelper: WallpaperPreferences,
) : BaseViewModel() {
}
