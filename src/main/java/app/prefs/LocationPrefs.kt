/*
 * Exposes the stored country name and user city as string-preference properties in the shared
 * store, reached through one lazily created process-wide instance.
 */
package app.prefs

import android.content.Context

class LocationPrefs(context: Context) : PreferenceStore(context) {

    private val countryNamePref: PrefDelegate<String> = stringPref("COUNTRY_NAME", "OT")
    private val cityUserPref: PrefDelegate<String> = stringPref("cityUser", "")

    var countryName: String by countryNamePref
    var cityUser: String by cityUserPref

    companion object {
        private var instance: LocationPrefs? = null

        /**
         * The first caller's context builds the instance; contexts passed later are ignored.
         */
        fun get(context: Context): LocationPrefs {
            if (instance == null) {
                instance = LocationPrefs(context)
            }
            return instance!!
        }
    }
}
