/*
 * Connects MainActivity to Hilt injection. A context listener added in the constructor calls
 * injectActivity, which takes the component from a lazily created ActivityComponentManager, casts
 * it to MainInjector and injects the activity. The view-model factory is wrapped by Hilt so view
 * models obtained here can receive injected dependencies.
 */
package com.veltania.parallax.freewallpaper.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.detail.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMainActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManager<Object> {
  // Generated component holder
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. The listener must be added
   * before onCreate dispatches the context, or injection never runs.
   */
  BaseMainActivity() {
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

  public final ActivityComponentManager getComponentManager() {
    // The volatile field plus the re-check under componentLock means createComponentManager runs
    // at most once per instance.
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
    // The flag is set before the injector is called, so a repeated callback or a call after a
    // failed injection is ignored.
    if (!injected) {
      injected = true;
      MainInjector activityInjector = (MainInjector) generatedComponent();
      // Unchecked cast of this activity to its concrete type
      MainActivity activityImpl = (MainActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectMainActivity(activityImpl);
    }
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
}
