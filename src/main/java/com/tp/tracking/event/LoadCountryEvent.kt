/*
 * Builds an event record for a country lookup, holding its load status, country type, wait time
 * and shared user fields. A chained Builder collects the values, build passes it to the private
 * constructor, which copies them into @Key-tagged fields, and validate is called on the result
 * before it is returned. The load status and type fields carry no @Mandatory mark here, unlike
 * appId, mobileId, event order and country.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class LoadCountryEvent private constructor(builder: Builder) : BaseEvent<LoadCountryEvent.Builder>(builder) {

    @Key(key = "tp_wait_time")
    private val waitime = builder.waitime

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId = builder.appId

    @Key(key = "tp_load_status")
    private val loadStatus = builder.loadStatus

    @Key(key = "tp_load_type")
    private val countryType = builder.loadType

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId = builder.mobileId

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = builder.eventOder

    @Key(key = "tp_range_age")
    private var age = builder.ageUser

    @Key(key = "tp_country")
    @Mandatory
    private var country = builder.country

    @Key(key = "tp_iap_segment")
    private var userSegment = builder.userSegment


    class Builder : BaseBuilder<Builder>() {

        var ageUser: AgeUser? = null
        var appId: String? = null
        var country: String? = null
        var eventOder: Int = 0
        var loadStatus: StatusType? = null
        var loadType: COUNTRY_TYPE? = null
        var mobileId: String? = null
        var userSegment: String? = null
        /**
         * Stays null unless waitingTime is called with a non-null start time.
         */
        var waitime: Int? = null

        fun waitingTime(waitingTime: Long?): Builder = apply {
            // Elapsed milliseconds since the given epoch start; 800 ms ago gives 800, and null
            // clears the value.
            this.waitime = waitingTime?.let { (System.currentTimeMillis() - it).toInt() }
        }

        fun appId(appId: String): Builder = apply {
            this.appId = appId
        }

        fun loadStatus(loadStatus: StatusType): Builder = apply {
            this.loadStatus = loadStatus
        }

        fun countryType(countryType: COUNTRY_TYPE): Builder = apply {
            this.loadType = countryType
        }

        fun mobileId(mobileId: String): Builder = apply {
            this.mobileId = mobileId
        }

        fun eventOrder(eventOder: Int): Builder = apply {
            this.eventOder = eventOder
        }

        fun ageUser(ageUser: AgeUser): Builder = apply {
            // AGE_NONE leaves ageUser unchanged, null by default.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun country(country: String): Builder = apply {
            this.country = country
        }

        fun segmentUser(segmentUser: String?): Builder = apply {
            this.userSegment = segmentUser
        }

        /**
         * The event is built first and then validated before it is returned to the caller.
         */
        fun build(): LoadCountryEvent = LoadCountryEvent(this).also { it.validate() }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
