/*
 * Declares the injection call BaseDetailLiveActivity makes on its component once its context is
 * available.
 */
package com.veltania.parallax.freewallpaper.ui.detail.live;

public interface DetailLiveInjector {
    void inject(DetailLiveActivity activity);
}
