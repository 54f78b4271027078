package app.core;

/**
 * No members; it only combines the listed fragment-related interfaces, all of which it must
 * satisfy.
 */
public abstract class FragmentEntryPoints
        implements zf.d_2,
                   cg.b_2,
                   fg.j_2,
                   hg.c_2,
                   ig.i_2,
                   jg.h_2,
                   ng.c_2,
                   og.c_2,
                   pg.g_2,
                   qg.c_2,
                   rg.d_2,
                   sg.i_2,
                   tg.d_2,
                   tg.f_2,
                   ug.d_2,
                   ug.f_2,
                   jh.c_2,
                   nh.a_2.b_2,
                   oh.h_2.c_2,
                   rh.a_2 {}
