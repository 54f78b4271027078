package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class NavEntryPoints implements jh.f_2, nh.d_2.b_2, rh.a_2 {}
