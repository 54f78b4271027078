package com.veltania.parallax.freewallpaper.ui.profile.setting

import app.detail.BaseViewModel
import javax.inject.Inject
import app.preferences.WallpaperPreferences

/**
 * The settings' notification switch, stored in the pref NotificationScheduler reads.
 */
class SettingViewModel @Inject constructor(
    private val preferencesHelper: WallpaperPreferences,
) : BaseViewModel() {
    fun isToggleOn() = preferencesHelper.showNotification

    fun setToggleOn(on: Boolean) {
        preferencesHelper.showNotification = on
    }
}
