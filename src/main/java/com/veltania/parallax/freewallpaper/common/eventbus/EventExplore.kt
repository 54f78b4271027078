/*
 * Carries one mutable integer position and has no behaviour of its own.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class EventExplore(var pos: Int)
