/*
 * Static setters that assign a BaseActivity's injected fields directly; each call writes exactly
 * one field and does nothing else.
 */
package base;

import ads.AdsManager;
import app.core.WallpaperState;
import app.detail.BaseActivity;

/**
 * Writes the members every BaseActivity declares.
 */
public final class BaseActivityInjector {
    public static void injectWallpaperState(BaseActivity<?> instance, WallpaperState field) {
        instance.appSession = field;
    }

    public static void injectAdsManager(BaseActivity<?> instance, AdsManager field) {
        instance.adManager = field;
    }
}
