package com.veltania.parallax.freewallpaper.ui.splash;

import app.core.WallpaperState;
import app.preferences.WallpaperPreferences;
import app.repository.WallpaperRepository;

import javax.inject.Provider;

/**
 * Builds a SplashViewModel from three providers. get pulls a value from each provider and forwards
 * them to newInstance, which only calls the constructor. newInstance can also be called directly
 * with ready values.
 */
public final class SplashViewModelFactory implements Provider {
  private final Provider<WallpaperRepository> wallpaperRepositoryProvider;

  private final Provider<WallpaperPreferences> preferencesHelperProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  /**
   * Stores the providers without resolving them, so no dependency is requested until get runs.
   */
  public SplashViewModelFactory(Provider<WallpaperRepository> wallpaperRepositoryProvider,
      Provider<WallpaperPreferences> preferencesHelperProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    this.wallpaperRepositoryProvider = wallpaperRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  /**
   * Each call queries all three providers again, in argument order, and returns a new view model.
   * Nothing is cached here.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(wallpaperRepositoryProvider.get(), preferencesHelperProvider.get(), wallpaperStateProvider.get());
  }

  public static SplashViewModel newInstance(WallpaperRepository wallpaperRepository,
      WallpaperPreferences preferencesHelper, WallpaperState wallpaperState) {
    return new SplashViewModel(wallpaperRepository, preferencesHelper, wallpaperState);
  }
}
