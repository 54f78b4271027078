package tracking.permission

/** Holds one tracking event of type E between its creation and its clearing. */
abstract class TrackingEventBase<E> {
    abstract val event: E?
    abstract fun createEvent(): E
    abstract fun clearEvent()
}
