/*
 * Carries a mutable position plus a scroll flag that defaults to false.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class ForcePlayLive(var pos: Int, var scrollTo: Boolean = false)
