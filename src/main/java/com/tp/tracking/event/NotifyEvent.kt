/*
 * Describes a notification event as a set of fields, each tagged with a report key and some marked
 * mandatory. Callers fill a NotifyEvent.Builder through chained setters. build() then passes the
 * builder to the private constructor, whose init copies every value once, and calls the base class
 * validate() on the result. The event has no setters, so its values are fixed at build time.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class NotifyEvent private constructor(builder: Builder) : BaseEvent<NotifyEvent.Builder>(builder) {
    @Key(key = "tp_ntf_type")
    private val notifyType: NOTIFY_TYPE?

    @Key(key = "tp_ntf_from")
    private val notifyFrom: NOTIFY_FROM?

    @Key(key = "tp_ntf_mesage")
    private var ntfMessage: String?

    @Mandatory
    @Key(key = "tp_app_id")
    private var appId: String?

    @Key(key = "tp_ntf_action")
    private val notifyAction: NOTIFY_ACTION?

    @Mandatory
    @Key(key = "tp_country")
    private var country: String?

    @Mandatory
    @Key(key = "tp_mobile_id")
    private var mobileId: String?

    @Key(key = "tp_range_age")
    private var age: AgeUser?

    @Mandatory
    @Key(key = "tp_event_order")
    private var eventOder: Int

    @Key(key = "tp_iap_segment")
    private var userSegment: String?

    init {
        // The copies run in the constructor, so setters called on the builder after build() do not
        // change an event already made.
        notifyType = builder.notifyType
        notifyFrom = builder.notifyFrom
        ntfMessage = builder.ntfMessage
        appId = builder.appId
        notifyAction = builder.notifyAction
        country = builder.country
        mobileId = builder.mobileId
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
    }

    class Builder : BaseBuilder<Builder>() {
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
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

        var ntfMessage: String? = null
        /**
         * Unlike appId, country and mobileId, this setter accepts null, which clears an earlier
         * message.
         */
        fun ntMessage(ntfMessage: String?): Builder {
            this.ntfMessage = ntfMessage
            return this
        }

        var ageUser: AgeUser? = null
        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is ignored rather than stored: ageUser(AGE_NONE) on a new builder leaves
            // null, and after ageUser(X) the builder keeps X.
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }

        /**
         * Defaults to 0 when eventOrder() is never called, so the mandatory order field always has
         * a number.
         */
        var eventOder = 0
        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        var userSegment: String? = null
        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        var notifyFrom: NOTIFY_FROM? = null
        var notifyAction: NOTIFY_ACTION? = null
        var notifyType: NOTIFY_TYPE? = null
        fun notifyFrom(from: NOTIFY_FROM): Builder {
            notifyFrom = from
            return this
        }

        fun notifyAction(action: NOTIFY_ACTION): Builder {
            notifyAction = action
            return this
        }

        fun notifyType(type: NOTIFY_TYPE): Builder {
            notifyType = type
            return this
        }

        /**
         * validate() runs on the finished event before it is returned, so any check it makes sees
         * all copied values.
         */
        public fun build(): NotifyEvent {
            val event = NotifyEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        /**
         * This is how callers get a builder, since the event constructor is private.
         */
        fun builder(): Builder {
            return Builder()
        }
    }
}
