/*
 * Builds a tracking event holding an API name and server path together with the app id, country,
 * mobile id and event order, using a chained Builder whose build() creates the event through the
 * private constructor and calls validate() from BaseEvent before returning it. The init block at
 * the bottom copies each builder field into the matching event field, which names its tracking key
 * through @Key. @Mandatory marks fields flagged as required, while age, reconnect and segment are
 * left unmarked.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class WeakConnectEvent private constructor(builder: Builder) :
    BaseEvent<WeakConnectEvent.Builder>(builder) {

    /**
     * apiName and serverPath are vals with no initializer, so the init block must assign each
     * exactly once; they hold null when their builder setters were never called.
     */
    @Key(key = "tp_api_name")
    @Mandatory
    private val apiName: String?

    @Key(key = "tp_server_path")
    @Mandatory
    private val serverPath: String?

    @Key(key = "tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key(key = "tp_country")
    @Mandatory
    private var country: String? = null

    @Key(key = "tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key(key = "tp_range_age")
    private var age: AgeUser? = null

    @Key(key = "tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    /**
     * Optional: stays null unless reConnect() is called on the builder.
     */
    @Key(key = "tp_reconnect")
    private var reconnect: StatusType? = null

    @Key(key = "tp_iap_segment")
    private var userSegment: String? = null

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder : BaseBuilder<Builder>() {
        var apiName: String? = null
        var serverPath: String? = null
        var appId: String? = null
        var country: String? = null
        var mobileId: String? = null
        /**
         * Named ageUser here but copied into the event field age by init.
         */
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var reConnect: StatusType? = null
        var userSegment: String? = null

        fun apiName(apiName: String): Builder {
            this.apiName = apiName
            return this
        }

        fun serverPath(path: String): Builder {
            this.serverPath = path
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

        // AGE_NONE leaves the age unset
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun reConnect(reConnect: StatusType): Builder {
            this.reConnect = reConnect
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        fun build(): WeakConnectEvent {
            val event = WeakConnectEvent(this)
            event.validate()
            return event
        }
    }

    /**
     * Runs after every property declaration above it, so builder values replace the initializer
     * defaults; the Builder class declared in between does not affect that order.
     */
    init {
        apiName = builder.apiName
        serverPath = builder.serverPath
        appId = builder.appId
        country = builder.country
        mobileId = builder.mobileId
        age = builder.ageUser
        eventOder = builder.eventOder
        reconnect = builder.reConnect
        userSegment = builder.userSegment
    }

}
