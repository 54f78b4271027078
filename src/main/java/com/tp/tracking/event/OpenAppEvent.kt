/*
 * Describes an app open event. It carries the open time, waiting time and home load status, plus
 * the shared app, country, device, age, order and segment fields, each tagged with a report key. A
 * Builder collects values through chained setters. build() passes it to the private constructor,
 * whose init copies each value once, then calls validate() before returning the event. The waiting
 * time is stored as milliseconds elapsed from a start timestamp, measured when the setter is
 * called.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class OpenAppEvent private constructor(builder: Builder) : BaseEvent<OpenAppEvent.Builder>(builder) {
    @Key(key = "tp_open_time")
    private val openTime: Int?

    @Key(key = "tp_wait_time")
    private val waitime: Int?

    @Mandatory
    @Key(key = "tp_app_id")
    private var appId: String?

    @Key(key = "tp_load_home_done")
    private val loadHomeDone: StatusType?

    @Mandatory
    @Key(key = "tp_country")
    private var country: String?

    @Mandatory
    @Key(key = "tp_mobile_id")
    private var mobileId: String?

    @Mandatory
    @Key(key = "tp_event_order")
    private var eventOder: Int

    @Key(key = "tp_range_age")
    private var age: AgeUser?

    @Key(key = "tp_iap_segment")
    private var userSegment: String?

    init {
        openTime = builder.openTime
        waitime = builder.waitime
        appId = builder.appId
        loadHomeDone = builder.loadHomeDone
        country = builder.country
        mobileId = builder.mobileId
        eventOder = builder.eventOder
        age = builder.ageUser
        userSegment = builder.userSegment
    }

    class Builder : BaseBuilder<Builder>() {
        var waitime: Int? = null
        var ageUser: AgeUser? = null

        var openTime: Int? = null
        fun openTime(openTime: Int): Builder {
            this.openTime = openTime
            return this
        }

        /**
         * Takes a start timestamp in epoch milliseconds and stores how long ago it was: a start
         * 2500 ms before now gives 2500, and null stays null. The Long difference is narrowed with
         * toInt, which keeps only its low 32 bits. The clock is read when this setter runs, not at
         * build().
         */
        fun waitingTime(waitingTime: Long?): Builder {
            waitime = if (waitingTime != null) (System.currentTimeMillis() - waitingTime).toInt() else null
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

        /**
         * AGE_NONE does not overwrite an earlier range, so the field stays null if no real range
         * is set.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }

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

        var loadHomeDone: StatusType? = null
        fun loadHomeDone(homeDone: StatusType): Builder {
            loadHomeDone = homeDone
            return this
        }

        public fun build(): OpenAppEvent {
            val event = OpenAppEvent(this)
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
