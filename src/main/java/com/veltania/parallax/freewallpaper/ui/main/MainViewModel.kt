/*
 * Builds and sends user feedback. buildFeedback fills a Feedback with config values, the caller's
 * text and a device report from buildDeviceInfo. That report reads OS build fields, screen
 * metrics, RAM from ActivityManager and data-partition storage from StatFs, and every byte count
 * goes through formatBytes. sendFeedback turns the finished object into JSON with Gson and posts
 * it without waiting; its callback only logs the status. The view model keeps no state between the
 * two calls, so the caller holds the Feedback from building until sending.
 */
package com.veltania.parallax.freewallpaper.ui.main

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import ne.StatusCallback
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.data.model.Feedback
import com.veltania.parallax.freewallpaper.data.network.ApiClient
import com.veltania.parallax.freewallpaper.model.CommonInfo
import app.config.ConfigManager
import app.core.AppLogger
import app.core.DisplayInfo
import app.detail.BaseViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import javax.inject.Inject
import app.net.HttpHelper
import app.preferences.WallpaperPreferences

class MainViewModel @Inject constructor(
    private val configManager: ConfigManager<CommonInfo>,
    private val preferencesHelper: WallpaperPreferences,
    private val apiClient: ApiClient
) : BaseViewModel() {

    /**
     * Uses available blocks, the space usable by apps, rather than all free blocks on the data
     * partition.
     */
    private fun getFreeInternalStorage(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
        return formatBytes(availableBytes)
    }

    /**
     * Every entry begins with a newline, so the report starts with an empty line. SUPPORTED_ABIS
     * is folded into one field joined by semicolons, such as "arm64-v8a;armeabi-v7a".
     */
    private fun buildDeviceInfo(context: Context): String {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        val freeMemory = memInfo.availMem
        val totalMemory = memInfo.totalMem

        return "\nVERSION.RELEASE : ${Build.VERSION.RELEASE}" +
                "\nVERSION.SDK.NUMBER : ${Build.VERSION.SDK_INT}" +
                "\nCPU : ${Build.SUPPORTED_ABIS.reduce { acc, abi -> "$acc;$abi" }}" +
                "\nHardware : ${Build.HARDWARE}" +
                "\nModel : ${Build.MODEL}" +
                "\nScreen size : ${DisplayInfo.width()}x${DisplayInfo.height()}" +
                "\nScreen density : ${DisplayInfo.displayMetrics().density}" +
                "\nTotal memory : ${formatBytes(totalMemory)}" +
                "\nFree memory : ${formatBytes(freeMemory)}" +
                "\nTotal internal storage : ${getTotalInternalStorage()}" +
                "\nFree internal storage : ${getFreeInternalStorage()}"
    }

    /**
     * Each unit count is a whole Long from integer division, so "#.##" never prints decimals. For
     * example, 3,500,000,000 bytes gives gb = 3 and formats as "3 GB", dropping the remainder.
     */
    private fun formatBytes(memory: Long): String {
        val DECIMAL_FORMAT: NumberFormat = DecimalFormat("#.##")
        val SIZE_KB = 1024L
        val SIZE_MB = 1024 * SIZE_KB
        val SIZE_GB = 1024 * SIZE_MB
        val SIZE_TB = 1024 * SIZE_GB

        val kb = memory / SIZE_KB
        val mb = memory / SIZE_MB
        val gb = memory / SIZE_GB
        val tb = memory / SIZE_TB

        // Each unit is chosen only when its count is above 1, not at 1. So exactly 1 GB
        // (1,073,741,824 bytes) has gb = 1, falls through to mb = 1024 and prints "1024 MB".
        return when {
            tb > 1 -> "${DECIMAL_FORMAT.format(tb)} TB"
            gb > 1 -> "${DECIMAL_FORMAT.format(gb)} GB"
            mb > 1 -> "${DECIMAL_FORMAT.format(mb)} MB"
            kb > 1 -> "${DECIMAL_FORMAT.format(kb)} KB"
            else -> "${DECIMAL_FORMAT.format(memory)} Bytes"
        }
    }

    /**
     * Total size of the data partition, computed as block count times block size.
     */
    private fun getTotalInternalStorage(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        val totalBytes = stat.blockCountLong * stat.blockSizeLong
        return formatBytes(totalBytes)
    }

    /**
     * The type is "PostComment" when the request comes from settings and "RateApp" otherwise.
     */
    fun buildFeedback(
        contentFeedback: String,
        context: Context,
        isFromSetting: Boolean
    ): Feedback {
        val feedback = Feedback()
        feedback
            .setAppId(configManager.appId)
            .setCountry(configManager.countryCode)
            .setMobileId(configManager.secretKey)
            .setContent(contentFeedback)
            .setDeviceInfo(buildDeviceInfo(context))
            .setEmail("App.instance.localStorage.emailRequest")
            .setFCMToken("")
            .setType(if (isFromSetting) "PostComment" else "RateApp")
        return feedback
    }

    /**
     * Returns at once; the post runs in the background, and the status arrives later only in the
     * log.
     */
    fun sendFeedback(feedback: Feedback) {
        val jsonBody = Gson().toJson(feedback)
        HttpHelper.postJsonAsync("", jsonBody, object : StatusCallback() {
            override fun onStatus(status: String) {
                AppLogger.info("MainViewModel", "send feedback status:\n$status")
            }
        })
    }

}
