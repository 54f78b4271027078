/*
 * Carries one mutable pause flag; the empty body adds no behaviour.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class EventPauseMedia(var onPause: Boolean) {
}
