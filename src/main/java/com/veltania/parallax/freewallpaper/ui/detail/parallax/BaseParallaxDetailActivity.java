/*
 * Hooks Hilt field injection into ParallaxDetailActivity. The constructor registers a context
 * listener, and when it fires, injectActivity takes the component from a lazily built
 * ActivityComponentManager and passes the activity to ParallaxDetailInjector. The default
 * view-model factory is wrapped by Hilt, so view models obtained here can receive injected
 * dependencies.
 */
package com.veltania.parallax.freewallpaper.ui.detail.parallax;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseDetailActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseParallaxDetailActivity<VB extends ViewBinding> extends BaseDetailActivity<VB>
    implements GeneratedComponentManager<Object> {
  // Generated component holder
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. Registering the listener
   * here puts it in place before onCreate dispatches the context.
   */
  BaseParallaxDetailActivity() {
    super();
    setupInjection();
  }

  // Injects the activity once a context is available
  private void setupInjection() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  // Returns the generated component of the component manager
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from each building one.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag is set before injecting, so any later call on the same instance does nothing, even
    // if the first injection threw.
    if (!injected) {
      injected = true;
      ParallaxDetailInjector activityInjector = (ParallaxDetailInjector) generatedComponent();
      // Unchecked cast of this activity to its concrete type
      ParallaxDetailActivity activityImpl = (ParallaxDetailActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectParallaxDetail(activityImpl);
    }
  }
}
