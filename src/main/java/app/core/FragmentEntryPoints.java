/*
 * Fragment-level type that bundles FragmentInjector, app.favorite.Callback2 and Hilt's entry
 * points for view-model factories and for building view-with-fragment components. One fragment
 * component object can then be cast to each of these.
 */
package app.core;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentEntryPoints
        implements app.favorite.Callback2,
                   FragmentInjector,
                   FragmentComponent,
                   DefaultViewModelFactories.FragmentEntryPoint,
                   ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                   GeneratedComponent {}
