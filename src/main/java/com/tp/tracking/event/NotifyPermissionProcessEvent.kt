/*
 * Holds the fields of one notification permission process step, each tagged with a report key and
 * most marked mandatory. There is no builder: create() returns a fresh object whose setters change
 * it in place and return it for chaining, so the instance stays mutable after it is handed out.
 * Three status fields start with preset values: bySystem OK, popup explain CANCEL and status NOK.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class NotifyPermissionProcessEvent private constructor() : ProcessEvent() {
    /**
     * This field is marked mandatory yet starts null, and it stays null until abTest() is given a
     * non-null value.
     */
    @Mandatory
    @Key(key = "tp_ab_test")
    private var abTest: StatusType? = null

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Mandatory
    @Key(key = "tp_app_id")
    private var appId: String? = null

    @Mandatory
    @Key(key = "tp_by_system")
    private var bySystem: StatusType = StatusType.OK

    @Mandatory
    @Key(key = "tp_country")
    private var country: String? = null

    /**
     * Starts at 0, like openTime, when its setter is never called.
     */
    @Mandatory
    @Key(key = "tp_event_order")
    private var eventOder = 0

    @Mandatory
    @Key(key = "tp_mobile_id")
    private var mobileId: String? = null

    @Mandatory
    @Key(key = "tp_open_time")
    private var openTime = 0

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    @Mandatory
    @Key(key = "tp_popup_explain")
    private var popup_explain: StatusType = StatusType.CANCEL

    @Mandatory
    @Key(key = "tp_status")
    private var status: StatusType = StatusType.NOK
    fun popupExplain(popupExplain: StatusType): NotifyPermissionProcessEvent {
        popup_explain = popupExplain
        return this
    }

    fun status(status: StatusType): NotifyPermissionProcessEvent {
        this.status = status
        return this
    }

    fun abTest(abTest: StatusType?): NotifyPermissionProcessEvent {
        this.abTest = abTest
        return this
    }

    fun bySystem(bySystem: StatusType): NotifyPermissionProcessEvent {
        this.bySystem = bySystem
        return this
    }

    fun openTime(openTime: Int): NotifyPermissionProcessEvent {
        this.openTime = openTime
        return this
    }

    fun appId(appId: String): NotifyPermissionProcessEvent {
        this.appId = appId
        return this
    }

    fun country(country: String): NotifyPermissionProcessEvent {
        this.country = country
        return this
    }

    fun mobileId(mobileId: String): NotifyPermissionProcessEvent {
        this.mobileId = mobileId
        return this
    }

    fun ageUser(ageUser: AgeUser): NotifyPermissionProcessEvent {
        // AGE_NONE leaves age as it was, which is null unless an earlier call set a real range.
        if (ageUser != AgeUser.AGE_NONE) {
            age = ageUser
        }
        return this
    }

    fun eventOrder(eventOder: Int): NotifyPermissionProcessEvent {
        this.eventOder = eventOder
        return this
    }

    fun userSegment(userSegment: String?): NotifyPermissionProcessEvent {
        this.userSegment = userSegment
        return this
    }

    companion object {
        /**
         * The constructor is private, so this is the only way outside code gets an instance, and
         * each call starts from the default field values.
         */
        fun create(): NotifyPermissionProcessEvent {
            return NotifyPermissionProcessEvent()
        }
    }
}
