/*
 * Declares one inject overload per fragment or dialog type. Kotlin and Java pick the overload from
 * the static type of the argument, so a caller must pass itself with its concrete type, as
 * BaseOnboardingFragment does with its when branches. A new fragment type needs a new overload
 * here before its members can be injected.
 */
package app.core;

import age.ui.AgeEditFragment;
import age.ui.AgeOnboardingFragment;
import app.home.HomeFragment;
import app.parallax.ui.ParallaxLibraryFragment;
import app.ui.download.DownloadFragment;
import app.wallpaper.WallpaperLibraryFragment;
import dialog.ConfigDialogFragment;
import dialog.NativeAdDialog;
import parallax.ParallaxFragment;
import policy.PolicyFragment;
import settings.SettingFragment;
import ui.home.live.LiveWallpaperFragment;
import ui.splash.intro.Intro1Fragment;
import ui.splash.intro.Intro2Fragment;

/**
 * Injects the fragments of the fragment component (FavoriteFragment goes through
 * app.favorite.Callback2). A fragment casts its component to this type and passes itself.
 */
public interface FragmentInjector {
    void inject(LiveWallpaperFragment fragment);

    void inject(ConfigDialogFragment fragment);

    void inject(Intro2Fragment fragment);

    void inject(WallpaperLibraryFragment fragment);

    void inject(ParallaxFragment fragment);

    void inject(DownloadFragment fragment);

    void inject(SettingFragment fragment);

    void inject(ParallaxLibraryFragment fragment);

    void inject(AgeEditFragment fragment);

    void inject(Intro1Fragment fragment);

    void inject(PolicyFragment fragment);

    void inject(NativeAdDialog fragment);

    void inject(AgeOnboardingFragment fragment);

    void inject(HomeFragment fragment);
}
