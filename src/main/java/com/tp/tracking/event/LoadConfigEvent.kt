/*
 * Builds an event record for a configuration load, holding its status, its source, an elapsed wait
 * time and the same shared user fields as the other events. Values are set through chained Builder
 * setters; build passes the builder to the private constructor, which copies them into @Key-tagged
 * fields, and then calls validate on the new event before returning it.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class LoadConfigEvent private constructor(builder: Builder) : BaseEvent<LoadConfigEvent.Builder>(builder) {

    @Key(key = "tp_load_status")
    @Mandatory
    private val configStatus = builder.configDone

    @Key(key = "tp_config_from")
    @Mandatory
    private val configFrom = builder.configFrom

    @Key(key = "tp_wait_time")
    private val waitime = builder.waitime

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId = builder.appId

    @Key(key = "tp_country")
    @Mandatory
    private var country = builder.country

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId = builder.mobileId

    @Key(key = "tp_range_age")
    private var age = builder.ageUser

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = builder.eventOder

    @Key(key = "tp_iap_segment")
    private var userSegment = builder.userSegment


    class Builder : BaseBuilder<Builder>() {

        var ageUser: AgeUser? = null
        var appId: String? = null
        var configDone: LoadConfigType? = null
        var configFrom: ConfigFrom? = null
        var country: String? = null
        var eventOder: Int = 0
        var mobileId: String? = null
        var userSegment: String? = null
        /**
         * Defaults to -1 rather than null, so an event built without waitingTime reports a wait of
         * -1.
         */
        var waitime: Int? = -1

        /**
         * No return type is declared; apply makes it return this Builder, so the call still
         * chains.
         */
        fun loadConfigStatus(loadStatus: LoadConfigType) = apply {
            this.configDone = loadStatus
        }

        fun waitingTime(waitingTime: Long) = apply {
            // Unlike the API and country builders, this setter takes a non-null start time in
            // epoch milliseconds; a start 250 ms ago gives 250.
            this.waitime = (System.currentTimeMillis() - waitingTime).toInt()
        }

        fun appId(appId: String): Builder = apply {
            this.appId = appId
        }

        fun country(country: String): Builder = apply {
            this.country = country
        }

        fun mobileId(mobileId: String): Builder = apply {
            this.mobileId = mobileId
        }

        fun ageUser(ageUser: AgeUser): Builder = apply {
            // AGE_NONE is skipped, so it never overwrites an earlier age.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun segmentUser(segmentUser: String?): Builder = apply {
            this.userSegment = segmentUser
        }

        fun eventOrder(eventOder: Int): Builder = apply {
            this.eventOder = eventOder
        }

        fun configFrom(from: ConfigFrom): Builder = apply {
            this.configFrom = from
        }

        /**
         * validate runs on the finished event, after the constructor has copied every builder
         * value.
         */
        fun build(): LoadConfigEvent = LoadConfigEvent(this).also { it.validate() }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
