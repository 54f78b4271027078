/*
 * Enforces non-null values and a String length limit on fields annotated Mandatory, reading each
 * value from the event by reflection. For an enum, the checks run on the result of its getValue
 * method rather than on the enum itself. Fields without the annotation are read but never checked.
 * Both entry points follow the same steps.
 */
package app.tracking.validation

import com.tp.tracking.annotation.Mandatory
import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ProcessEvent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible
import tracking2.FieldAnnotationReader

internal class MandatoryValidator : ValidatorRegistry() {

    /**
     * Only String values are measured: a 100-character string passes, a 101-character string
     * throws, and numbers or other types always pass.
     */
    private fun checkValueLength(value: Any) {
        if (value is String && value.length > 100) {
            error("Exceeded the allowable length event param value. Max: 100" )
        }
    }

    override fun <T,B: BaseBuilder<B>, E: BaseEvent<B>> validateEvent(
        event: E,
        field: KProperty1<T, *>,
    ) {
        val mandatoryAnnotation: Mandatory? = FieldAnnotationReader.getMandatoryAnnotation(field)
        // The property is made accessible before it is read, so get succeeds even when the
        // property is not public.
        field.isAccessible = true
        val value = field.get(event as T)
        val mandatory = mandatoryAnnotation
        if (mandatory != null) {
            val enum = value?.javaClass
            if(enum != null && enum.isEnum){
                // getMethod finds only a public getValue, so an enum without one throws
                // NoSuchMethodException instead of being validated.
                val enumValueMethod: Method = enum.getMethod("getValue")
                val enumValue: Any? = enumValueMethod.invoke(value)
                // For an enum, a null from getValue fails even though the enum reference itself is
                // non-null.
                if (enumValue == null) {
                    error("'" + field.name + "' :enumValue " + enumValue + " is NULL. The value must not be null")
                }
                checkValueLength(enumValue)
            }else{
                if (value == null) {
                    error("'" + field.name + "' :value " + value + " is NULL. The value must not be null")
                }
                checkValueLength(value)
            }
        }

    }

    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun <T, E: ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>) {
        val mandatoryAnnotation: Mandatory? = FieldAnnotationReader.getMandatoryAnnotation(field)
        field.isAccessible = true
        val value = field.get(processEvent as T)
        val mandatory = mandatoryAnnotation
        if (mandatory != null) {
            val enum = value?.javaClass
            if(enum != null && enum.isEnum){
                val enumValueMethod: Method = enum.getMethod("getValue")
                val enumValue: Any? = enumValueMethod.invoke(value)
                if (enumValue == null) {
                    error("'" + field.name + "' :enumValue " + enumValue + " is NULL. The value must not be null")
                }
                checkValueLength(enumValue)
            }else{
                if (value == null) {
                    error("'" + field.name + "' :value " + value + " NULL. The value must not be null")
                }
                checkValueLength(value)
            }
        }
    }
}
