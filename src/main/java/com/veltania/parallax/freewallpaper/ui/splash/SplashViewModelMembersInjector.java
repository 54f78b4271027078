/*
 * Static setters that write dependencies straight into SplashViewModel fields after construction.
 * These are separate from the three constructor arguments that SplashViewModelFactory passes in.
 */
package com.veltania.parallax.freewallpaper.ui.splash;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import ads.AdsManager;
import app.config.ConfigManager;
import app.data.dao.WallpaperDao;
import download.DownloadRepository;
import app.config3.ConfigLoader;

public final class SplashViewModelMembersInjector  {
  public static void injectAdsLoader(SplashViewModel instance, AdsManager field) {
    instance.adsLoader = field;
  }

  public static void injectConfigManager(SplashViewModel instance,
      ConfigManager<CommonInfo> field) {
    instance.configManager = field;
  }

  /**
   * remoteFlagsSource receives a DownloadRepository, and appConfigSource below receives a
   * WallpaperDao. Each setter only assigns, with no null check.
   */
  public static void injectRemoteFlagsSource(SplashViewModel instance, DownloadRepository field) {
    instance.remoteFlagsSource = field;
  }

  public static void injectLoadConfigsFlow(SplashViewModel instance, ConfigLoader field) {
    instance.loadConfigsFlow = field;
  }

  public static void injectAppConfigSource(SplashViewModel instance, WallpaperDao field) {
    instance.appConfigSource = field;
  }
}
