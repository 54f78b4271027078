/*
 * Mutable holder pairing a dialog id and ok flag with an optional VIP flag and feedback.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class DialogEvent(
    var dialogId: Int,
    var isOk: Boolean,
    var isVip: Boolean = false,
    var feedback: String? = null
)
