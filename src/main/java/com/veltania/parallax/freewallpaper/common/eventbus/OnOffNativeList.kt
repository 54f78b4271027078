/*
 * Carries one mutable on/off flag and has no behaviour of its own.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class OnOffNativeList(var isOn: Boolean)
