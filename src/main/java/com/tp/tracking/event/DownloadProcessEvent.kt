/*
 * Describes one file download for tracking: which ring, where it was started, its state, timing,
 * storage and the user's attributes. Unlike the builder-based events, it is a mutable object made
 * by create() and filled through chained setters that each return the same instance, and nothing
 * here validates it on construction. validateRing() is the only check defined here, and it runs
 * only when a caller invokes it, passing the current ringId to the shared ring-id validator.
 * Several fields start with defaults: content type DATA_SITE, waiting time 0, retry NOK and event
 * order 0. These are reported unless a setter replaces them.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import app.tracking.validation.ValidatorRegistry

/**
 * Event tracking quá trình tải file
 */
class DownloadProcessEvent private constructor() : ProcessEvent() {

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_content_type")
    @Mandatory
    private var contentType: ContentType? = ContentType.DATA_SITE

    @Key(key = "tp_country")
    @Mandatory
    private var country: String? = null

    @Key(key = "tp_data_type")
    private var dataType: String? = null

    @Key(key = "tp_download_state")
    @Mandatory
    private var downloadStateType: PlayStateType? = null

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = 0

    @Key(key = "tp_first_down")
    private var firstDown: FirstDownType? = null

    @Key(key = "tp_from_ui")
    private var fromUI: UIType? = null

    /**
     * The three group fields are public, so they can also be assigned directly without the chained
     * setters.
     */
    @Key(key = "tp_group_category")
    var groupCategory: String? = null

    @Key(key = "tp_group_collection")
    var groupCollection: String? = null

    @Key(key = "tp_group_hashtag")
    var groupHashtag: String? = null

    @Key(key = "tp_hashcode")
    private var hashcode: Int? = null

    @Key(key = "tp_home_type")
    private var homeType: String? = null

    @Key(key = "tp_is_vip")
    private var isVip: StatusType? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    /**
     * Stays null until id() is called, and validateRing() checks whatever is stored at that
     * moment.
     */
    @Key(key = "tp_ring_id")
    @Mandatory
    private var ringId: Int? = null

    @Key(key = "tp_storage")
    private var storage: String? = null

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    /**
     * Starts at 0, so an event sent without waitingTime() reports zero wait rather than nothing.
     */
    @Key(key = "tp_wait_time")
    private var waitingTime: Int? = 0

    /**
     * NOK unless retryDown() is called; retryDown(null) replaces it with null.
     */
    @Key(key = "tp_retry")
    private var retry: StatusType? = StatusType.NOK

    fun ageUser(ageUser: AgeUser): DownloadProcessEvent {
        // AGE_NONE is ignored and keeps any earlier age, so ageUser(X) then ageUser(AGE_NONE)
        // still reports X.
        if (ageUser != AgeUser.AGE_NONE) {
            age = ageUser
        }
        return this
    }

    /**
     * Set application ID
     */
    fun appId(appId: String): DownloadProcessEvent {
        this.appId = appId
        return this
    }

    /**
     * Set content type
     */
    fun contentType(contentType: ContentType): DownloadProcessEvent {
        this.contentType = contentType
        return this
    }

    /**
     * Set country code
     */
    fun country(country: String): DownloadProcessEvent {
        this.country = country
        return this
    }

    /**
     * Set data type
     */
    fun dataType(dataType: String?): DownloadProcessEvent {
        this.dataType = dataType
        return this
    }

    /**
     * Set download state
     */
    fun downloadState(downState: PlayStateType): DownloadProcessEvent {
        downloadStateType = downState
        return this
    }

    /**
     * Set event order
     */
    fun eventOrder(eventOder: Int): DownloadProcessEvent {
        this.eventOder = eventOder
        return this
    }

    fun firstDown(firstDown: FirstDownType): DownloadProcessEvent {
        this.firstDown = firstDown
        return this
    }

    fun fromUI(fromUI: UIType): DownloadProcessEvent {
        this.fromUI = fromUI
        return this
    }

    fun groupCategory(groupCate: String): DownloadProcessEvent {
        groupCategory = groupCate
        return this
    }

    fun groupCollection(groupCollection: String): DownloadProcessEvent {
        this.groupCollection = groupCollection
        return this
    }

    fun groupHashtag(groupHashtag: String): DownloadProcessEvent {
        this.groupHashtag = groupHashtag
        return this
    }

    /**
     * Set hashcode
     */
    fun hashcode(hashcode: Int?): DownloadProcessEvent {
        this.hashcode = hashcode
        return this
    }

    /**
     * Set home type
     */
    fun homeType(homeType: String?): DownloadProcessEvent {
        this.homeType = homeType
        return this
    }

    /**
     * Set ring ID
     */
    fun id(id: Int): DownloadProcessEvent {
        ringId = id
        return this
    }

    /**
     * Set VIP status
     */
    fun isVip(isVip: StatusType?): DownloadProcessEvent {
        this.isVip = isVip
        return this
    }

    /**
     * Set mobile ID
     */
    fun mobileId(mobileId: String): DownloadProcessEvent {
        this.mobileId = mobileId
        return this
    }

    fun retryDown(retry: StatusType?): DownloadProcessEvent {
        this.retry = retry
        return this
    }

    /**
     * Set storage type
     */
    fun storage(downStorage: String?): DownloadProcessEvent {
        // The raw storage string is not kept; the field holds whatever the inherited
        // processStorage returns for it, including for null input.
        storage = processStorage(downStorage)
        return this
    }

    fun userSegment(userSegment: String?): DownloadProcessEvent {
        this.userSegment = userSegment
        return this
    }

    /**
     * Validate ringId
     */
    fun validateRing(): Boolean {
        // Returns the validator's answer without changing the event; a ringId never set is passed
        // as null.
        return ValidatorRegistry.ringIdValidator.isRingIdValid(ringId)
    }

    fun waitingTime(waitTime: Int): DownloadProcessEvent {
        waitingTime = waitTime
        return this
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance; each call
         * returns a fresh event with the default values.
         */
        fun create(): DownloadProcessEvent {
            return DownloadProcessEvent()
        }
    }
}
