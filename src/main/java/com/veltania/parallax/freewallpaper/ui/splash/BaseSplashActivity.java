package com.veltania.parallax.freewallpaper.ui.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseActivity;

public abstract class BaseSplashActivity<VB extends g4.a_2> extends BaseActivity<VB>
    implements rh.b_2 {
  // Generated component holder
  private volatile oh.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. setupInjection runs before any
   * subclass field initializers.
   */
  BaseSplashActivity() {
    super();
    setupInjection();
  }

  // Injects the activity once a context is available
  private void setupInjection() {
    P(
        new e.b_2() {
          @Override
          public void a(Context context) {
            injectActivity();
          }
        });
  }

  public final oh.a_2 getComponentManager() {
    // Double-checked locking. volatile lets unlocked readers see a fully built manager, so it is
    // created at most once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected oh.a_2 createComponentManager() {
    return new oh.a_2(this);
  }

  protected void injectActivity() {
    // Set before injecting, so later callbacks, or a retry after a throwing injection, skip
    // injection.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement SplashInjector.
      SplashInjector activityInjector = (SplashInjector) l();
      // Unchecked cast of this activity to its concrete type
      SplashActivity activityImpl = (SplashActivity) rh.d_2.a(this);
      activityInjector.injectSplashActivity(activityImpl);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  // Returns the generated component of the component manager
  @Override
  public final Object l() {
    return getComponentManager().l();
  }
}
