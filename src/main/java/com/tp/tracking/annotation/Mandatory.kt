package com.tp.tracking.annotation

/** An event field that must be set before the event is sent. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Mandatory
