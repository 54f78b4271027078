/*
 * Builds a tracking event for an account deletion. Callers chain Builder setters. build() then
 * runs the private constructor, whose init copies each builder value into a @Key field, and calls
 * validate() on the result before returning it. Six of the eight fields are @Mandatory. One of
 * them is eventOder, which starts at 0 in both the builder and the event and so is never null. Age
 * and userSegment are optional.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class DeleteAccountEvent private constructor(builder: Builder) :
    BaseEvent<DeleteAccountEvent.Builder>(builder) {
    class Builder : BaseBuilder<Builder>() {
        var status: StatusType? = null
        var accountVip: StatusType? = null
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
        var eventOder = 0
        var ageUser: AgeUser? = null
        var userSegment: String? = null

        fun build(): DeleteAccountEvent {
            val event = DeleteAccountEvent(this)
            event.validate()
            return event
        }

        fun status(statusType: StatusType): Builder {
            status = statusType
            return this
        }

        /**
         * Reported under tp_account_vip as its own StatusType, separate from the deletion status
         * set by status().
         */
        fun accountVip(accountVip: StatusType): Builder {
            this.accountVip = accountVip
            return this
        }

        fun appId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun country(country: String): Builder {
            this.country = country
            return this
        }

        fun mobileId(mobileId: String): Builder {
            this.mobileId = mobileId
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE never overwrites a stored age: ageUser(X) then ageUser(AGE_NONE) keeps X,
            // and if only AGE_NONE was ever passed, tp_range_age stays null.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        /**
         * Accepts null, which replaces a segment set earlier.
         */
        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }
    }

    @Key(key = "tp_delete_status")
    @Mandatory
    private var status: StatusType? = null

    @Key(key = "tp_account_vip")
    @Mandatory
    private var accountVip: StatusType? = null

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_country")
    @Mandatory
    private var country: String? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = 0

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    /**
     * The copy runs once, so builder changes made after build() leave this event untouched.
     */
    init {
        status = builder.status
        accountVip = builder.accountVip
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        eventOder = builder.eventOder
        age = builder.ageUser
        userSegment = builder.userSegment
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
