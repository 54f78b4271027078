/*
 * Reads and writes typed values in the private SharedPreferences file ring_notify, and uses Gson
 * JSON for types without a native getter or setter. get chooses a getter by comparing the
 * requested class with the primitive and String classes. put chooses a setter by the runtime type
 * of the value. getInstance keeps one instance, created from the first context passed.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class NotifyPrefs(context: Context) {
    private val gson = Gson()

    private val prefs: SharedPreferences =
        context.getSharedPreferences("ring_notify", Context.MODE_PRIVATE)

    /**
     * Each access returns a fresh Editor, so put reads it once into a local before applying.
     */
    private val editor: SharedPreferences.Editor get() = prefs.edit()

    fun getLong(key: String?, defValue: Long): Long {
        // Passing the primitive long class routes the call to the getLong branch.
        return get(key, Long::class.javaPrimitiveType!!, defValue)
    }

    fun <T> get(key: String?, aClass: Class<T>, defValue: T): T {
        var result = defValue
        try {
            // Only primitive classes match here, so Int, or a boxed class such as java.lang.Long,
            // falls through to the JSON branch.
            if (aClass == Boolean::class.javaPrimitiveType) {
                result = prefs.getBoolean(key, result as Boolean) as T
            } else if (aClass == Long::class.javaPrimitiveType) {
                result = prefs.getLong(key, result as Long) as T
            } else if (aClass == Float::class.javaPrimitiveType) {
                result = prefs.getFloat(key, result as Float) as T
            } else if (aClass == String::class.java) {
                result = prefs.getString(key, result as String) as T
            } else {
                // A missing key yields an empty string, Gson returns null for it, and defValue is
                // then kept.
                val objJson = prefs.getString(key, "")
                result = gson.fromJson(objJson, aClass) ?: defValue
            }

        } catch (e: ClassCastException) {
            //Exception because type T in defValue parameter and return type are different
        }

        // When the stored value's type differs from the requested one, the ClassCastException is
        // swallowed and defValue is returned unchanged.
        return result
    }


    fun <T> put(key: String?, value: T?) {
        val edit = editor
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            edit.remove(key).apply()
            return
        }
        if (value is Boolean) {
            edit.putBoolean(key, value as Boolean).apply()
        } else if (value is Long) {
            edit.putLong(key, value as Long).apply()
        } else if (value is Float) {
            edit.putFloat(key, value as Float).apply()
        } else if (value is String) {
            edit.putString(key, value as String?).apply()
        } else {
            // Any other type, including Int, is stored as JSON text.
            edit.putString(key, gson.toJson(value)).apply()
        }
    }

    companion object {
        private var instance: NotifyPrefs? = null
        @Synchronized
        fun getInstance(context: Context): NotifyPrefs {
            // Later calls ignore their context argument and reuse the instance built from the
            // first one.
            if (instance == null) {
                instance = NotifyPrefs(context)
            }
            return instance!!
        }
    }
}
