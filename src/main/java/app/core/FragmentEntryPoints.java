package app.core;

/**
 * No members; it only combines the listed fragment-related interfaces, all of which it must
 * satisfy.
 */
public abstract class FragmentEntryPoints
        implements app.favorite.Callback2,
                   FragmentInjector,
                   dagger.hilt.android.components.FragmentComponent,
                   dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
                   dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {}
