/*
 * Static field writers for BaseDetailActivity. Each assigns one dependency without checks, and
 * because the parameter is the shared base type, an instance of either detail activity can be
 * passed.
 */
package base;

import app.core.WallpaperState;
import app.detail.BaseDetailActivity;
import app.preferences.WallpaperPreferences;
import tracking.EventTracker;

/**
 * Writes the members the two detail activities share through BaseDetailActivity.
 */
public final class DetailActivityInjector {
    public static void injectWallpaperState(BaseDetailActivity<?> instance, WallpaperState field) {
        instance.appSession = field;
    }

    public static void injectWallpaperPreferences(BaseDetailActivity<?> instance, WallpaperPreferences field) {
        // The preferences go into the field localStorage.
        instance.localStorage = field;
    }

    public static void injectEventTracker(BaseDetailActivity<?> instance, EventTracker field) {
        instance.eventTrackingManager = field;
    }
}
