package setting;

import dagger.internal.Preconditions;

/**
 * The view-model key of SettingViewModel, the fully qualified class name.
 */
public final class SettingViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.profile.setting.SettingViewModel");
  }
}
