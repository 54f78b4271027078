package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class NavEntryPoints implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
