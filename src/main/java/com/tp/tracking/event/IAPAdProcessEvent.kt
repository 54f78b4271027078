/*
 * Records an in-app purchase or ad process step as a mutable event extending ProcessEvent, with
 * each reported value held in a @Key-tagged private field. create() returns an empty instance, and
 * the chained setters fill fields one at a time, each returning the same object. The order of
 * setter calls therefore does not matter. Values left unset stay null, or 0 for the event order.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class IAPAdProcessEvent private constructor() : ProcessEvent() {

    companion object {
        fun create() = IAPAdProcessEvent()
    }

    @Key("tp_from_ui")
    @Mandatory
    private var fromIAP: FromIAP? = null

    @Key("tp_pack_type")
    @Mandatory
    private var packType: PackType? = null

    @Key("tp_sale_off")
    private var saleOff: StatusType? = null

    @Key("tp_ring_id")
    private var ringId: Int? = null

    @Key("tp_buy_status")
    private var buyStatus: StatusType? = null

    @Key("tp_register_status")
    private var registerStatus: StatusType? = null

    @Key("tp_error_code")
    private var errorCode: Int? = null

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

    @Key("tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    @Key("tp_iap_segment")
    private var userSegment: String? = null

    /**
     * Takes a non-null FromIAP, yet fromIAP stays null until this is called, and it cannot be set
     * back to null afterwards.
     */
    fun fromUI(fromIap: FromIAP) = apply {
        this.fromIAP = fromIap
    }

    fun packType(packType: PackType) = apply {
        this.packType = packType
    }

    fun registerStatus(regisStatus: StatusType?) = apply {
        this.registerStatus = regisStatus
    }

    fun saleOff(status: StatusType?) = apply {
        this.saleOff = status
    }

    fun id(id: Int?) = apply {
        this.ringId = id
    }

    fun buyStatus(buyStatus: StatusType?) = apply {
        this.buyStatus = buyStatus
    }

    fun errorCode(code: Int?) = apply {
        this.errorCode = code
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
     * AGE_NONE leaves the previous age in place, so the field stays null if no other range was set
     * first.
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
