package app.core;

import com.veltania.parallax.freewallpaper.MainApplication;

/**
 * Holds the component holder and injects this application's fields the first time onCreate runs.
 */
public abstract class BaseApplication extends q3.b_2 implements rh.b_2 {
    private boolean injected = false;
    private final oh.d_2 componentHolder = new oh.d_2(new oh.e_2() {
        @Override
        public Object get() {
            // Builds the component with this application passed to the module.
            return AppComponentFactory.builder()
                    .activityModule(new ph.a_2(BaseApplication.this))
                    .build();
        }
    });

    public final oh.d_2 getComponentHolder() {
        return componentHolder;
    }

    /**
     * The flag makes a repeated call a no-op, so the application's fields are injected at most
     * once.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((AppInjector) l()).injectApplication(
                    (MainApplication) rh.d_2.a(this));
        }
    }

    @Override
    public final Object l() {
        return getComponentHolder().l();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the fields are already set when the
        // superclass's onCreate executes.
        injectOnce();
        super.onCreate();
    }
}
