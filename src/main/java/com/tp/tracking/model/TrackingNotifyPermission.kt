package com.tp.tracking.model

import com.tp.tracking.event.StatusType

class TrackingNotifyPermission {
    var abTest: StatusType? = null //0: Đạt yêu cầu, 1: Không đạt yêu cầu
    var status: StatusType = StatusType.NOK // 0: On, 1: Off
    var popup_explain: StatusType = StatusType.CANCEL // 0: Ok, 1: Cancel
    var by_system: StatusType = StatusType.OK // 0: Ok, 1: No system
    /**
     * Starts at 0, so an untouched instance reports no toggles.
     */
    var open_time: Int = 0 //số lần tắt bật
}
