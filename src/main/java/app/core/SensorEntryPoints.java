package app.core;

/**
 * No members; it only combines the listed interfaces into one type.
 */
public abstract class SensorEntryPoints implements qf.c_2, jh.e_2, rh.a_2 {}
