/*
 * Describes a permission consent step with its status and waiting time, plus the shared app,
 * country, device, age, order and segment fields, each tagged with a report key. Values gather in
 * a Builder through chained setters. build() runs the private constructor, whose init copies them
 * once, then calls validate() before returning. Unlike NotifyEvent and OpenAppEvent, the event
 * order field here has no Mandatory mark.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class PermissionCmpEvent private constructor(builder: Builder) : BaseEvent<PermissionCmpEvent.Builder>(builder) {
    @Mandatory
    @Key(key = "tp_status")
    private var status: StatusType?

    @Key(key = "tp_wait_time")
    private val waitime: Int?

    @Mandatory
    @Key(key = "tp_app_id")
    private var appId: String?

    @Mandatory
    @Key(key = "tp_country")
    private var country: String?

    @Mandatory
    @Key(key = "tp_mobile_id")
    private var mobileId: String?

    @Key(key = "tp_range_age")
    private var age: AgeUser?

    @Key(key = "tp_event_order")
    private var eventOder: Int

    @Key(key = "tp_iap_segment")
    private var userSegment: String?

    init {
        status = builder.status
        waitime = builder.waitime
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        eventOder = builder.eventOder
        age = builder.ageUser
        userSegment = builder.userSegment
    }

    class Builder : BaseBuilder<Builder>() {
        var status: StatusType? = null
        fun status(statusType: StatusType): Builder {
            status = statusType
            return this
        }

        var waitime: Int? = null
        /**
         * Stores the given value as is, not as time elapsed since it: 1500L becomes 1500. Null
         * becomes 0 rather than null, and the Long is narrowed with toInt, keeping its low 32
         * bits.
         */
        fun waitingTime(waitingTime: Long?): Builder {
            waitime = waitingTime?.toInt() ?: 0
            return this
        }

        var appId: String? = null
        fun appId(appId: String): Builder {
            this.appId = appId
            return this
        }

        var country: String? = null
        fun country(country: String): Builder {
            this.country = country
            return this
        }

        var mobileId: String? = null
        fun mobileId(mobileId: String): Builder {
            this.mobileId = mobileId
            return this
        }

        var eventOder = 0
        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        /**
         * AGE_NONE is ignored, so the range stays null or keeps an earlier value. The ageUser
         * property is declared below, but it is still initialised before any setter can be called.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }

        var ageUser: AgeUser? = null
        var userSegment: String? = null
        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        public fun build(): PermissionCmpEvent {
            val event = PermissionCmpEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
