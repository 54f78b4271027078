/*
 * Validates only the property literally called "name". Its value must be one of the names returned
 * by DefaultEventNames and at most 40 characters long. Any other field passes without checks, and
 * both event kinds follow the same rules.
 */
package app.tracking.validation

import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ProcessEvent
import kotlin.reflect.KProperty1
import tracking.DefaultEventNames
import tracking.EventNamesProvider

internal class NameValidator : ValidatorRegistry() {

    /**
     * The provider is created once per validator, but getEventNames is called again on every
     * check.
     */
    private val eventDefinitions: EventNamesProvider = DefaultEventNames()

    override fun <T,B: BaseBuilder<B>, E: BaseEvent<B>> validateEvent(event: E, field: KProperty1<T, *>) {
        val fieldName = field.name
        if (fieldName == "name") {
            val eventName = field.get(event as T)
            require(eventName in eventDefinitions.getEventNames()) { "event name: $eventName must be defined in WallEventDefinition object" }

            // Membership is checked first, so an unknown name fails in require before this cast to
            // String is reached.
            if ((eventName as String).length > 40) {
                error("Exceeded the allowable length event name. Max: 40" )
            }
        }
    }

    override fun <T, E: ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>) {
        val fieldName = field.name
        if (fieldName == "name") {
            val eventName = field.get(processEvent as T)

            require(eventName in eventDefinitions.getEventNames()) { "event name: $eventName must be defined in WallEventDefinition object" }

            if ((eventName as String).length > 40) {
                error("Exceeded the allowable length event name. Max: 40" )
            }
        }
    }
}
