/*
 * Carries one mutable play flag and has no behaviour of its own.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class MusicPlayChangeEvent(var isPlay: Boolean)
