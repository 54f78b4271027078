/*
 * Keeps one shared holder for a single NotifyPermissionProcessEvent that lasts from create() until
 * clearEvent(). create() replaces any existing instance, logging a warning first, and builds a
 * fresh event; event then returns that event, and returns null after clearEvent().
 */
package tracking.permission

import com.tp.tracking.event.NotifyPermissionProcessEvent
import tracking2.TrackingLogs

class PermissionProcessHolder : TrackingEventBase<NotifyPermissionProcessEvent>() {
    override fun createEvent(): NotifyPermissionProcessEvent {
        currentEvent = NotifyPermissionProcessEvent.create()
        return currentEvent!!
    }

    override fun clearEvent() {
        currentEvent = null
    }

    private var currentEvent: NotifyPermissionProcessEvent? = null
    override val event: NotifyPermissionProcessEvent?
        get() = currentEvent

    companion object {


        private val TAG = PermissionProcessHolder::class.simpleName

        var instance: PermissionProcessHolder? = null
        fun create(): PermissionProcessHolder? {
            if (instance != null) {
                TrackingLogs.logTagged(TAG,"warning:: instance is existing, then create new process event")
            }
            // The previous holder is dropped, not cleared, so callers still holding it keep its
            // old event.
            instance = PermissionProcessHolder()
            instance?.createEvent()

            return instance

        }

    }
}
