package com.veltania.parallax.freewallpaper.ui.detail.live;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseDetailActivity;

public abstract class BaseDetailLiveActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseDetailActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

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
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // This runs on every callback, and the flag in inject limits injection to one time.
            BaseDetailLiveActivity.this.inject();
          }
    });
  }

  /** Wraps the default factory with the generated view model factories */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Make the generated component available to this class and potential subclasses */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Lazily creates the component manager */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /** Injects this activity once */
  protected void inject() {
    // The flag is set before injecting, so a second call does nothing, even after a failed inject.
    if (!injectIfNeeded) {
      injectIfNeeded = true;
      ((DetailLiveInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
