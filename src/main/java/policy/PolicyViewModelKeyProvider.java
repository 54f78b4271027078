package policy;

import dagger.internal.Preconditions;

/**
 * The view-model key of PolicyViewModel, the fully qualified class name.
 */
public final class PolicyViewModelKeyProvider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides("com.veltania.parallax.freewallpaper.ui.profile.policy.PolicyViewModel");
  }
}
