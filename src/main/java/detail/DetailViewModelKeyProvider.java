package detail;

import dagger.internal.Preconditions;

/**
 * The view-model key of DetailViewModel, the fully qualified class name.
 */
public final class DetailViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.detail.DetailViewModel");
  }
}
