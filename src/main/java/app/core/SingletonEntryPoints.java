package app.core;

import javax.inject.Singleton;

@Singleton
public abstract class SingletonEntryPoints
        implements AppInjector,
                   kh.a_2.a_3,
                   oh.b_2.b_3,
                   oh.g_2.a_2,
                   rh.a_2 {}
