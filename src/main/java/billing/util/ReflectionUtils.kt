/*
 * Wraps Java reflection lookups and invocation so that every failure returns null. Each method
 * first returns null while CrashShield tracks this class. Expected misses, such as a class or
 * method not found, or an access error or target exception during invocation, come back as null
 * silently; any other throwable is reported to CrashShield and also yields null. Callers therefore
 * cannot tell a miss from a failure, or from a target that returns null, and must null-check every
 * result.
 */
package billing.util

import android.content.Context
import app.crash2.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (CrashShield.isTracked(ReflectionUtils::class.java)) return null
        return try {
            Class.forName(className)
        } catch (exception: ClassNotFoundException) {
            null
        } catch (exception: Throwable) {
            CrashShield.report(exception, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun findClassWithContext(context: Context, className: String): Class<*>? {
        if (CrashShield.isTracked(ReflectionUtils::class.java)) return null

        return try {
            context.classLoader.loadClass(className)
        } catch (exception: ClassNotFoundException) {
            null
        } catch (exception: Throwable) {
            CrashShield.report(exception, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShield.isTracked(ReflectionUtils::class.java)) return null
        return try {
            clazz.getDeclaredMethod(methodName, *parameterTypes)
        } catch (exception: NoSuchMethodException) {
            null
        } catch (exception: Throwable) {
            CrashShield.report(exception, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShield.isTracked(ReflectionUtils::class.java)) return null
        return try {
            clazz.getMethod(methodName, *parameterTypes)
        } catch (exception: NoSuchMethodException) {
            null
        } catch (exception: Throwable) {
            CrashShield.report(exception, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        instance: Any?,
        vararg args: Any?,
    ): Any? {
        if (CrashShield.isTracked(ReflectionUtils::class.java)) return null
        return try {
            try {
                // A non-null instance is cast to clazz first, so a mismatched instance throws
                // ClassCastException; that exception, and IllegalArgumentException for wrong
                // arguments, reach the outer catch and are reported. A null instance is passed
                // through, which suits static methods.
                val objectToInvokeMethod = instance?.let(clazz::cast)
                method.invoke(objectToInvokeMethod, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (exception: Throwable) {
            CrashShield.report(exception, ReflectionUtils::class.java)
            return null
        }
    }
}
