/*
 * Builds a tracking event from a chained builder: Vip24HourEvent.builder() returns a fresh
 * Builder, its setters store values and return the same Builder, and build() passes it to the
 * private constructor, whose init copies every builder field into the event. Each event field
 * names its tracking key through @Key, and @Mandatory marks the ones flagged as required. build()
 * then calls validate() from BaseEvent on the new event before returning it.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class Vip24HourEvent private constructor(builder: Builder) :
    BaseEvent<Vip24HourEvent.Builder>(builder) {
    /**
     * Defaults to 0 both here and in Builder, yet watchReward(null) can still store null.
     */
    @Key(key = "tp_watch_rwd")
    @Mandatory
    private var watchReward:Int? = 0

    @Key(key = "tp_status")
    @Mandatory
    private var status: StatusType? = null

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId:String? = null

    @Key(key = "tp_country")
    @Mandatory
    private var country:String? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId:String? = null

    /**
     * Stays 0 unless eventOrder() is called, since it is a non-null Int.
     */
    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    companion object{
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * This block sits below the field initializers, so it runs after them and the builder values
     * replace the defaults; placed above them, the initializers would reset the fields.
     */
    init {
        status = builder.status
        watchReward = builder.watchReward
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        eventOder = builder.eventOder
        age = builder.age
        userSegment = builder.userSegment
    }

    class Builder : BaseBuilder<Builder>() {
        var status: StatusType? = null
        var watchReward: Int ?= 0
        var appId: String? = null
        var country:   String? = null
        var mobileId: String? = null
        var eventOder: Int = 0
        var age: AgeUser? = null
        var userSegment: String? = null

        fun status(statusType: StatusType): Builder {
            status = statusType
            return this
        }

        // AGE_NONE leaves the age unset
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) {
                age = ageUser
            }
            return this
        }

        fun watchReward(watchReward: Int?): Builder {
            this.watchReward = watchReward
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

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        /**
         * validate() runs on the new event before it is handed to the caller.
         */
        fun build(): Vip24HourEvent {
            val event = Vip24HourEvent(this)
            event.validate()
            return event
        }
    }


}
