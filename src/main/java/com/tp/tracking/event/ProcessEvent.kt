/*
 * Base for tracking events that turns their annotated fields into an Android Bundle by reflection.
 * FieldAnnotationReader supplies the properties, and each property's Key annotation names its
 * bundle entry. Each value is put as an Int or a String after enum constants are swapped for their
 * getValue() result, and null values are left out. validate() runs key, mandatory and name
 * validators over the same properties and returns the event for chaining. processStorage is a
 * shared helper that reduces a storage URL to its host part.
 */
package com.tp.tracking.event

import android.os.Bundle
import com.tp.tracking.annotation.Key
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible
import tracking2.FieldAnnotationReader
import tracking2.TrackingLogs
import app.tracking.validation.ValidatorRegistry

abstract class ProcessEvent {

    /**
     * A property without a Key annotation fails here with an IllegalStateException.
     */
    private fun <T> getFieldName(field: KProperty1<T, *>): String {
        val keyAnnotation: Key? = FieldAnnotationReader.getKeyAnnotation(field)
        checkNotNull(keyAnnotation) { "keyAnnotation == null" }
        return keyAnnotation.key
    }

    private fun <T> getFieldValue(field: KProperty1<T, *>): Any? {
        // Needed because subclasses declare their fields private.
        field.isAccessible = true
        var fieldValue: Any? = field.get(this as T)
        if (null != fieldValue) {
            val `class` = fieldValue.javaClass
            // Enum values are sent through their getValue()
            if (`class`.isEnum) {
                // For enums that declare a value property this is its getter, so
                // RetryHomepageType.OK becomes 1. Any enum stored in a field needs a public
                // getValue(), or getMethod throws NoSuchMethodException.
                fieldValue = `class`.getMethod("getValue").invoke(fieldValue)
            }
        }

        return fieldValue
    }

    fun processStorage(storage: String?): String? {
        if (storage == null) return null
        var url = storage.replace("http://", "").replace("https://", "").replace("www.", "")
        val indexOfSlash = url.indexOf("/")
        // The test is greater than zero, so a string that starts with a slash is kept whole, and
        // one with no slash is kept as is.
        if (indexOfSlash > 0) {
            url = url.substring(0, indexOfSlash)
        }
        return url
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        FieldAnnotationReader.getFields(javaClass).forEach {
            val fieldName = getFieldName(it)
            val fieldValue = getFieldValue(it)

            // Unset optional fields therefore never appear in the bundle.
            if (fieldValue == null) return@forEach

            when {
                // Every non-null value that is not an Int, enums included after conversion, must
                // be a String, or the cast throws ClassCastException.
                fieldValue is Int ||
                    fieldValue is Int -> bundle.putInt(fieldName, fieldValue as Int)
                else -> bundle.putString(fieldName, fieldValue as String)
            }
        }
        TrackingLogs.logDebug("Send Event: $bundle")
        return bundle
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun validate(): ProcessEvent {
        // For each field the validators run in the order key, mandatory, name, and the first
        // exception stops the loop.
        FieldAnnotationReader.getFields(javaClass).forEach {
            it.apply {
                ValidatorRegistry.keyValidator.validateProcessEvent(this@ProcessEvent, this)
                ValidatorRegistry.mandatoryValidator.validateProcessEvent(this@ProcessEvent, this)
                ValidatorRegistry.nameValidator.validateProcessEvent(this@ProcessEvent, this)
            }
        }
        return this
    }
}
