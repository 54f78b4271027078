package com.veltania.parallax.freewallpaper.ui.detail.live;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseDetailActivity;

public abstract class BaseDetailLiveActivity<VB extends g4.a_2> extends BaseDetailActivity<VB> implements rh.b_2 {
  private volatile oh.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injectIfNeeded = false;

  /**
   * Registered in the constructor, so the listener is in place before any lifecycle callback can
   * fire.
   */
  BaseDetailLiveActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    P(new e.b_2() {
          @Override
          public void a(Context context) {
            // This runs on every callback, and the flag in inject limits injection to one time.
            BaseDetailLiveActivity.this.inject();
          }
    });
  }

  /** Wraps the default factory with the generated view model factories */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /** Make the generated component available to this class and potential subclasses */
  @Override
  public final Object l() {
    return getComponentManager().l();
  }

  /** Lazily creates the component manager */
  public final oh.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected oh.a_2 createComponentManager() {
    return new oh.a_2(this);
  }

  /** Injects this activity once */
  protected void inject() {
    // The flag is set before injecting, so a second call does nothing, even after a failed inject.
    if (!injectIfNeeded) {
      injectIfNeeded = true;
      ((DetailLiveInjector) l()).inject(rh.d_2.a(this));
    }
  }
}
