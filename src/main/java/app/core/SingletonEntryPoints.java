package app.core;

import javax.inject.Singleton;

@Singleton
public abstract class SingletonEntryPoints
        implements AppInjector,
                   dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {}
