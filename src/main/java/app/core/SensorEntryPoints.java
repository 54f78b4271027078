package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class SensorEntryPoints implements widget.WallpaperViewInjector, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {}
