/*
 * Field-less marker class; receivers can only tell it apart by type.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class ScrollToTop
