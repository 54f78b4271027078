package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class WorkEntryPoints implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {}
