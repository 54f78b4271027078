package profile;

import dagger.internal.Preconditions;

/**
 * The view-model key of ProfileViewModel, the fully qualified class name.
 */
public final class ProfileViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.profile.ProfileViewModel");
  }
}
