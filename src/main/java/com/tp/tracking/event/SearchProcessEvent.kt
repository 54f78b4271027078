package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

/**
 * Follows the same pattern as the other process events: instances come only from create(), setters
 * return this, and the last call wins.
 */
class SearchProcessEvent private constructor() : ProcessEvent() {
    companion object {
        fun create() = SearchProcessEvent()
    }

    @Key("tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key("tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key("tp_country")
    @Mandatory
    private var country: String? = null

    /**
     * eventOder, searchType, contentType and searchFrom are mandatory but have defaults (0,
     * KEYWORD, DATA_SITE, KEYWORD). keyword and size stay null until they are set.
     */
    @Key("tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    @Key("tp_keyword")
    @Mandatory
    private var keyword: String? = null

    @Key("tp_size")
    @Mandatory
    private var size: Int? = null

    @Key("tp_search_type")
    @Mandatory
    private var searchType: SearchType = SearchType.KEYWORD

    @Key("tp_content_type")
    @Mandatory
    private var contentType: ContentType = ContentType.DATA_SITE

    @Key("tp_search_from")
    @Mandatory
    private var searchFrom: SearchFrom = SearchFrom.KEYWORD

    @Key("tp_search_exactly")
    private var searchExactly: StatusType? = null

    /**
     * Defaults to 0 rather than null, so tp_search_time is 0 even if waitingTime() is never
     * called. No setter can reset it to null.
     */
    @Key("tp_search_time")
    private var waitingTime: Int? = 0

    @Key("tp_iap_segment")
    private var userSegment: String? = null

    @Key("tp_range_age")
    private var age: AgeUser? = null

    /**
     * Gửi key word search
     */
    fun keyword(keyword: String): SearchProcessEvent {
        this.keyword = keyword
        return this
    }

    /**
     * Kiểu search. Có 4 kiểu search: theo keyword, theo category, theo hashtag, theo collection
     * @param searchType: Kiểu search
     */
    fun searchType(searchType: SearchType): SearchProcessEvent {
        this.searchType = searchType
        return this
    }

    /** Định danh ứng dụng = tp_app_id
     * @param appId : Định danh ứng dụng
     */
    fun appId(appId: String): SearchProcessEvent {
        this.appId = appId
        return this
    }

    /** Country of user
     * @param country: current country
     */
    fun country(country: String): SearchProcessEvent {
        this.country = country
        return this
    }

    /** Mobile ID
     * @param mobileId: mobile ID at current time
     */
    fun mobileId(mobileId: String): SearchProcessEvent {
        this.mobileId = mobileId
        return this
    }

    /** Số lượng kết quả search
     * @param size: Số lượng item result search
     */
    fun size(size: Int): SearchProcessEvent {
        this.size = size
        return this
    }

    /** Đánh thứ tự sự kiện
     * @param eventOder: Số thứ tự của sự kiện
     */
    fun eventOrder(eventOder: Int): SearchProcessEvent {
        this.eventOder = eventOder
        return this
    }

    /** Để xác nhận kết quả search có chính xác từ keywords đang truyền vào hay không
     * @param status: OK or NOK
     */
    fun searchExactly(status: StatusType): SearchProcessEvent {
        // Takes a non-null status, so once tp_search_exactly is set it cannot go back to null.
        this.searchExactly = status
        return this
    }

    /** Gửi flag để xác định userSegment của User
     * @param userSegment: User segment
     */
    fun userSegment(userSegment: String?): SearchProcessEvent {
        this.userSegment = userSegment
        return this
    }

    /**
     * Thời gian được tính từ lúc click vào search cho đến khi trả kết quả ra. Là độ trễ của result để đổ data lên màn hình search.
     * @param waitTime: thời gian đợi
     */
    fun waitingTime(waitTime: Int): SearchProcessEvent {
        this.waitingTime = waitTime
        return this
    }

    /**
     * Sự kiện search
     * @param searchFrom: keyword,suggestion,search_trend
     */
    fun searchFrom(searchFrom: SearchFrom): SearchProcessEvent {
        this.searchFrom = searchFrom
        return this
    }

    /** Tham số để xác định loại nội dung(type) mà cần tìm kiếm
     * @param contentType: Kiểu của nội dung
     */
    fun contentType(contentType: ContentType): SearchProcessEvent {
        this.contentType = contentType
        return this
    }

    /** Tham số để xác nhận ageUser
     * @param ageUser: Độ tuổi người dùng.
     */
    fun ageUser(ageUser: AgeUser): SearchProcessEvent {
        // AGE_NONE leaves the previous age in place instead of clearing it.
        if(ageUser != AgeUser.AGE_NONE) this.age = ageUser
        return this
    }
}
