/*
 * Serves as the base for per-field validators, each with one check for builder-based events and
 * one for process events. The companion keeps one shared instance of each validator. It also holds
 * a RingIdValidator, which does not extend this base.
 */
package app.tracking.validation

import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ProcessEvent
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KProperty1

abstract class ValidatorRegistry {

    abstract fun <T,B: BaseBuilder<B>, E: BaseEvent<B>> validateEvent(event: E, field: KProperty1<T, *>)

    /**
     * The checked reflection exceptions are declared so Java callers see them from every override.
     */
    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    abstract fun <T, E: ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>): Unit

    companion object {
        val keyValidator: ValidatorRegistry = KeyValidator()
        val mandatoryValidator: ValidatorRegistry = MandatoryValidator()
        val nameValidator: ValidatorRegistry = NameValidator()
        val ringIdValidator = RingIdValidator()
    }
}
