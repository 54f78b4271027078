/*
 * Self-typed builder base, so name() returns the concrete builder for chaining.
 */
package com.tp.tracking.event

@Suppress("UNCHECKED_CAST")
abstract class BaseBuilder<T : BaseBuilder<T>> {
    var name: String? = null

    fun name(name: String): T {
        this.name = name
        return this as T
    }
}
