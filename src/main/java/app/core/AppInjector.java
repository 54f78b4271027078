package app.core;

import com.veltania.parallax.freewallpaper.MainApplication;

/**
 * Injects the members of the application.
 */
public interface AppInjector {
    void injectApplication(MainApplication application);
}
