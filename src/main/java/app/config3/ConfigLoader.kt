package app.config3

import app.config.ConfigManager
import app.core.AppConfig
import app.preferences.WallpaperPreferences
import com.google.firebase.SecurityToken
import com.veltania.parallax.freewallpaper.model.CommonInfo
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs ConfigManager's chain (country, then Remote Config, hosting, S3) and returns when it has
 * delivered a config (or "" when every source failed).
 */
class ConfigLoader @Inject constructor(
    private val configManager: ConfigManager<CommonInfo>,
    private val preferences: WallpaperPreferences
) {
    /** Remote Config key of the home page JSON. */
    val defaultsKey = "default_home"

    suspend fun loadConfigs(onLoaded: () -> Unit) = suspendCancellableCoroutine<Unit> { cont ->
        configManager.init(
            keyRemoteConfig = "common_info",
            configSecurityToken = SecurityToken.getConfig(),
            token = SecurityToken.getToken(),
            appId = AppConfig.cipherSeed,
            finishGetConfigCallback = {
                onLoaded()
                if (cont.isActive) cont.resume(Unit)
            },
            jsonConfigDefault = SecurityToken.getConfig(),
            mapConfigDefault = emptyMap(),
            finishGetCountryCallback = {},
            finishGetOriginStorageCallback = {},
        )
    }
}
