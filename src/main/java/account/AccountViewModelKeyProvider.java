package account;

import dagger.internal.Preconditions;

/**
 * The view-model key of AccountViewModel, the fully qualified class name.
 */
public final class AccountViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.profile.account.AccountViewModel");
  }
}
