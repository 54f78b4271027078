package com.tp.tracking.model

import com.tp.tracking.event.ContentType
import com.tp.tracking.event.PlayStateType
import com.tp.tracking.event.SetRingType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType

class TrackingRing {
    //Listen
    var contentType: ContentType? = null //video, audio
    var id: String? = null
    var ringInGroup: String? = null
    var name: String? = null
    var fromUI: UIType? = null //0: Home, 1: Collection 2: Search
    var playType: StatusType? = null //0: play, 1: no play
    /**
     * Defaults to true, so untouched instances count as online.
     */
    var isOnline: Boolean? = true //0: Online, 1: Offline
    var setRingType: SetRingType = SetRingType.RINGTONE //0: ringtone, 1: call, 2: notify, 3: alarm
    var isVip: StatusType? = null //0: VIP, 1: free

    //VideoDetail
    var inDetail: StatusType = StatusType.NOK //0: open, 1: Not open
    /**
     * Default 0 lies below the stated 1–60 s range.
     */
    var duration: Int? = 0 //1s -> 60s
    /**
     * -1 marks an unset position, kept apart from 0, a valid start.
     */
    var currentPosition: Int? = -1 //0 -> 60 (%)
    var autoReplay: Int = 0 //số lần tự replay

    var hometype: String? = null
    var datatype: String? = null
    var pageindex: Int? = null
    var hashCode: Int? = null

    //Test MP4
    var supportMp4: StatusType? = null // 0: Support, 1 Not support
    /**
     * -1 marks no measurement; real times are 0 or more.
     */
    var loadingTime: Long? = -1 // milisecond
    var retryPlay: StatusType? = StatusType.NOK // 0: OK, 1: NOK
    var storage: String? = null // 0: INTERNAL, 1: SDCARD
    /**
     * Same -1 sentinel as the loading time.
     */
    var waitingTimeDown: Int = -1 //milisecond
    var retryDown: StatusType? = StatusType.NOK // 0: OK, 1: NOK
    var playState: PlayStateType? = PlayStateType.NULL
}
