/*
 * Builds an event record about one API call from values gathered in a chained Builder, several of
 * them derived rather than passed in: a short API name from the request URL, elapsed time from a
 * start timestamp, and a status from a success flag. Builder.build hands the builder to the
 * private constructor, which copies each value once into a field tagged with a @Key name, some
 * also marked @Mandatory. It then calls validate on the new event before returning it, so
 * builder() followed by build is the only way to obtain an instance.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import okhttp3.HttpUrl

class LoadApiEvent private constructor(builder: Builder) : BaseEvent<LoadApiEvent.Builder>(builder) {

    /**
     * Each field reads the builder once at construction, so builder changes made after build do
     * not reach an already built event.
     */
    @Key(key = "tp_api_name")
    @Mandatory
    private val apiName = builder.apiName

    @Key(key = "tp_server_path")
    @Mandatory
    private val serverPath = builder.serverPath

    @Key(key = "tp_wait_time")
    private val waitime = builder.waitime

    @Key(key = "tp_api_success")
    private val loadSuccess = builder.loadSuccess

    @Key(key = "tp_retry")
    private val retry = builder.retryApi

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId = builder.appId

    @Key(key = "tp_country")
    @Mandatory
    private var country = builder.country

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId = builder.mobileId

    @Key(key = "tp_range_age")
    private var age = builder.ageUser

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder = builder.eventOder

    @Key(key = "tp_reconnect")
    private var reconnect = builder.reConnect

    @Key(key = "tp_iap_segment")
    private var userSegment = builder.userSegment


    class Builder : BaseBuilder<Builder>() {

        var ageUser: AgeUser? = null
        var apiName: String? = null
        var appId: String? = null
        var country: String? = null
        /**
         * Defaults to 0 rather than null, so an event built without eventOrder carries order 0.
         */
        var eventOder: Int = 0
        var loadSuccess: StatusType? = null
        var mobileId: String? = null
        var reConnect: StatusType? = null
        var retryApi: StatusType? = null
        var serverPath: String? = null
        var userSegment: String? = null
        var waitime: Int? = null

        /**
         * The result is chosen in order: an empty segment list gives "none", a non-empty apiName
         * argument is used as given, and otherwise the first matching rule below wins. For
         * example, a path of "/v1/ringstorage/search" gives "downloadedfile", because ringstorage
         * is tested before search.
         */
        fun apiName(url: HttpUrl, apiName: String? = null): Builder = apply {

            val pathSegments = url.pathSegments

            if (pathSegments.isEmpty()) {
                this.apiName = "none"
            } else {
                this.apiName = when {
                    apiName.isNullOrEmpty() -> {
                        when {
                            // These checks compare whole decoded path segments, so a segment such
                            // as "ringstorage2" does not match "ringstorage".
                            pathSegments.contains("ringstorage") -> {
                                "downloadedfile"
                            }
                            pathSegments.contains("ipinfo") -> {
                                "ipinfo"
                            }
                            pathSegments.contains("tpcountry") -> {
                                "tpcountry"
                            }
                            pathSegments.contains("originstorage") -> {
                                "originstorage"
                            }
                            pathSegments.contains("default-home") -> {
                                "homepage"
                            }
                            pathSegments.contains("explore") -> {
                                "explore"
                            }
                            pathSegments.contains("search") -> {
                                "search"
                            }
                            pathSegments.contains("get-by-collection") -> {
                                "ringofcollection"
                            }
                            // From here on the test is a substring of the full URL text, host and
                            // query included, so a query like "?q=get-by-tag" also gives
                            // "ringoftag".
                            url.toString().contains("get-by-cateid") -> {
                                "ringofcategory"
                            }
                            url.toString().contains("get-by-tag") -> {
                                "ringoftag"
                            }
                            url.toString().contains("suggestions") -> {
                                "suggestion"
                            }
                            url.toString().contains("profiles") -> {
                                "profile"
                            }
                            else -> {
                                // The fallback is the last segment, or the one before it when one
                                // exists and a "download" or "defaultrings" segment is present. For example,
                                // "/api/defaultrings/list" gives "defaultrings" and
                                // "/api/ringtone/list" gives "list".
                                val option = pathSegments[(pathSegments.size - if (pathSegments.contains("download") || pathSegments.contains("defaultrings")) 2 else 1).coerceAtLeast(0)]
                                option
                            }
                        }
                    }
                    else -> apiName
                }
            }
        }

        fun serverPath(path: String): Builder = apply {
            this.serverPath = path.replace("www.", "")
        }

        fun waitingTime(waitingTime: Long?): Builder = apply {
            // The argument is a start time in epoch milliseconds, and the result is the elapsed
            // time; a start 1500 ms ago gives 1500. A null argument sets waitime back to null, and
            // toInt keeps only the low 32 bits of very large differences.
            this.waitime = waitingTime?.let { (System.currentTimeMillis() - it).toInt() }
        }

        fun loadApiSuccess(isSuccess: Boolean?): Builder = apply {
            // true maps to OK, false to NOK, and null clears any earlier status.
            this.loadSuccess = isSuccess?.let { if (it) StatusType.OK else StatusType.NOK }
        }

        fun retryApi(retryApi: StatusType?): Builder = apply {
            this.retryApi = retryApi
        }

        fun appId(appId: String): Builder = apply {
            this.appId = appId
        }

        fun country(country: String): Builder = apply {
            this.country = country
        }

        fun mobileId(mobileId: String): Builder = apply {
            this.mobileId = mobileId
        }

        fun ageUser(ageUser: AgeUser): Builder = apply {
            // AGE_NONE is ignored and leaves any earlier value in place, so ageUser stays null
            // unless some other value is given.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun eventOrder(eventOder: Int): Builder = apply {
            this.eventOder = eventOder
        }

        fun reConnect(reConnect: StatusType?): Builder = apply {
            this.reConnect = reConnect
        }

        fun segmentUser(segmentUser: String?): Builder = apply {
            this.userSegment = segmentUser
        }

        /**
         * The builder is not reset, so it can be reused to build further events with the same
         * values.
         */
        fun build(): LoadApiEvent = LoadApiEvent(this).also { it.validate() }
    }

    companion object {
        /**
         * The constructor is private, so this is the entry point for creating events.
         */
        fun builder(): Builder = Builder()
    }
}
