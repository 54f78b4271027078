package app.core

import app.config.StorageUrls
import com.google.gson.Gson

object AppConfig {
    /** The app id: it names the config file `<appId>gz_data.json`. */
    const val cipherSeed = "com.veltania.parallax.freewallpaper"

    class ServerConfig {
        /** The home page list on the primary storage host (chosen by ConfigManager). */
        val configUrl: String get() = "https://" + StorageUrls.getPrimaryHost() + "/default-home/home.json"

        companion object {
            const val baseUrl = "https://wallpaper-api.example/"
            val instance = ServerConfig()
        }
    }

    enum class ShortcutTarget(val value: String) {
        TO_NEW_RING("to_new_ring"),
        TO_TOP_DOWN("to_top_down")
    }
}

fun Any?.toJson2(): String = Gson().toJson(this)
