/*
 * Supplies MainViewModel's class name as a string. getClassName null-checks it, and get delegates
 * to getClassName.
 */
package com.veltania.parallax.freewallpaper.ui.main;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider implements Provider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(MainViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
