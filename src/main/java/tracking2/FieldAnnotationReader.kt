/*
 * Reads Kotlin reflection metadata: the properties a class declares itself, not inherited ones,
 * and the first Key or Mandatory annotation found on a property, or null when there is none.
 */
package tracking2

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties

object FieldAnnotationReader {

    fun <O : Any> getFields(clazz: Class<O>): Collection<KProperty1<O, *>> {
        return clazz.kotlin.declaredMemberProperties
    }

    fun <O> getKeyAnnotation(field: KProperty1<O, *>): Key? {
        field.annotations
            .forEach {
                if (it is Key) {
                    return it
                }
            }
        return null
    }

    fun <O> getMandatoryAnnotation(field: KProperty1<O, *>): Mandatory? {
        field.annotations.forEach {
            if (it is Mandatory) {
                return it
            }
        }
        return null
    }

}
