/*
 * Stores tracking settings, currently the user's age bracket, in a private SharedPreferences file.
 * It is held as a process-wide singleton: initialize must run before getInstance, otherwise
 * reading the lateinit instance throws. Typed getters return the given default when the key holds
 * a value of another type, and setAgeUser writes with a synchronous commit.
 */
package tracking2

import android.content.Context
import android.content.SharedPreferences
import com.tp.tracking.event.AgeUser

class TrackingPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
    companion object {
        private lateinit var sInstance: TrackingPreferences
        private const val SHARED_PREFS = "tp_event_tracking_pref"

        fun getInstance(): TrackingPreferences {
            return sInstance
        }

        fun initialize(context: Context): TrackingPreferences {
            sInstance = TrackingPreferences(context)
            return sInstance
        }
    }

    private fun openEditor(): SharedPreferences.Editor {
        return prefs.edit()
    }

    fun getAgeUser(): Int? {
        return getIntPref("age_user_personal", AgeUser.AGE_NONE.value)
    }

    fun getIntPref(key: String, defaultValue: Int?): Int? {
        var value = defaultValue
        try {
            // A null default is passed to getInt as -1, so a missing key with a null default
            // yields -1, not null.
            value = prefs.getInt(key, defaultValue ?: -1)
        } catch (e: ClassCastException) {

        }
        return value
    }

    fun getStringPref(key: String, defaultValue: String?): String? {
        var value = defaultValue
        try {
            value = prefs.getString(key, defaultValue)
        } catch (e: ClassCastException) {
        }
        return value
    }

    fun setAgeUser(age: AgeUser) {
        openEditor().putInt("age_user_personal", age.value).commit()
    }
}
