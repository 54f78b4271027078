/*
 * Builds an immutable ad tracking event from a fluent Builder whose fields start with defaults.
 * The private constructor copies the builder's values once, and build() validates the new event
 * before returning it. Each property's @Key names its Bundle entry when BaseEvent.toBundle()
 * converts the event later. Properties marked @Mandatory are the ones the registered validators
 * inspect. Enum properties are sent as their value, and null properties are left out of the
 * Bundle.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

/**
 * Note: add event param in this class
 */
class AdsEvent private constructor(builder: Builder) : BaseEvent<AdsEvent.Builder>(builder) {
    @Key(key = "tp_ad_unit_id")
    @Mandatory
    private val adsUnit: String?

    /**
     * Note: Ads was load
     */
    @Key(key = "tp_isload")
    @Mandatory
    private val isLoadAd: StatusType

    /**
     * Note: Ads was show
     */
    @Key(key = "tp_show")
    @Mandatory
    private val showStatus: StatusType

    /**
     * Sent as the enum's value string, so AdsType.INTER becomes "inter" under tp_ads_type.
     */
    @Key(key = "tp_ads_type")
    @Mandatory
    private val adType: AdsType

    @Key(key = "tp_content_type")
    @Mandatory
    private val contentType: ContentType

    @Key(key = "tp_code_status")
    private var codeStatus: Int?

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String?

    @Key(key = "tp_country")
    @Mandatory
    private var country: String?

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String?

    @Key(key = "tp_range_age")
    private var age: AgeUser?

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder: Int

    /**
     * Non-null because the builder defaults it to StatusType.NULL, so this key is never skipped as
     * null.
     */
    @Key(key = "tp_request_ads")
    private var requestAds: StatusType

    /**
     * Null unless adPosition() is called, in which case the key is left out of the Bundle.
     */
    @Key(key = "tp_ads_position")
    private var adPosition: UIType?

    @Key(key = "tp_first_show")
    private var firstShow: StatusType?

    @Key(key = "tp_ad_index")
    private var adIndex: Int?

    @Key(key = "tp_time_show_inter")
    private var timeShowInter: Int?

    @Key(key = "tp_iap_segment")
    private var userSegment: String?

    init {
        // Values are copied at construction, so changing the builder after build() does not alter
        // this event.
        adsUnit = builder.adsUnit
        isLoadAd = builder.isLoadAds
        showStatus = builder.showAds
        adType = builder.adType
        contentType = builder.contentType
        codeStatus = builder.codeStatus
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        age = builder.ageUser
        eventOder = builder.eventOder
        requestAds = builder.requestAd
        adPosition = builder.adPosition
        firstShow = builder.firstShow
        adIndex = builder.adIndex
        timeShowInter = builder.timeShowInter
        userSegment = builder.userSegment
    }

    /**
     * Every setter returns this for chaining; any field left unset keeps the default assigned
     * below.
     */
    class Builder : BaseBuilder<Builder>() {
        var adsUnit: String? = null
        var isLoadAds: StatusType = StatusType.NULL
        var showAds: StatusType = StatusType.NULL
        /**
         * An event built without adsType() is reported as a banner with content type ADS.
         */
        var adType: AdsType = AdsType.BANNER
        var contentType: ContentType = ContentType.ADS
        var codeStatus: Int? = null
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
        var ageUser: AgeUser? = null
        /**
         * Defaults to 0, so an event built without eventOrder() still sends tp_event_order as 0.
         */
        var eventOder: Int = 0
        var requestAd: StatusType = StatusType.NULL
        var adPosition: UIType? = null
        var firstShow: StatusType? = null
        var adIndex: Int? = null
        var timeShowInter: Int? = null
        var userSegment: String? = null

        fun adIndex(index: Int?): Builder {
            adIndex = index
            return this
        }

        fun adPosition(position: UIType?): Builder {
            adPosition = position
            return this
        }

        fun adsType(adsType: AdsType): Builder {
            adType = adsType
            return this
        }

        fun adsUnit(adsUnit: String): Builder {
            this.adsUnit = adsUnit
            return this
        }

        fun ageUser(ageUser: AgeUser?): Builder {
            // AGE_NONE is ignored and the previous value is kept, so ageUser(AGE_NONE) after
            // ageUser(AGE_18) leaves AGE_18; passing null does clear the field.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun appId(appId: String): Builder {
            this.appId = appId
            return this
        }

        /**
         * validate() runs on the finished object because the validators read the event's own
         * properties, not the builder.
         */
        fun build(): AdsEvent {
            val event = AdsEvent(this)
            event.validate()
            return event
        }

        fun codeStatus(code: Int?): Builder {
            codeStatus = code
            return this
        }

        fun country(country: String): Builder {
            this.country = country
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun firstShow(isFirst: StatusType?): Builder {
            firstShow = isFirst
            return this
        }

        fun loadAd(loadStatus: StatusType): Builder {
            isLoadAds = loadStatus
            return this
        }

        fun mobileId(mobileId: String): Builder {
            this.mobileId = mobileId
            return this
        }

        fun requestAd(requestAd: StatusType): Builder {
            this.requestAd = requestAd
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        fun showAds(displayStatus: StatusType): Builder {
            showAds = displayStatus
            return this
        }

        fun timeShowInter(timeShowInter: Int?): Builder {
            this.timeShowInter = timeShowInter
            return this
        }
    }

    /**
     * The usual entry point, used as builder().adsUnit(...).build().
     */
    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
