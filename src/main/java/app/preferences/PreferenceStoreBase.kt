package app.preferences

/**
 * The same delegate-backed store as app.prefs.PreferenceStore, under the name WallpaperPreferences uses.
 */
typealias PreferenceStoreBase = app.prefs.PreferenceStore
