/*
 * Carries two mutable integers, a position and a type, with no behaviour.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class EventShowTutorial(var pos: Int, var type: Int)
