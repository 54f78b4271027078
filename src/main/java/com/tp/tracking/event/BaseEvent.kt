/*
 * Turns a tracking event's annotated properties into an Android Bundle through reflection.
 * FieldAnnotationReader lists the concrete subclass's properties, and for each one the @Key string
 * becomes the Bundle key and the property value becomes the entry, with an enum replaced by its
 * getValue() result. Builders call validate() before returning an event, and toBundle() is called
 * when the event is sent.
 */
package com.tp.tracking.event

import android.os.Bundle
import app.tracking.validation.ValidatorRegistry
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible
import tracking2.FieldAnnotationReader
import tracking2.TrackingLogs

/**
 * Represents a base class for all events
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseEvent<T : BaseBuilder<T>>(builder: T) {
    private fun getFieldName(field: KProperty1<*, *>): String {
        val keyAnnotation = FieldAnnotationReader.getKeyAnnotation(field)
        return if (keyAnnotation != null) {
            keyAnnotation.key
        } else {
            // A listed property with no @Key aborts the whole conversion rather than being
            // skipped.
            throw IllegalStateException("keyAnnotation == null")
        }
    }

    private fun getFieldValue(field: KProperty1<*, *>): Any? {
        field.isAccessible = true
        val hasGetter = field as KProperty1<Any, *>
        val mutableValue = hasGetter.get(this)
        // Enums are replaced by their getValue() result; an enum with no such method makes
        // getMethod throw NoSuchMethodException.
        if (mutableValue?.javaClass != null && mutableValue.javaClass.isEnum) {
            return mutableValue.javaClass.getMethod("getValue").invoke(
                mutableValue
            )
        }
        return mutableValue
    }

    /**
     * Convert to Bundle object
     */
    fun toBundle(): Bundle {
        val ret = Bundle()
        for (field in FieldAnnotationReader.getFields(this::class.java)) {
            val name = getFieldName(field)
            // Null values are skipped, so unset optional fields never appear in the Bundle.
            val value = getFieldValue(field) ?: continue

            // Anything other than Int, Double or Long is cast to String, so a value of another
            // type, such as a Boolean, throws ClassCastException here.
            when (value) {
                is Int -> ret.putInt(name, value)
                is Double -> ret.putDouble(name, value)
                is Long -> ret.putLong(name, value)
                else -> ret.putString(name, value as String)
            }
        }
        TrackingLogs.logDebug("Send Event: $ret")
        return ret
    }

    /**
     * Performs the validation of the events. This makes sure that there is no user error
     * incorporate while building the event object.
     */
    fun validate(): BaseEvent<T> {
        // For each field the key, mandatory and name validators run in that fixed order.
        for (k in FieldAnnotationReader.getFields(this::class.java)) {
            ValidatorRegistry.keyValidator.validateEvent(this, k)
            ValidatorRegistry.mandatoryValidator.validateEvent(this, k)
            ValidatorRegistry.nameValidator.validateEvent(this, k)
        }
        return this
    }

    companion object {
        const val DEFAULT_CURRENCY = "USD"
    }

}
