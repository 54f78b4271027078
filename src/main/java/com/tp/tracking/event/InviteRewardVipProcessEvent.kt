/*
 * Records the popup shown in an invite-reward flow along with statuses for ad request, reward
 * watch, continue, premium navigation and VIP purchase, plus the shared app, country, device, age,
 * order and segment fields. As with IAPAdProcessEvent, create() yields a blank instance that the
 * chained setters mutate and return. One object can therefore be filled across several calls.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class InviteRewardVipProcessEvent private constructor() : ProcessEvent() {

    companion object {
        fun create() = InviteRewardVipProcessEvent()
    }

    /**
     * Null until inPopup is called. Because the setter accepts only a non-null PopUpReward, the
     * field cannot be reset to null afterwards.
     */
    @Mandatory
    @Key("tp_inpopup")
    private var inPopup: PopUpReward? = null

    @Key("tp_request_ads")
    private var requestAds: StatusType? = null

    @Key("tp_watch_rw")
    private var watchReward: StatusType? = null

    @Key("tp_continue_rw")
    private var continueReward: StatusType? = null

    @Key("tp_goto_premium")
    private var gotoPremium: StatusType? = null

    @Key("tp_purchase_vip")
    private var purchaseVip: StatusType? = null

    @Key("tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key("tp_country")
    @Mandatory
    private var country: String? = null

    @Key("tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key("tp_range_age")
    private var age: AgeUser? = null

    /**
     * Starts at 0 rather than null, so an event never given an order still carries 0 under
     * tp_event_order.
     */
    @Key("tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    @Key("tp_iap_segment")
    private var userSegment: String? = null

    fun inPopup(popup: PopUpReward) = apply {
        this.inPopup = popup
    }

    fun requestAd(requestAd: StatusType?) = apply {
        this.requestAds = requestAd
    }

    fun watchReward(watchReward: StatusType?) = apply {
        this.watchReward = watchReward
    }

    fun continueReward(continueReward: StatusType?) = apply {
        this.continueReward = continueReward
    }

    fun gotoPremium(gotoPremium: StatusType?) = apply {
        this.gotoPremium = gotoPremium
    }

    fun purchaseVip(purchaseVip: StatusType?) = apply {
        this.purchaseVip = purchaseVip
    }

    fun appId(appId: String) = apply {
        this.appId = appId
    }

    fun country(country: String) = apply {
        this.country = country
    }

    fun mobileId(mobileId: String) = apply {
        this.mobileId = mobileId
    }

    /**
     * Same AGE_NONE filtering as the other events: for that value the call changes nothing and the
     * earlier age is kept.
     */
    fun ageUser(ageUser: AgeUser) = apply {
        if (ageUser != AgeUser.AGE_NONE) {
            this.age = ageUser
        }
    }

    fun eventOrder(eventOder: Int) = apply {
        this.eventOder = eventOder
    }

    fun userSegment(userSegment: String?) = apply {
        this.userSegment = userSegment
    }
}
