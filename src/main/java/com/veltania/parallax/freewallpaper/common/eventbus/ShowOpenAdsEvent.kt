/*
 * Carries one mutable show flag and has no behaviour of its own.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class ShowOpenAdsEvent(var isShow: Boolean)
