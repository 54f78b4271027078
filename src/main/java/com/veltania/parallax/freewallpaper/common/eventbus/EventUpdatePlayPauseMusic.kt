/*
 * Holds one Boolean, isPlay, which stays changeable after construction because it is a var.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class EventUpdatePlayPauseMusic(var isPlay: Boolean)
