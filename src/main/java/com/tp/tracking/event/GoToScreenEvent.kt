package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

/**
 * The GoToScreenEvent event, tracked when the user goes to a screen.
 */
class GoToScreenEvent private constructor(builder: Builder) : BaseEvent<GoToScreenEvent.Builder>(builder) {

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
     * This field is mandatory, yet it stays null until screenName() is called on the builder.
     */
    @Key(key = "tp_screen_name")
    @Mandatory
    private var screenName: ScreenName? = null

    @Key(key = "tp_group_category")
    private var groupCategory: String? = null

    @Key(key = "tp_group_collection")
    private var groupCollection: String? = null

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
     * Builder for the GoToScreenEvent.
     */
    class Builder : BaseBuilder<Builder>() {
        var ageUser: AgeUser? = null
        var appId: String? = null
        var country: String? = null
        var groupCategory: String? = null
        var groupCollection: String? = null
        var mobileId: String? = null
        var screenName: ScreenName? = null
        var userSegment: String? = null
        var eventOder = 0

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
         * Build the GoToScreenEvent object.
         *
         * @return GoToScreenEvent
         */
        fun build(): GoToScreenEvent {
            // Because the constructor is private, this is the only path to an instance. validate()
            // runs only after init has copied every builder value.
            val event = GoToScreenEvent(this)
            event.validate()
            return event
        }

        /**
         * Add the country to the event.
         */
        fun country(country: String) = apply { this.country = country }

        /**
         * Add the event order to the event.
         */
        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

        /**
         * Add the type of Category in Group Category to the event.
         */
        fun groupCategory(groupCategory: String?) = apply { this.groupCategory = groupCategory }

        /**
         * Add the type of Collection in Group Collection to the event.
         */
        fun groupCollection(groupCollection: String?) = apply { this.groupCollection = groupCollection }

        /**
         * Add the mobile id to the event.
         */
        fun mobileId(mobileId: String) = apply { this.mobileId = mobileId }

        /**
         * Add the screen name to the event.
         */
        fun screenName(screenName: ScreenName) = apply { this.screenName = screenName }

        /**
         * Add the user segment to the event.
         */
        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }

    }

    companion object {
        /**
         * Build the new instance of GoToScreenEvent.
         *
         * @return Builder
         */
        fun builder(): Builder = Builder()
    }

    /**
     * This block must stay below the property declarations. Initializers and init blocks run in
     * source order, so placing it earlier would reset the copied values to their "= null" or 0
     * defaults.
     */
    init {
        this.appId = builder.appId
        this.country = builder.country
        this.mobileId = builder.mobileId
        this.screenName = builder.screenName
        this.groupCategory = builder.groupCategory
        this.groupCollection = builder.groupCollection
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
    }
}
