/*
 * Base application that holds the dependency component and injects the app's own fields once at
 * startup. onCreate calls injectOnce, which gets the component from the holder, casts it to
 * AppInjector and passes this object in as MainApplication. The concrete subclass must therefore
 * be MainApplication, or the cast throws.
 */
package app.core;

import com.veltania.parallax.freewallpaper.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.multidex.MultiDexApplication;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
    private boolean injected = false;
    /**
     * The supplier runs only when the holder asks for the component, and it binds the component to
     * this application as its context.
     */
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .appModule(new ApplicationContextModule(BaseApplication.this))
                    .build2();
        }
    });

    public final ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injection, so a repeat call does nothing and an injection
            // that throws is not retried.
            injected = true;
            ((AppInjector) generatedComponent()).injectApplication(
                    (MainApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are set before the rest of startup.
        injectOnce();
        super.onCreate();
    }
}
