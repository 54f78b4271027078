package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class ViewEntryPoints
        implements jh.b_2, oh.a_2.a_3, oh.b_2.d_2, rh.a_2 {}
