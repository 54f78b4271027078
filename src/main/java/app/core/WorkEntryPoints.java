/*
 * Joins the view-with-fragment component to GeneratedComponent and adds no injector or entry
 * point.
 */
package app.core;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class WorkEntryPoints implements ViewWithFragmentComponent, GeneratedComponent {}
