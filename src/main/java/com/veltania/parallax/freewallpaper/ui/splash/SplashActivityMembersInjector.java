/*
 * Static setters that each assign one dependency directly into a SplashActivity field, with no
 * null check. The two WallpaperPreferences setters and the typed ConfigManager setter each fill
 * their own separate field.
 */
package com.veltania.parallax.freewallpaper.ui.splash;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import app.config.ConfigManager;
import tracking.EventTracker;
import notification.NotificationLifecycle;
import app.preferences.WallpaperPreferences;

public final class SplashActivityMembersInjector  {
  /**
   * injectAppPreferencesHelper and injectPreferencesHelper both take a WallpaperPreferences but
   * write different fields, so calling one leaves the other unset.
   */
  public static void injectAppPreferencesHelper(SplashActivity instance, WallpaperPreferences field) {
    instance.appPreferencesHelper = field;
  }

  /**
   * The field must be declared as ConfigManager<CommonInfo> for this assignment to compile.
   */
  public static void injectConfigManager(SplashActivity instance,
      ConfigManager<CommonInfo> field) {
    instance.configManager = field;
  }

  public static void injectEventTrackingManager(SplashActivity instance, EventTracker field) {
    instance.eventTrackingManager = field;
  }

  public static void injectNotificationLifecycle(SplashActivity instance,
      NotificationLifecycle field) {
    instance.notificationLifecycle = field;
  }

  public static void injectPreferencesHelper(SplashActivity instance, WallpaperPreferences field) {
    instance.preferencesHelper = field;
  }
}
