package library;

import dagger.internal.Preconditions;

/**
 * The view-model key of LibraryWallViewModel, the fully qualified class name.
 */
public final class LibraryWallViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel");
  }
}
