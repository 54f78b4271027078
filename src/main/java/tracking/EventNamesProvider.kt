/*
 * An abstract source of analytics event names that subclasses such as DefaultEventNames fill in.
 */
package tracking

abstract class EventNamesProvider {
    abstract fun getEventNames(): List<String>

    companion object
}
