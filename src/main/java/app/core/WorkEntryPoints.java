package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class WorkEntryPoints implements jh.g_2, rh.a_2 {}
