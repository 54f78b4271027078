/*
 * Creates a bare HomeViewModel; its dependencies are written later by HomeViewModelInjector.
 */
package home;

import com.veltania.parallax.freewallpaper.ui.home.HomeViewModel;

public final class HomeViewModelCreator {
    public static HomeViewModel create() {
        return new HomeViewModel();
    }
}
