/*
 * Static setters, each writing one dependency into a MainActivity field.
 * injectWallpaperPreferences fills preferencesHelper, and injectSettingsHelper stores a
 * MusicPlaybackManager.
 */
package com.veltania.parallax.freewallpaper.ui.main;

import tracking.EventTracker;
import wallpaper.player.MusicPlaybackManager;
import app.preferences.WallpaperPreferences;

public final class MainActivityMembersInjector  {
  public static void injectDataHelper(MainActivity instance, EventTracker field) {
    instance.dataHelper = field;
  }

  public static void injectSettingsHelper(MainActivity instance, MusicPlaybackManager field) {
    instance.settingsHelper = field;
  }

  public static void injectWallpaperPreferences(MainActivity instance, WallpaperPreferences field) {
    instance.preferencesHelper = field;
  }
}
