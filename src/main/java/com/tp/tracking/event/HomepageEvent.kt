/*
 * Describes a homepage display event as a set of @Key-tagged private fields, some also tagged
 * @Mandatory. Callers fill a Builder through its chained setters. build() then constructs the
 * event, whose property initializers copy each builder value once, and calls validate() inherited
 * from BaseEvent before returning it. Because the copy happens at construction, changing the
 * builder afterwards does not alter an event that has already been built.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

/**
 * The constructor is private, so builder() followed by build() is the only way to create an
 * instance from outside this class.
 */
class HomepageEvent private constructor(
    builder: Builder
) : BaseEvent<HomepageEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
    }

    @Mandatory
    @Key("tp_first_display")
    private val configStatus = builder.fistDisplay

    @Mandatory
    @Key("tp_second_display")
    private val configFrom = builder.secondDisplay

    @Key("tp_is_retry_default")
    private val retry = builder.retry

    @Mandatory
    @Key("tp_app_id")
    private var appId = builder.appId

    @Mandatory
    @Key("tp_country")
    private var country = builder.country

    @Mandatory
    @Key("tp_mobile_id")
    private var mobileId: String? = builder.mobileId

    @Key("tp_range_age")
    private var age = builder.ageUser

    @Mandatory
    @Key("tp_event_order")
    private var eventOder: Int = builder.eventOder

    @Key("tp_first_open")
    private var firstOpen = builder.firstOpen

    @Key("tp_iap_segment")
    private var userSegment = builder.userSegment

    class Builder : BaseBuilder<Builder>() {
        var fistDisplay: HomepageDisplay? = null
        var secondDisplay: HomepageDisplay? = null
        var retry: RetryHomepageType? = null
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
        var ageUser: AgeUser? = null
        /**
         * Defaults to 0 when eventOrder is never called, so the event's tp_event_order field
         * always holds an Int rather than null.
         */
        var eventOder: Int = 0
        var firstOpen: StatusType? = null
        var userSegment: String? = null

        fun firstDisplay(fistDisplay: HomepageDisplay?) = apply { this.fistDisplay = fistDisplay }

        fun secondDisplay(secondDisplay: HomepageDisplay?) =
            apply { this.secondDisplay = secondDisplay }

        fun retryDefault(retryType: RetryHomepageType) = apply { this.retry = retryType }

        fun appId(appId: String) = apply { this.appId = appId }

        fun country(country: String) = apply { this.country = country }

        fun mobileId(mobileId: String) = apply { this.mobileId = mobileId }

        /**
         * AGE_NONE is ignored rather than stored: ageUser(X) followed by ageUser(AGE_NONE) leaves
         * X in place, and with no earlier call ageUser stays null.
         */
        fun ageUser(ageUser: AgeUser) = apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

        fun firstOpen(firstOpen: StatusType?) = apply { this.firstOpen = firstOpen }

        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }

        fun build() = HomepageEvent(this).also {
            it.validate()
        }
    }
}
