/*
 * Application-level component type. It implements AppInjector, the interface that
 * BaseApplication.injectOnce casts the component to, plus the entry points for building
 * activity-retained and service components.
 */
package app.core;

import javax.inject.Singleton;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

@Singleton
public abstract class SingletonEntryPoints
        implements AppInjector,
                   FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                   GeneratedComponent {}
