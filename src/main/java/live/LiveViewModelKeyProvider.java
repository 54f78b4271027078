package live;

import dagger.internal.Preconditions;

/**
 * The view-model key of LiveViewModel, the fully qualified class name.
 */
public final class LiveViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel");
  }
}
