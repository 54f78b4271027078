/*
 * Builds a new LiveViewModel with its no-argument constructor on each call.
 */
package live;

import com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel;

public final class LiveViewModelCreator {
    public static LiveViewModel create() {
        return new LiveViewModel();
    }
}
