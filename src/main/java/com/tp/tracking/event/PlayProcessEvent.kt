/*
 * Holds the fields of a play tracking event, each tagged with the key it is sent under, and fills
 * them through chained setters that return the same instance. The constructor is private, so
 * instances come only from create(). updateTrackingRing reads position, duration, online flag,
 * loading time and play state from a TrackingRing and derives the stored percentage and waiting
 * time. It throws on a null position or duration, which validateRingPLay checks for along with the
 * ring id. The inherited validate() and toBundle() then read the annotated fields by reflection.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import com.tp.tracking.model.TrackingRing
import kotlin.math.ceil
import app.tracking.validation.ValidatorRegistry

class PlayProcessEvent private constructor() : ProcessEvent() {

    @Key(key = "tp_ring_id")
    @Mandatory
    private var ringId: Int? = null

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key(key = "tp_country")
    @Mandatory
    private var country: String? = null

    /**
     * Non-null Int, so toBundle always sends it; 0 unless eventOrder is called.
     */
    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    /**
     * Hundredths of a percent, from 0 to 10000, written only by updateTrackingRing.
     */
    @Key(key = "tp_play_percent")
    private var playPercent: Int = 0

    @Key(key = "tp_play_state")
    @Mandatory
    private var playStateType: PlayStateType? = null

    /**
     * Starts as DATA_SITE, so the mandatory content type is present even when no setter is called.
     */
    @Key(key = "tp_content_type")
    @Mandatory
    private var contentType: ContentType? = ContentType.DATA_SITE

    @Key(key = "tp_tag_type")
    private var tagType: String? = null

    @Key(key = "tp_home_type")
    private var homeType: String? = null

    @Key(key = "tp_from_ui")
    private var fromUI: UIType? = null

    @Key(key = "tp_data_type")
    private var dataType: String? = null

    @Key(key = "tp_first_play")
    private var firstPlay: FirstPlayType? = null

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Key(key = "tp_hashcode")
    private var hashcode: Int? = null

    @Key(key = "tp_pageindex")
    private var pageindex: Int? = null

    /**
     * Starts at 0 but becomes null when an online ring has no loading time, and then it is left
     * out of the bundle.
     */
    @Key(key = "tp_wait_time")
    private var waitingTime: Int? = 0

    /**
     * Starts as NOK and is sent as that unless inDetail is called.
     */
    @Key(key = "tp_in_detail")
    private var inDetail: StatusType? = StatusType.NOK

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    @Key(key = "tp_play_action")
    private var playAction: String? = null

    @Key(key = "tp_is_vip")
    private var isVip: StatusType? = null

    /**
     * These three group fields are public, so they can also be set directly without the chained
     * setters.
     */
    @Key(key = "tp_group_category")
    var groupCategory: String? = null

    @Key(key = "tp_group_hashtag")
    var groupHashtag: String? = null

    @Key(key = "tp_group_collection")
    var groupCollection: String? = null

    @Key(key = "tp_on_background")
    private var onBackground: StatusType? = null

    @Key(key = "tp_play_type")
    private var playType: StatusType? = null

    @Key(key = "tp_storage")
    private var storage: String? = null

    @Key(key = "tp_support_mp4")
    private var supportMp4: StatusType? = null

    @Key(key = "tp_is_online")
    private var isOnline: OnlineType? = null

    /**
     * Starts as NOK; retryPlay can set it to null, which drops it from the bundle.
     */
    @Key(key = "tp_retry")
    private var retry: StatusType? = StatusType.NOK

    @Key(key = "tp_auto_replay")
    private var autoReplay: Int? = 0

    /**
     * AGE_NONE is ignored, so the age keeps its earlier value, which is null if ageUser was never
     * called with another value.
     */
    fun ageUser(ageUser: AgeUser): PlayProcessEvent = this.apply {
        if (ageUser != AgeUser.AGE_NONE) {
            age = ageUser
        }
    }

    fun appId(appId: String) = this.apply {
        this.appId = appId
    }

    /**
     * Writes the autoReplay field under the key "tp_auto_replay".
     */
    fun autoPlay(autoReplay: Int) = this.apply {
        this.autoReplay = autoReplay
    }

    fun contentType(contentType: ContentType) = this.apply {
        this.contentType = contentType
    }

    fun country(country: String) = this.apply {
        this.country = country
    }

    fun dataType(dataType: String?) = this.apply {
        this.dataType = dataType
    }

    fun eventOrder(eventOder: Int) = this.apply {
        this.eventOder = eventOder
    }

    fun firstPlay(firstPlay: FirstPlayType) = this.apply {
        this.firstPlay = firstPlay
    }

    fun fromUI(fromUI: UIType) = this.apply {
        this.fromUI = fromUI
    }

    fun groupCategory(groupCate: String) = this.apply {
        this.groupCategory = groupCate
    }

    fun groupCollection(groupCollection: String) = this.apply {
        this.groupCollection = groupCollection
    }

    fun groupHashtag(groupHashtag: String) = this.apply {
        this.groupHashtag = groupHashtag
    }

    fun hashcode(hashcode: Int?) = this.apply {
        this.hashcode = hashcode
    }

    fun homeType(homeType: String?) = this.apply {
        this.homeType = homeType
    }

    /**
     * Sets the ring id that validateRing checks.
     */
    fun id(id: Int) = this.apply {
        this.ringId = id
    }

    fun inDetail(in_detail: StatusType) = this.apply {
        this.inDetail = in_detail
    }

    fun isVip(isVip: StatusType?) = this.apply {
        this.isVip = isVip
    }

    fun mobileId(mobileId: String) = this.apply {
        this.mobileId = mobileId
    }

    fun onBackground(onBackground: StatusType?) = this.apply {
        this.onBackground = onBackground
    }

    fun online(isOnline: OnlineType) = this.apply {
        this.isOnline = isOnline
    }

    fun pageIndex(pageIndex: Int?) = this.apply {
        this.pageindex = pageIndex
    }

    fun playAction(playAction: String?) = this.apply {
        this.playAction = playAction
    }

    fun playState(playStateType: PlayStateType) = this.apply {
        this.playStateType = playStateType
    }

    fun playType(playType: StatusType?) = this.apply {
        this.playType = playType
    }

    fun retryPlay(retry: StatusType?) = this.apply {
        this.retry = retry
    }

    fun storage(playStorage: String?) = this.apply {
        this.storage = processStorage(playStorage)
    }

    fun supportMp4(supportMp4: StatusType?) = this.apply {
        this.supportMp4 = supportMp4
    }

    fun tagType(tagType: String?) = this.apply {
        this.tagType = tagType
    }

    /**
     * Passes the possibly null ringId to the shared ring id validator.
     */
    private fun validateRing(): Boolean = ValidatorRegistry.ringIdValidator.isRingIdValid(ringId)

    fun updateTrackingRing(ring: TrackingRing) {
        // Position is capped at duration; the !! casts throw if either value is null.
        var currentPlayTime = ring.currentPosition
        val duration = ring.duration
        if (duration!! < currentPlayTime!!) {
            currentPlayTime = duration
        }
        var percent = 0.0

        // A position of zero leaves the percentage at 0, and a zero duration caps the position at
        // 0, so the division below never runs with a zero duration.
        if (currentPlayTime > 0) {
            // Example: 30 of 120 gives 25.0; ceil(2500.0) prints as "2500.0", the ".0" is dropped
            // and 2500 is stored. From 98.5 percent on, the value is fixed at 10000.
            percent = currentPlayTime * 100.0 / duration
        }
        // Stored in hundredths of a percent; close to the end counts as fully played
        playPercent = if (percent >= THRESHOLD_UP_TO_MAX_PERCENT) MAX_PERCENT.toInt() else ceil(percent * 100).toString()
            .replace(".0", "").toInt()

        // A false or null online flag gives 0.
        waitingTime = if (ring.isOnline == true) ring.loadingTime?.toInt() else 0
        playStateType = ring.playState
    }

    fun userSegment(userSegment: String?) = this.apply {
        this.userSegment = userSegment
    }

    /**
     * currentPosition and duration come from the ring, while validateRing checks this event's
     * ringId; a true result means updateTrackingRing will not hit a null.
     */
    fun validateRingPLay(ring: TrackingRing): Boolean = ring.run {
        currentPosition != null && duration != null && validateRing()
    }

    fun waitingTime(waitTime: Int) = this.apply {
        this.waitingTime = waitTime
    }

    companion object {
        /**
         * Percentages at or above this count as fully played.
         */
        private const val THRESHOLD_UP_TO_MAX_PERCENT = 98.5
        /**
         * Parsed with toInt, so a full play is stored as 10000.
         */
        private const val MAX_PERCENT = "10000"

        /**
         * The only way to get an instance; every field starts at its declared default.
         */
        fun create() = PlayProcessEvent()
    }
}
