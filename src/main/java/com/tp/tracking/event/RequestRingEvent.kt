/*
 * Request tracking event whose values are gathered in a Builder and copied into annotated fields
 * when the event is constructed. The builder is also handed to BaseEvent. build() creates the
 * event and calls the inherited validate(), so a missing mandatory value surfaces at build time
 * rather than when the bundle is made. The companion builder() is the entry point, since the
 * constructor is private.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class RequestRingEvent private constructor(builder: RequestRingEvent.Builder) :
    BaseEvent<RequestRingEvent.Builder>(builder) {

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_from_ui")
    private var fromUI: String? = null

    /**
     * Non-null, so toBundle always sends it; the builder's -1 default replaces this 0.
     */
    @Key(key = "tp_status")
    private var statusRequest: Int = 0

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
    private var eventOder: Int = 0

    /**
     * Runs after the field initializers, so every field ends up holding the builder's value,
     * including nulls for setters never called.
     */
    init {
        appId = builder.appId
        fromUI = builder.fromUI
        statusRequest = builder.status
        country = builder.country
        mobileId = builder.mobileId
        age = builder.ageUser
        eventOder = builder.eventOder
    }

    class Builder : BaseBuilder<Builder>() {

        var ageUser: AgeUser? = null
        var country: String? = null
        var fromUI: String? = null
        var appId: String? = null
        /**
         * Stays -1 unless statusRequest is called.
         */
        var status: Int = -1
        var mobileId: String? = null
        var eventOder: Int = 0

        // AGE_NONE leaves the age unset
        fun ageUser(ageUser: AgeUser) = this.apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser

            }
        }

        fun appId(appId: String) = this.apply {
            this.appId = appId
        }

        /**
         * Validation runs on the new event, so build() throws if a check fails.
         */
        fun build(): RequestRingEvent = RequestRingEvent(this).apply {
            validate()
        }

        fun country(country: String) = this.apply {
            this.country = country
        }

        fun eventOrder(eventOder: Int) = this.apply {
            this.eventOder = eventOder
        }

        fun fromUI(fromUI: String) = this.apply {
            this.fromUI = fromUI
        }

        fun mobileId(mobileId: String) = this.apply {
            this.mobileId = mobileId
        }

        fun statusRequest(status: Int) = this.apply {
            this.status = status
        }
    }

    companion object {
        /**
         * Each call returns a fresh Builder with default values.
         */
        fun builder(): Builder {
            return Builder()
        }
    }
}
