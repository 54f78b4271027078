/*
 * Mutable holder for a rating dialog's id, ok flag, feedback text (empty by default) and setting
 * flag.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class DialogRateEvent(
    var dialogRateEventId: Int,
    var isOk: Boolean,
    var contentFeedback: String = "",
    var isFromSetting:Boolean = false
) {
}
