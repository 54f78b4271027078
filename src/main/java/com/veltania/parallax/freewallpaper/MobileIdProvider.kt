package com.veltania.parallax.freewallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device's id that tracking and the API requests send. */
object MobileIdProvider {
    @SuppressLint("HardwareIds")
    fun mobileId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
