/*
 * Exposes the app's settings, counters and cached data as Kotlin properties, each bound to a key
 * string and default through typed delegate helpers inherited from PreferenceStoreBase, under the
 * store name "wallpaper". The key strings, not the property names, identify stored values, so
 * changing a key leaves values saved under the old key unread.
 */
package app.preferences

import android.content.Context
import javax.inject.Inject

class WallpaperPreferences @Inject constructor(context: Context) :
    PreferenceStoreBase(context, "wallpaper") {

    var country by stringPreference("setting_country", "OT")

    var numberOpenApp by intPreference("number_open_app", 0)
    /**
     * Stored under the key getfulldata, which does not match the property name, so search by the
     * key when tracing where it is read.
     */
    var isActiveServer by booleanPreference("getfulldata", false)

    var didChooseAge by booleanPreference("didChooseAge", false)

    var passIntro by booleanPreference("passIntro", false)

    var isExitApp by booleanPreference("is_exit_app", false)

    // ids
    var listIdRingtoneReward by stringSetPreference("list_id_ringtone")

    var rateApp by booleanPreference("rate_app_key", false)

    var lastPushNotify10m by longPreference("lastPushNotify10m", 0)

    var showNotification by booleanPreference("on_notify", true)

    /**
     * The default is computed once when this object is constructed, so an unset value reads as
     * this instance's creation time, not the time of the read.
     */
    var lastOpenTimeScheduleNotify by longPreference("LastOpenTimeScheduleNotify", System.currentTimeMillis())

    var firstOpenApp by booleanPreference("FirstOpenApp", true)

    /**
     * Held as an int despite the is- prefix, with -1 as its default.
     */
    var isShowDialogNotifySystem by intPreference("showDialogNotifySystem", -1)

    var countShowPrePermissionNotify by intPreference("countShowPrePermissionNotify", 0)

    var isShowExplainPermissionNotify by booleanPreference("showExplainPermissionNotify", false)


    var homepageResponseCache by stringPreference("homepageResponseCache", "")

    var lastUpdateData by longPreference("lastUpdateData", 0)

    var profileUser by stringPreference("profileUser", "")

    var ageUser by stringPreference("ageUser", "")
    var fcmToken by stringPreference("fcmToken", "") // token firebase



    var canShowWarningUninstall by booleanPreference("warning_when_uninstall", true)


    var parallax_amplitude by intPreference("parallax_amplitude", 0)

    var anim_amplitude by intPreference("anim_amplitude", 0)

    /**
     * The property names zoom_sacle and float_sacle map to the keys zoom_scale and float_scale.
     */
    var zoom_sacle by intPreference("zoom_scale", 0)

    var float_sacle by intPreference("float_scale", 0)

    var sync_l2l3 by booleanPreference("sync_l2l3", false)

    /**
     * The keys for the parallax paths come from the private constants in the companion object.
     */
    var path_preview_parallax by stringPreference(PATH_PARALLAX_PREVIEW, "")

    var path_set_parallax by stringPreference(PATH_PARALLAX_SET, "")


    /**
     * Wallpaper video
     */
    var previewVideoWallModel by stringPreference(KEY_PREVIEW_VIDEO_WALL_MODEL, "")


    var videoPathPreferences by stringPreference(KEY_SAVE_VIDEO_PATH, "")
    var videoUrlBackupPreferences by stringPreference(KEY_SAVE_VIDEO_BACKUP_URL, "")
    var videoThumbUrlPreferences by stringPreference(KEY_SAVE_VIDEO_THUMB_URL, "")


    var showTutorialTap by booleanPreference("showTutorialTap", false)

    var showTutorialLax by booleanPreference("showTutorialLax", false)

    var liveDataCache by stringPreference("liveDataCache", "")
    var parallaxDataCache by stringPreference("parallaxDataCache", "")

    /**
     * Both last-item indexes default to -1 until a value is stored.
     */
    var lastParallax by intPreference("lastParallax", -1)
    var lastLive by intPreference("lastLive", -1)

    var listWatchReward by stringPreference("listWatchReward", "")


    // Music player state
    var musicPlayerCurrentAppIndex by intPreference("current_index_app", 0)
    /**
     * The app and the service each keep their own index, time and state under separate keys, and
     * each state defaults to "pause".
     */
    var musicPlayerCurrentAppTime by longPreference("current_time_app", 0)
    var musicPlayerAppState by stringPreference("current_state_app", "pause")

    // service
    var musicPlayerCurrentServiceIndex by intPreference("current_index_service", 0)
    var musicPlayerCurrentServiceTime by longPreference("current_time_service", 0)
    var musicPlayerServiceState by stringPreference("current_state_service", "pause")

    var isSetMusicWhenSetWallpaper by booleanPreference("set_music", false)


    /**
     * These key strings are private, so the matching values can only be reached through the
     * properties above.
     */
    companion object {
        private const val PATH_PARALLAX_PREVIEW = "PATH_PARALLAX_PREVIEW"
        private const val PATH_PARALLAX_SET = "PATH_PARALLAX_SET"

        private const val KEY_PREVIEW_VIDEO_WALL_MODEL = "KEY_PREVIEW_VIDEO_WALL_MODEL"
        private const val KEY_SAVE_VIDEO_PATH = "key_save_video_path"
        private const val KEY_SAVE_VIDEO_BACKUP_URL = "key_save_video_backup_url"
        private const val KEY_SAVE_VIDEO_THUMB_URL = "key_save_video_thumb_url"
    }
}
