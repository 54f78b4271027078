/*
 * Static setters that each assign one dependency directly into a ParallaxDetailActivity field
 * without a null check, so those fields must be visible from this package.
 */
package com.veltania.parallax.freewallpaper.ui.detail.parallax;

import download.DownloadRepository;
import wallpaper.player.MusicPlaybackManager;
import app.preferences.WallpaperPreferences;

public final class ParallaxDetailMembersInjector  {
  public static void injectAppPref(ParallaxDetailActivity instance, WallpaperPreferences field) {
    instance.appPref = field;
  }

  public static void injectDataStore(ParallaxDetailActivity instance,
      DownloadRepository field) {
    instance.dataStore = field;
  }

  public static void injectUserPref(ParallaxDetailActivity instance,
      MusicPlaybackManager field) {
    instance.userPref = field;
  }
}
