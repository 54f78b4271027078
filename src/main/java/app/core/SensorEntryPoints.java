/*
 * Joins the view component with widget.WallpaperViewInjector, so one view-level component serves
 * that injector.
 */
package app.core;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SensorEntryPoints implements widget.WallpaperViewInjector, ViewComponent, GeneratedComponent {}
