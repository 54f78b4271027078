/*
 * Builds a search event in two steps: the nested Builder collects values through chained setters,
 * and build() passes the builder to the private constructor, whose init block copies each builder
 * value into the matching annotated field. Each field carries a @Key string, and several are
 * marked @Mandatory. build() then calls validate() on the new event before returning it, so all
 * setters must run before build().
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class SearchUnexpectedEvent private constructor(builder: Builder) : BaseEvent<SearchUnexpectedEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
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

    @Key("tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    /**
     * Declared as val with no initializer, so keyword and searchType get their single assignment
     * in init below; both stay null if the builder setter was never called.
     */
    @Key("tp_keyword")
    @Mandatory
    private val keyword: String?

    @Key("tp_search_type")
    @Mandatory
    private val searchType: SearchType?

    @Key("tp_content_type")
    @Mandatory
    private var contentType: ContentType = ContentType.DATA_SITE

    @Key("tp_iap_segment")
    private var userSegment: String? = null

    @Key("tp_range_age")
    private var age: AgeUser? = null

    /**
     * Runs after the property initializers above, because Kotlin runs them in declaration order,
     * so each builder value replaces the field's default; contentType, for instance, ends as
     * DATA_SITE only if the builder kept its own default.
     */
    init {
        keyword = builder.keyword
        searchType = builder.searchType
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        age = builder.ageUser
        contentType = builder.contentType
        eventOder = builder.eventOder
        userSegment = builder.userSegment
    }

    class Builder : BaseBuilder<Builder>() {

        var keyword: String? = null

        var searchType: SearchType? = null

        var appId: String? = null

        var mobileId: String? = null

        var country: String? = null

        var eventOder: Int = 0

        var userSegment: String? = null

        var contentType: ContentType = ContentType.DATA_SITE

        var ageUser: AgeUser? = null

        fun keyword(keyword: String): Builder {
            this.keyword = keyword
            return this
        }

        fun searchType(searchType: SearchType): Builder {
            this.searchType = searchType
            return this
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

        fun segmentUser(segmentUser: String?): Builder {
            this.userSegment = segmentUser
            return this
        }

        fun contentType(contentType: ContentType): Builder {
            this.contentType = contentType
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        /**
         * AGE_NONE is ignored rather than stored: ageUser(X) followed by ageUser(AGE_NONE) leaves
         * X in place.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if(ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }

        fun build() = SearchUnexpectedEvent(this).apply { validate() }
    }
}
