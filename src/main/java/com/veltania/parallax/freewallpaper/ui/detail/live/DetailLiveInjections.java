/*
 * Assigns injected dependencies to a DetailLiveActivity: the AdsManager goes into adManager and
 * the WallpaperPreferences into appPref, each through its own static setter.
 */
package com.veltania.parallax.freewallpaper.ui.detail.live;

import ads.AdsManager;
import app.preferences.WallpaperPreferences;

public final class DetailLiveInjections {

    public static void setViewModelDependency(DetailLiveActivity activity, AdsManager adManager) {
        activity.adManager = adManager;
    }

    public static void setActivityDependency(DetailLiveActivity activity, WallpaperPreferences appPref) {
        activity.appPref = appPref;
    }
}
