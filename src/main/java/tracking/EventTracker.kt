/*
 * Builds analytics events from shared user context and logs them to Firebase Analytics. Each
 * public track method fills a builder with appId, mobileId, the uppercased country, the stored age
 * bucket, segmentUser and a running event order. It then hands the event to sendBaseEvent, or to
 * sendProcessEvent for the notification-permission event. Both senders first run the name through
 * validateSendEvent, which throttles ev2_g2 events through the timestamps in lastSentTimes.
 * setCountry and setAgeUser change the context that later events carry: age is persisted through
 * TrackingPreferences, country only in memory.
 */
package tracking

import app.AppComponentFactory
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.tp.tracking.event.AgeUser
import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.COUNTRY_TYPE
import com.tp.tracking.event.ConfigFrom
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.GoToScreenEvent
import com.tp.tracking.event.LoadApiEvent
import com.tp.tracking.event.LoadConfigEvent
import com.tp.tracking.event.LoadConfigType
import com.tp.tracking.event.LoadCountryEvent
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NOTIFY_TYPE
import com.tp.tracking.event.NotifyEvent
import com.tp.tracking.event.NotifyPermissionProcessEvent
import com.tp.tracking.event.OpenAppEvent
import com.tp.tracking.event.ProcessEvent
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingNotifyPermission
import tracking.permission.PermissionProcessHolder
import tracking2.TrackingLogs
import tracking2.TrackingPreferences
import java.util.HashMap
import javax.inject.Inject
import okhttp3.HttpUrl

