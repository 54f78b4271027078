package com.tp.tracking.annotation

/** The analytics parameter name under which an event field is sent. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Key(val key: String)
