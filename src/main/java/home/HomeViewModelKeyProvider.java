package home;

import dagger.internal.Preconditions;

/**
 * The view-model key of HomeViewModel, the fully qualified class name.
 */
public final class HomeViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.home.HomeViewModel");
  }
}
