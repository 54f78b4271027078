package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

/**
 * Favorite & unFavorite Event, tracked for favorite and unfavorite actions.
 */
class FavoriteEvent private constructor(builder: Builder) : BaseEvent<FavoriteEvent.Builder>(builder) {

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
     * These two are public and writable, unlike the rest, so they can change after build() without
     * another validate() call.
     */
    @Key(key = "tp_group_category")
    var groupCategory: String? = null

    @Key(key = "tp_group_collection")
    var groupCollection: String? = null

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    /**
     * This is an Int, so an order that was never set is carried as 0 rather than null.
     */
    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = 0

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    /**
     * This DATA_SITE default is always replaced in init by the builder's non-null value, which
     * also defaults to DATA_SITE.
     */
    @Key(key = "tp_content_type")
    @Mandatory
    private var contentType: ContentType? = ContentType.DATA_SITE

    @Key(key = "tp_ring_id")
    @Mandatory
    private var ringId: Int? = null

    @Key(key = "tp_hashcode")
    private var hashcode: Int? = null

    @Key(key = "tp_favorite_status")
    @Mandatory
    private var favoriteStatus: StatusType? = null

    @Key(key = "tp_from_ui")
    @Mandatory
    private var fromUI: String? = null

    @Key(key = "tp_home_type")
    private var homeType: String? = null

    @Key(key = "tp_data_type")
    private var dataType: String? = null

    @Key(key = "tp_is_vip")
    private var isVip: StatusType? = null

    /**
     * Builder for the FavoriteEvent.
     */
    class Builder : BaseBuilder<Builder>() {
        var ageUser: AgeUser? = null
        var appId: String? = null
        var country: String? = null
        var groupCategory: String? = null
        var groupCollection: String? = null
        var mobileId: String? = null
        var userSegment: String? = null
        var eventOder = 0
        var contentType: ContentType = ContentType.DATA_SITE
        var ringId: Int? = null
        var hashCode: Int? = null
        var favoriteStatus: StatusType? = null
        var fromUI: String? = null
        var homeType: String? = null
        var dataType: String? = null
        var isVip: StatusType? = null

        /**
         * Add the user age range to the event.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is ignored, so any earlier age range stays in place, or null if none was
            // set.
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }

        /**
         * Add the APP ID to the event.
         */
        fun appId(appId: String) = apply { this.appId = appId }

        /**
         * Build the FavoriteEvent object.
         *
         * @return FavoriteEvent
         */
        fun build(): FavoriteEvent {
            // The constructor is private, so build() is the only way to get an event, and every
            // event it returns has already passed validate() after all builder values were copied.
            val event = FavoriteEvent(this)
            event.validate()
            return event
        }

        /**
         * Add the content type to the event.
         */
        fun contentType(contentType: ContentType) = apply { this.contentType = contentType }

        /**
         * Add the country to the event.
         */
        fun country(country: String) = apply { this.country = country }

        /**
         * Add the data type to the event.
         */
        fun dataType(dataType: String?) =
            apply { this.dataType = dataType }

        /**
         * Add the event order to the event.
         */
        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

        /**
         * Add the status of the user's favorite action to the event.
         */
        fun favoriteStatus(favoriteStatus: StatusType) =
            apply { this.favoriteStatus = favoriteStatus }

        /**
         * Add the UI that user has just favorited / unfavorited
         */
        fun fromUI(fromUI: String?) =
            apply { this.fromUI = fromUI }

        /**
         * Add the type of Category in Group Category to the event.
         */
        fun groupCategory(groupCategory: String?) = apply { this.groupCategory = groupCategory }

        /**
         * Add the type of Collection in Group Collection to the event.
         */
        fun groupCollection(groupCollection: String?) = apply { this.groupCollection = groupCollection }

        /**
         * Add the hash code to the event.
         */
        fun hashCode(hashCode: Int) = apply { this.hashCode = hashCode }

        /**
         * Add the home type to the event.
         */
        fun homType(homeType: String?) =
            apply { this.homeType = homeType }

        /**
         * Add the VIP status to the event.
         */
        fun isVip(isVip: StatusType?) =
            apply { this.isVip = isVip }

        /**
         * Add the mobile id to the event.
         */
        fun mobileId(mobileId: String) = apply { this.mobileId = mobileId }

        /**
         * Add the ring id of video to the event.
         */
        fun ringId(ringId: Int) = apply { this.ringId = ringId }

        /**
         * Add the user segment to the event.
         */
        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }
    }

    companion object {
        /**
         * Build the new instance of FavoriteEvent.
         *
         * @return Builder
         */
        fun builder(): Builder = Builder()
    }

    /**
     * This block must stay below the property declarations. Kotlin runs initializers and init
     * blocks in source order, so moving it up would let the "= null" defaults overwrite the values
     * copied from the builder.
     */
    init {
        this.ringId = builder.ringId
        this.hashcode = builder.hashCode
        this.favoriteStatus = builder.favoriteStatus
        this.fromUI = builder.fromUI
        this.appId = builder.appId
        this.country = builder.country
        this.mobileId = builder.mobileId
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.contentType = builder.contentType
        this.homeType = builder.homeType
        this.dataType = builder.dataType
        this.isVip = builder.isVip
        this.groupCategory = builder.groupCategory
        this.groupCollection = builder.groupCollection
    }
}
