/*
 * Each static method writes one dependency straight into a BaseFragment field, so those fields
 * cannot be private. The methods are independent of one another, can run in any order and do no
 * null checks.
 */
package base;

import ads.AdsManager;
import app.core.WallpaperState;
import app.detail.BaseFragment;
import app.preferences.WallpaperPreferences;
import tracking.EventTracker;

/**
 * Writes the four members every BaseFragment declares.
 */
public final class BaseFragmentInjector {
    public static void injectEventTracker(BaseFragment<?> instance, EventTracker field) {
        instance.eventTrackingManager = field;
    }

    public static void injectWallpaperPreferences(BaseFragment<?> instance, WallpaperPreferences field) {
        // The preferences are stored in the field preferencesHelper.
        instance.preferencesHelper = field;
    }

    public static void injectWallpaperState(BaseFragment<?> instance, WallpaperState field) {
        instance.appSession = field;
    }

    public static void injectAdsManager(BaseFragment<?> instance, AdsManager field) {
        instance.adManager = field;
    }
}
