/*
 * Immutable holder of one connectivity flag; it implements no interface or callback.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class NetworkChangeListener(val isConnected: Boolean)
