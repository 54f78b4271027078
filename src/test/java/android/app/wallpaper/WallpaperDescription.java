package android.app.wallpaper;

/**
 * Stands in for the API 36 framework class of that name, absent from the SDK 35 runtime: Robolectric 4.18.1's
 * ShadowWallpaperManager declares methods taking it, so WallpaperManager cannot load under SDK 35 without it.
 * Test scope only; no SDK 35 code path uses it.
 */
public final class WallpaperDescription {
}
