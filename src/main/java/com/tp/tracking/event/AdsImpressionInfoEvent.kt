/*
 * Builds an ad impression tracking event from a Builder, adding campaign attribution read from
 * TrackingPreferences while the event is constructed. The builder supplies the ids, ad type,
 * revenue and order, while the currency is always the shared default. build() constructs and then
 * validates the event, and BaseEvent.toBundle() later turns each @Key property into a Bundle
 * entry.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import tracking2.TrackingPreferences

/**
 * ads Impression event
 */
class AdsImpressionInfoEvent private constructor(builder: Builder) :
    BaseEvent<AdsImpressionInfoEvent.Builder>(builder) {
    /**
     * The four campaign fields have no builder setters; they are always read from
     * TrackingPreferences at construction.
     */
    @Key(key = "tp_campaign_name")
    private val campaignName: String?

    @Key(key = "tp_campaign_source")
    private val campaignSource: String?

    @Key(key = "tp_campaign_medium")
    private val campaignMedium: String?

    @Key(key = "tp_campaign_ad_network")
    private val campaignAdNetwork: String?

    @Key(key = "tp_currency")
    private val currency: String?

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String?

    @Key(key = "tp_country")
    @Mandatory
    private var country: String?

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String?

    @Key(key = "tp_impression_rev")
    private val impressionRevenue: Long?

    @Key(key = "tp_ads_type")
    @Mandatory
    private val adType: AdsType

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder: Int

    @Key(key = "tp_iap_segment")
    private var userSegment: String?

    init {
        // The preferences are read anew for each event, with "unknown" passed as the default, so a
        // later change to a stored value shows up in events built afterwards.
        campaignName = TrackingPreferences.getInstance().getStringPref("utm_campaign", "unknown")
        campaignSource = TrackingPreferences.getInstance().getStringPref("utm_source", "unknown")
        campaignMedium = TrackingPreferences.getInstance().getStringPref("utm_medium", "unknown")
        campaignAdNetwork = TrackingPreferences.getInstance().getStringPref("anid", "unknown")
        // Always "USD" from BaseEvent's companion; no setter changes it.
        currency = DEFAULT_CURRENCY
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        // A Long, so toBundle() writes it with putLong.
        impressionRevenue = builder.impressionRevenue
        adType = builder.adType
        eventOder = builder.eventOder
        userSegment = builder.userSegment
    }

    class Builder : BaseBuilder<Builder>() {
        var adType: AdsType = AdsType.BANNER
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
        /**
         * Defaults to 0L rather than null, so an event built without impressionRevenue() still
         * sends tp_impression_rev as 0 instead of omitting it.
         */
        var impressionRevenue: Long? = 0L
        var eventOder: Int = 0
        var userSegment: String? = null

        fun adsType(adsType: AdsType): Builder {
            adType = adsType
            return this
        }

        fun appId(appId: String): Builder {
            this.appId = appId
            return this
        }

        /**
         * Validation runs after the init block has read the preferences, so the campaign fields
         * are already filled when it runs.
         */
        fun build(): AdsImpressionInfoEvent {
            val event = AdsImpressionInfoEvent(this)
            event.validate()
            return event
        }

        fun country(country: String): Builder {
            this.country = country
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun impressionRevenue(impressionRevenue: Long): Builder {
            this.impressionRevenue = impressionRevenue
            return this
        }

        fun mobileId(mobileId: String): Builder {
            this.mobileId = mobileId
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
