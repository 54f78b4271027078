/*
 * Backs Kotlin delegated properties with a SharedPreferences file: subclasses create PrefDelegate
 * objects through the factory methods and declare properties with by. Each get or set opens the
 * file on first use. It takes the given key, or the property name when the key is null, and
 * dispatches on PrefType to the matching typed getter or putter. Writes use commit, so they block
 * until saved. A read whose stored value has a different type resets the entry and yields the
 * default.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

@SuppressLint("ApplySharedPref")
abstract class PreferenceStore(context: Context, name: String = "Config_Preferences") {

    /**
     * The file is opened on first read or write, not at construction; subclasses that pass no
     * name share "Config_Preferences".
     */
    private val prefsLazy = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /**
     * Forces the lazy open; every delegate read and write goes through here.
     */
    private fun loadPrefs(): SharedPreferences = prefsLazy.value

    enum class PrefType {
        String, Int, Float, Boolean, Long, StringSet
    }

    /**
     * Holds a nullable key; null makes the delegate fall back to the property name.
     */
    abstract class KeyedPref<T>(private val key: kotlin.String?) {
        fun getKey(): String? = key
    }

    /**
     * Inner so it can reach the enclosing store's loadPrefs; the PrefType tag, not T, chooses
     * which SharedPreferences method runs.
     */
    inner class PrefDelegate<T>(
        prefKey: String?, private val defaultValue: T, private val type: PrefType
    ) : KeyedPref<T>(prefKey) {

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {

            @Suppress("UNCHECKED_CAST")
            return try {
                // Example: stringPref("COUNTRY_NAME", "OT") reads getString("COUNTRY_NAME", "OT"),
                // and if an Int is stored under that key, getString throws ClassCastException.
                when (type) {
                    PrefType.String -> loadPrefs().getString(
                        getKey() ?: property.name, defaultValue as String?
                    )

                    PrefType.Int -> loadPrefs().getInt(
                        getKey() ?: property.name, defaultValue as Int
                    )

                    PrefType.Float -> loadPrefs().getFloat(
                        getKey() ?: property.name, defaultValue as Float
                    )

                    PrefType.Boolean -> loadPrefs().getBoolean(
                        getKey() ?: property.name, defaultValue as Boolean
                    )

                    PrefType.Long -> loadPrefs().getLong(
                        getKey() ?: property.name, defaultValue as Long
                    )

                    PrefType.StringSet -> loadPrefs().getStringSet(
                        getKey() ?: property.name, defaultValue as Set<String>
                    )
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
                // Deletes the entry under the explicit key and commits before returning the
                // default.
                loadPrefs().edit().remove(getKey()).commit()
                defaultValue
            } as T
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Each branch commits its own edit, blocking the caller until the write is saved. A
            // value that does not match the type tag throws ClassCastException, and a null String
            // removes the key.
            when (type) {
                PrefType.String -> loadPrefs()
                    .edit()
                    .putString(getKey() ?: property.name, value as kotlin.String?)
                    .commit()

                PrefType.Int -> loadPrefs()
                    .edit()
                    .putInt(getKey() ?: property.name, value as Int)
                    .commit()

                PrefType.Float -> loadPrefs()
                    .edit()
                    .putFloat(getKey() ?: property.name, value as Float)
                    .commit()

                PrefType.Boolean -> loadPrefs()
                    .edit()
                    .putBoolean(getKey() ?: property.name, value as Boolean)
                    .commit()

                PrefType.Long -> loadPrefs()
                    .edit()
                    .putLong(getKey() ?: property.name, value as Long)
                    .commit()

                PrefType.StringSet -> loadPrefs()
                    .edit()
                    .putStringSet(getKey() ?: property.name, value as Set<String>)
                    .commit()
            }
        }
    }

    fun stringPref(prefKey: String?, defaultValue: String): PrefDelegate<String> {
        return PrefDelegate(prefKey, defaultValue, PrefType.String)
    }

    /**
     * Alias of stringPref with the same key and default.
     */
    fun stringPreference(prefKey: String?, defaultValue: String) = stringPref(prefKey, defaultValue)

    fun intPreference(prefKey: String?, defaultValue: Int) = PrefDelegate(prefKey, defaultValue, PrefType.Int)

    fun booleanPreference(prefKey: String?, defaultValue: Boolean) = PrefDelegate(prefKey, defaultValue, PrefType.Boolean)

    fun longPreference(prefKey: String?, defaultValue: Long) = PrefDelegate(prefKey, defaultValue, PrefType.Long)

    fun stringSetPreference(prefKey: String?, defaultValue: Set<String> = emptySet()) =
        PrefDelegate(prefKey, defaultValue, PrefType.StringSet)
}
