/*
 * Adds dependency injection to a detail activity. The constructor registers a listener, so
 * injection runs as soon as the activity's context is available, early in creation and before
 * subclasses use injected fields. inject gets the component through an ActivityComponentManager
 * built on first use, casts it to DetailLiveInjector and passes the activity in once. The default
 * view model factory is also routed through the component.
 */
package com.veltania.parallax.freewallpaper.ui.detail.live;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseDetailActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseDetailLiveActivity<VB extends ViewBinding> extends BaseDetailActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectIfNeeded = false;

  BaseDetailLiveActivity() {
    // Registering in the constructor ties injection to context availability rather than to any
    // later lifecycle step a subclass controls.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseDetailLiveActivity.this.inject();
          }
    });
  }

  /** Wraps the default factory with the generated view model factories */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the fallback for view models the component does not
    // supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Make the generated component available to this class and potential subclasses */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Lazily creates the component manager */
  public final ActivityComponentManager getComponentManager() {
    // The unlocked read of the volatile field skips the lock once a manager exists; the locked
    // recheck prevents building two.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity once */
  protected void inject() {
    if (!injectIfNeeded) {
      // The flag is set before injecting, so a repeated context dispatch or a subclass calling
      // inject again does nothing.
      injectIfNeeded = true;
      ((DetailLiveInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