class EventTracker @Inject constructor(
    context: Context,
    private var contentType: ContentType,
    private var contentGroup: ContentGroupType,
    private val appId: String,
    private val mobileId: String
) {

    /**
     * The counter starts at 0 and is never reset, so order numbers keep rising for the tracker's
     * lifetime.
     */
    private var eventOrderCounter = 0
    /**
     * This default is sent until setCountry is called; getCountryCode uppercases it, so
     * setCountry("us") goes out as US.
     */
    private var country: String = "OT"
    /**
     * Every event carries segmentUser, but nothing in this class assigns it, so it stays "none".
     */
    private var segmentUser: String = "none"
    private val analytics: FirebaseAnalytics
    private val countryCodes = "US,JP,KR,TH,TW,FR,DE,BR,MX"

    private var trackingEnabled = true
    private var eventCheckEnabled = true

    /**
     * Maps each event name to the epoch-millisecond time it was last logged or first checked;
     * validateSendEvent and both senders write to it.
     */
    private var lastSentTimes = HashMap<String, Long>()

    /**
     * Initialisation runs before any track call can happen, because getAgeUser and setAgeUser read
     * TrackingPreferences.getInstance().
     */
    init {
        AppComponentFactory.initialize(context)
        analytics = FirebaseAnalytics.getInstance(context)
        TrackingPreferences.initialize(context)
    }

    /**
     * Maps the stored age code to an AgeUser: a null or AGE_NONE code gives AGE_NONE, and any code
     * matching none of the listed values falls through to AGE_45.
     */
    private fun getAgeUser() : AgeUser {
        val ageCode = TrackingPreferences.getInstance().getAgeUser()
        val user = when(ageCode) {
            null, AgeUser.AGE_NONE.value -> AgeUser.AGE_NONE
            AgeUser.AGE_ZERO.value -> AgeUser.AGE_ZERO
            AgeUser.AGE_18.value -> AgeUser.AGE_18
            AgeUser.AGE_1824.value -> AgeUser.AGE_1824
            AgeUser.AGE_2534.value -> AgeUser.AGE_2534
            AgeUser.AGE_3544.value -> AgeUser.AGE_3544
            else -> AgeUser.AGE_45
        }

        return user
    }

    /**
     * Uppercasing happens on every read instead of in setCountry, so the stored value keeps the
     * caller's case.
     */
    private fun getCountryCode(): String {
        val code = this.country
            .uppercase()

        return code
    }

    /**
     * Post-increment returns the current value and then advances it, so successive calls yield 0,
     * 1, 2 and so on.
     */
    private fun nextEventOrder(): Int {
        return eventOrderCounter++
    }

    /**
     * Follows the same throttle-then-log path as sendBaseEvent, for ProcessEvent objects that are
     * filled in place rather than built.
     */
    private fun <E : ProcessEvent> sendProcessEvent(
        eventName: String,
        event: E
    ) {
        if (!validateSendEvent(eventName)) {
            TrackingLogs.logDebug("Invalid: duplicate send ProcessEvent $eventName")
            return
        } else {
            analytics.logEvent(eventName, event.toBundle())
            // Every logged name is stamped, not only ev2_g2 ones, but only ev2_g2 stamps are ever
            // consulted.
            lastSentTimes[eventName] = System.currentTimeMillis()
        }
    }

    // Events of group ev2_g2 are dropped when the same one was sent less than a second ago
    private fun validateSendEvent(eventName: String): Boolean {
        val TAG = "validateSendEvent:"
        TrackingLogs.logDebug("$TAG $eventName")

        // Names outside the ev2_g2 group pass without touching lastSentTimes.
        if (!eventName.startsWith("ev2_g2")) {
            return true
        }

        // The first sighting stamps the time and passes; the sender then overwrites the stamp
        // right after logging.
        if (lastSentTimes[eventName] == null) {
            lastSentTimes[eventName] = System.currentTimeMillis()
            return true
        } else if (System.currentTimeMillis() - lastSentTimes[eventName]!! > 1000) {
            // Worked case: a send at 10000 ms and a retry at 10800 give 800, which is not over
            // 1000, so the retry is refused; at 11001 the gap is 1001 and it passes. A gap of
            // exactly 1000 is still refused.
            return true
        }
        // A refused call leaves the stamp untouched, so the window keeps counting from the last
        // accepted send.
        return false
    }

    /**
     * A public entry point for logging any built BaseEvent under a caller-chosen name; a throttled
     * event is only noted in TrackingLogs and is not queued or retried.
     */
    fun <B : BaseBuilder<B>, E : BaseEvent<B>> sendBaseEvent(
        eventName: String,
        event: E
    ) {
        if (!validateSendEvent(eventName)) {
            TrackingLogs.logDebug("Invalid: duplicate send BaseEvent " + eventName)
            return
        } else {
            analytics.logEvent(eventName, event.toBundle())
            lastSentTimes[eventName] = System.currentTimeMillis()
        }
    }

    fun trackGoToScreen(
        screenName: ScreenName,
        groupCategory: String? = null,
        groupCollection: String? = null
    ) {
        // The event order is taken while the event is built, before validation, so an event that
        // is later refused still uses up a number.
        val event = GoToScreenEvent.builder()
            .appId(appId)
            .mobileId(mobileId)
            .country(this.getCountryCode())
            .ageUser(getAgeUser())
            .screenName(screenName)
            .segmentUser(segmentUser)
            .groupCategory(groupCategory)
            .groupCollection(groupCollection)
            .eventOrder(nextEventOrder())
            .build()
        sendBaseEvent("ev2_g8_gotoscreen", event)
    }

    /**
     * Unlike the other track methods, the event name comes from the caller, so passing an ev2_g2
     * name makes this call subject to throttling.
     */
    fun trackLoadApi(
        eventName: String,
        url: HttpUrl,
        isSuccess: Boolean?,
        waitTime: Long?,
        retry: StatusType? = null,
        reconnect: StatusType? = null,
        apiName: String? = null
    ) {
        val event = LoadApiEvent.builder()
            .appId(appId)
            .country(this.getCountryCode())
            .mobileId(mobileId)
            .ageUser(getAgeUser())
            .apiName(url, apiName)
            .segmentUser(segmentUser)
            .serverPath(url.host)
            .loadApiSuccess(isSuccess)
            .waitingTime(waitTime)
            .retryApi(retry)
            .reConnect(reconnect)
            .eventOrder(nextEventOrder())
            .build()
        sendBaseEvent(eventName, event)
    }

    fun trackLoadConfig(configFrom: ConfigFrom, isDone: Boolean, waitTime: Long) {
        val event = LoadConfigEvent.builder()
            .appId(appId)
            .country(this.getCountryCode())
            .mobileId(mobileId)
            .ageUser(getAgeUser())
            .configFrom(configFrom)
            .segmentUser(segmentUser)
            .loadConfigStatus(if (isDone) LoadConfigType.DONE else LoadConfigType.FAIL)
            .waitingTime(waitTime)
            .eventOrder(nextEventOrder())
            .build()
        sendBaseEvent("ev2_g5_loadconfig", event)
    }

    fun trackLoadCountry(countryType: COUNTRY_TYPE, statusType: StatusType, waitTime: Long?) {
        val event = LoadCountryEvent.builder()
            .appId(appId)
            .mobileId(mobileId)
            .ageUser(getAgeUser())
            .country(this.getCountryCode())
            .countryType(countryType)
            .loadStatus(statusType)
            .segmentUser(segmentUser)
            .waitingTime(waitTime)
            .eventOrder(nextEventOrder())
            .build()
        sendBaseEvent("ev2_g6_loadcountry", event)
    }

    fun trackNotify(
        ntfFrom: NOTIFY_FROM,
        action: NOTIFY_ACTION,
        ntfType: NOTIFY_TYPE,
        message: String? = null
    ) {
        val event = NotifyEvent.builder()
            .appId(appId)
            .mobileId(mobileId)
            .country(this.getCountryCode())
            .ageUser(getAgeUser())
            .notifyType(ntfType)
            .segmentUser(segmentUser)
            .notifyFrom(ntfFrom)
            .notifyAction(action)
            .ntMessage(message)
            .eventOrder(nextEventOrder())
            .build()
        sendBaseEvent("ev2_g7_notify", event)
    }

    fun trackNotifyPermission(notifyPermission: TrackingNotifyPermission) {
        // Fills the pending NotifyPermissionProcessEvent held by PermissionProcessHolder instead
        // of building a new event.
        val holder = PermissionProcessHolder.instance
        try {
            // A null holder or event, or an event of another type, makes this cast throw, so
            // nothing is sent; the exception propagates after finally runs.
            val event = holder?.event as NotifyPermissionProcessEvent
            event.appId(appId)
                .mobileId(mobileId)
                .country(this.getCountryCode())
                .ageUser(getAgeUser())
                .userSegment(segmentUser)
                .openTime(notifyPermission.open_time)
                .popupExplain(notifyPermission.popup_explain)
                .bySystem(notifyPermission.by_system)
                .abTest(notifyPermission.abTest)
                .status(notifyPermission.status)
                .eventOrder(nextEventOrder())
            sendProcessEvent("ev2_g7_notify_request_permission", event)
        } finally {
            // Clearing happens whether the send succeeds, is throttled or throws, so each held
            // event is used at most once.
            holder?.clearEvent()
        }
    }

    fun trackOpenApp(openTime: Int, loadHomeDone: StatusType, waitTime: Long?) {
        // The openTime and waitTime values are passed through exactly as given; waitTime may be
        // null.
        val event = OpenAppEvent.builder()
            .appId(appId)
            .mobileId(mobileId)
            .country(this.getCountryCode())
            .openTime(openTime)
            .loadHomeDone(loadHomeDone)
            .ageUser(getAgeUser())
            .segmentUser(segmentUser)
            .waitingTime(waitTime)
            .eventOrder(nextEventOrder())
            .build()
        sendBaseEvent("ev2_g8_openapp", event)
    }

    fun setAgeUser(ageUser: AgeUser) {
        // The comparison uses AgeUser's natural ordering; values ranked below AGE_ZERO are not
        // saved, and the previously stored age stays in place.
        if (ageUser >= AgeUser.AGE_ZERO) {
            TrackingPreferences.getInstance().setAgeUser(ageUser)
        }
    }

    fun setCountry(country: String) {
        // The country is kept only in this instance, so a new tracker starts again from OT.
        this.country = country
    }
}
