/*
 * Field-less marker class; its type alone is the whole message.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class HideDialogCheckNetworkEvent
