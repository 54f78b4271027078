/*
 * Builds a tracking event for cancelling an in-app purchase. The Builder gathers values through
 * chained setters. build() passes the Builder to the private constructor, whose init copies every
 * builder field into the matching @Key field, then calls validate() before handing the event back.
 * Because the copy happens once in init, changing the builder after build() does not alter an
 * event already built.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class CancelIAPEvent private constructor(builder: Builder) :
    BaseEvent<CancelIAPEvent.Builder>(builder) {
    class Builder : BaseBuilder<Builder>() {
        var appId: String? = null
        var cancel: StatusType? = null
        var packType: String? = null
        var country: String? = null
        var mobileId: String? = null
        var ageUser: AgeUser? = null
        /**
         * Starts at 0 and stays there unless eventOrder() is called, so the reported
         * tp_event_order is never null.
         */
        var eventOder = 0
        var userSegment: String? = null

        fun build(): CancelIAPEvent {
            val event = CancelIAPEvent(this)
            event.validate()
            return event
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

        fun cancelIAP(cancel: StatusType): Builder {
            this.cancel = cancel
            return this
        }

        fun packTypeIAP(type: String): Builder {
            packType = type
            return this
        }

        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is dropped rather than stored: ageUser(X) followed by ageUser(AGE_NONE)
            // keeps X, and a builder that only ever got AGE_NONE leaves tp_range_age null.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        /**
         * Takes null, which clears any segment set before.
         */
        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }
    }

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_cancel_status")
    private val cancelStatus: StatusType?

    @Key(key = "tp_pack_type")
    private val packType: String?

    @Key(key = "tp_country")
    @Mandatory
    private var country: String? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = 0

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    init {
        this.appId = builder.appId
        cancelStatus = builder.cancel
        packType = builder.packType
        this.country = builder.country
        this.mobileId = builder.mobileId
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
