/*
 * Builds a new ParallaxViewModel with its no-argument constructor on each call.
 */
package parallax;

import com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel;

public final class ParallaxViewModelCreator {
    public static ParallaxViewModel create() {
        return new ParallaxViewModel();
    }
}
