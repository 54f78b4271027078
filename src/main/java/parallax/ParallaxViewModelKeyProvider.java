package parallax;

import dagger.internal.Preconditions;

/**
 * The view-model key of ParallaxViewModel, the fully qualified class name.
 */
public final class ParallaxViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel");
  }
}
