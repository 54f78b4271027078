package com.tp.tracking.model

import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType

class TrackingReward {
    //Notify
    var inPopup : PopUpReward? = null //1: churn, 2: notify
    /**
     * These three default to NOK, so any left unassigned is reported as NOK.
     */
    var status : StatusType = StatusType.NOK //0: no ad, 1: load ad
    var approve : StatusType = StatusType.NOK //0: approve, 1: not approve
    var unlock : StatusType = StatusType.NOK //0: unlock, 1: not unlock

    /**
     * Defaults to DETAIL rather than null, so an unset position reports DETAIL.
     */
    var adPosition : UIType? = UIType.DETAIL //0: Onlist, 1: VideoDetail, 2: Setting
    var adUnit: String? = null
}
