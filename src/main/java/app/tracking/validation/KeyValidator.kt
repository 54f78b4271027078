/*
 * Checks one event field's Key annotation: the annotation must exist, and its key name must
 * contain "tp_" and be at most 40 characters. In validateEvent, ConversionEvent instances skip the
 * "tp_" check, while validateProcessEvent always applies it. Each method throws on the first rule
 * that fails and returns nothing on success.
 */
package app.tracking.validation

import com.tp.tracking.annotation.Key
import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.ProcessEvent
import kotlin.reflect.KProperty1
import tracking2.FieldAnnotationReader

internal class KeyValidator : ValidatorRegistry() {
    override fun <T,B: BaseBuilder<B>, E: BaseEvent<B>> validateEvent(
        event: E,
        field: KProperty1<T, *>,
    ) {
        val annotation = FieldAnnotationReader.getKeyAnnotation(field)
        // checkNotNull throws IllegalStateException when the field has no Key annotation, so every
        // checked field must carry one.
        checkNotNull(annotation) { "$field :keyAnnotation $annotation == null" }
        val fieldName = annotation.key.toString()
        if ( event !is ConversionEvent){
            // conversion events skip the 'tp_' prefix check
            require(fieldName.indexOf("tp_") >= 0) {
                "'$fieldName' wrong name without prefix 'tp_', please add the prefix 'tp_'"
            }
        }
        // The limit is inclusive: a 40-character key passes and a 41-character key makes error()
        // throw IllegalStateException.
        if ( fieldName.length > 40 ) {
            error("Exceeded the allowable length param name. Max: 40" )
        }

    }

    override fun <T, E: ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>) {
        val annotation: Key? = FieldAnnotationReader.getKeyAnnotation(field)
        checkNotNull(annotation) { "$field :keyAnnotation $annotation == null" }
        val fieldName = annotation.key.toString()
        require(fieldName.indexOf("tp_") >= 0) {
            "'$fieldName' wrong name without prefix 'tp_', please add the prefix 'tp_'"
        }
        if ( fieldName.length > 40 ) {
            error("Exceeded the allowable length param name. Max: 40" )
        }
    }
}
