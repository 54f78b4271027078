/*
 * Describes an ad load attempt: the ad unit, content and ad type, load status, retry and timing
 * values, and the shared app, device and user fields. A Builder collects these through chained
 * setters. build() passes the builder to the private constructor, whose property initializers copy
 * each builder value in declaration order, and then calls validate() from BaseEvent before
 * returning the event. Later edits to the builder do not reach an event that has already been
 * built.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class LoadAdsEvent private constructor(
    builder: Builder
) : BaseEvent<LoadAdsEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
    }

    @Mandatory
    @Key("tp_ad_unit_id")
    private val adsUnit = builder.adsUnit

    @Mandatory
    @Key("tp_content_type")
    private val contentType = builder.contentType

    @Mandatory
    @Key("tp_ads_type")
    private val adType = builder.adType

    @Mandatory
    @Key("tp_isload")
    private var status = builder.status

    @Key("tp_retry_count")
    private var retryCount = builder.retryCount

    @Key("tp_ads_position")
    private var adsPosition = builder.adsPosition

    @Key("tp_wait_time")
    private var waiTime = builder.waiTime

    @Key("tp_time_load_native")
    private var timeLoadNative = builder.timeLoadNative

    @Key("tp_order_load_native")
    private var orderLoadNative = builder.orderLoadNative

    @Key("tp_request_ads")
    private var requestAds = builder.requestAd

    @Mandatory
    @Key("tp_app_id")
    private var appId = builder.appId

    @Mandatory
    @Key("tp_mobile_id")
    private var mobileId = builder.mobileId

    @Mandatory
    @Key("tp_country")
    private var country = builder.country

    @Key("tp_range_age")
    private var age = builder.ageUser

    @Mandatory
    @Key("tp_event_order")
    private var eventOder: Int = builder.eventOder

    @Key("tp_iap_segment")
    private var userSegment = builder.userSegment

    class Builder : BaseBuilder<Builder>() {
        var adsUnit: String? = null
        /**
         * contentType and adType start as ADS and BANNER, so an event built without calling their
         * setters reports a banner ad rather than null.
         */
        var contentType = ContentType.ADS
        var adType = AdsType.BANNER
        var status: StatusType? = null
        /**
         * The counts and times default to 0, not null, but their setters accept null, so
         * retryCount(null) replaces 0 with null.
         */
        var retryCount: Int? = 0
        var adsPosition: String? = null
        var waiTime: Int? = 0
        var timeLoadNative: Int? = 0
        var orderLoadNative: Int? = 0
        /**
         * Starts at StatusType.NULL, an enum constant, so requestAds is never a Kotlin null.
         */
        var requestAd: StatusType = StatusType.NULL
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null

        fun adsUnit(adsUnit: String) = apply { this.adsUnit = adsUnit }

        fun contentType(contentType: ContentType) = apply { this.contentType = contentType }

        fun adsType(adsType: AdsType) = apply { this.adType = adsType }

        fun status(statusType: StatusType) = apply { this.status = statusType }

        fun retryCount(retryCount: Int?) = apply { this.retryCount = retryCount }

        fun adsPosition(adsPosition: String?) = apply { this.adsPosition = adsPosition }

        fun waiTime(waiTime: Int?) = apply { this.waiTime = waiTime }

        fun timeLoadNative(timeLoadNative: Int?) = apply { this.timeLoadNative = timeLoadNative }

        fun orderLoadNative(orderLoadNative: Int?) = apply { this.orderLoadNative = orderLoadNative }

        fun requestAd(requestAd: StatusType) = apply { this.requestAd = requestAd }

        fun appId(appId: String) = apply { this.appId = appId }

        fun country(country: String) = apply { this.country = country }

        fun mobileId(mobileId: String) = apply { this.mobileId = mobileId }

        /**
         * Unlike the other ageUser setters, this one accepts null. Since null is not AGE_NONE,
         * ageUser(null) clears an earlier range, while ageUser(AGE_NONE) keeps it.
         */
        fun ageUser(ageUser: AgeUser?) = apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }

        /**
         * validate runs on the finished event, after every field has been copied from the builder,
         * and the event is returned only once that call completes.
         */
        fun build() = LoadAdsEvent(this).also {
            it.validate()
        }
    }
}
