/*
 * Declares an empty final class with no members or behaviour.
 */
package com.veltania.parallax.freewallpaper.service.parallax.wallservice;

public final class ParallaxWallpaperHolder {
}
