package com.veltania.parallax.freewallpaper.ui.detail.parallax;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseDetailActivity;

/**
 * The type parameter is the view binding type. The injection path here only ever targets
 * ParallaxDetailActivity.
 */
public abstract class BaseParallaxDetailActivity<VB extends g4.a_2> extends BaseDetailActivity<VB>
    implements rh.b_2 {
  // Generated component holder
  private volatile oh.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. setupInjection runs before any
   * subclass field initializers.
   */
  BaseParallaxDetailActivity() {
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

  public final oh.a_2 getComponentManager() {
    // Double-checked locking. volatile lets threads that skip the lock see a fully built manager,
    // so it is created at most once.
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
    // The flag is set before injecting, so later callbacks, or a retry after a throwing injection,
    // do nothing.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement ParallaxDetailInjector.
      ParallaxDetailInjector activityInjector = (ParallaxDetailInjector) l();
      // Unchecked cast of this activity to its concrete type
      ParallaxDetailActivity activityImpl = (ParallaxDetailActivity) rh.d_2.a(this);
      activityInjector.injectParallaxDetail(activityImpl);
    }
  }
}
