package com.veltania.parallax.freewallpaper.common.eventbus

/**
 * index is the first item that is not loaded yet; offline, the feed is not scrolled past it.
 */
class EventNotifyLastItemParallaxLoad(val index: Int)
