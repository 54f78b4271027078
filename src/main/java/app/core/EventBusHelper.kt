package app.core

import org.greenrobot.eventbus.EventBus

/**
 * The app's events go through the default EventBus. A subscriber already registered is not
 * registered again (EventBus would throw).
 */
object EventBusHelper {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
