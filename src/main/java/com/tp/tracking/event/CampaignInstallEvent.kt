/*
 * Assembles a campaign-install tracking event. Callers chain the Builder's appId, country and
 * mobileId setters, then build() constructs the event and calls validate() on it before returning,
 * so any rejection happens inside build(). Besides copying the three builder values, the
 * constructor reads four campaign fields from the TrackingPreferences singleton. Each field's @Key
 * gives the name it is reported under, and @Mandatory marks the three builder-supplied ones.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import tracking2.TrackingPreferences

class CampaignInstallEvent private constructor(builder: Builder) :
    BaseEvent<CampaignInstallEvent.Builder>(builder) {
    class Builder : BaseBuilder<Builder>() {
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null

        fun build(): CampaignInstallEvent {
            val event = CampaignInstallEvent(this)
            event.validate()
            return event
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
    }

    @Key(key = "tp_campaign_name")
    private val campaignName: String?

    @Key(key = "tp_campaign_source")
    private val campaignSource: String?

    @Key(key = "tp_campaign_medium")
    private val campaignMedium: String?

    @Key(key = "tp_campaign_ad_network")
    private val campaignAdNetwork: String?

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_country")
    @Mandatory
    private var country: String? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    /**
     * The campaign fields come from stored preferences, not the builder, and are read once here,
     * so the event holds whatever was stored when build() ran; "unknown" is passed as the fallback
     * argument for each key.
     */
    init {
        campaignName = TrackingPreferences.getInstance().getStringPref("utm_campaign", "unknown")
        campaignSource = TrackingPreferences.getInstance().getStringPref("utm_source", "unknown")
        campaignMedium = TrackingPreferences.getInstance().getStringPref("utm_medium", "unknown")

        campaignAdNetwork = TrackingPreferences.getInstance().getStringPref("anid", "unknown")
        this.appId = builder.appId
        this.country = builder.country
        this.mobileId = builder.mobileId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
