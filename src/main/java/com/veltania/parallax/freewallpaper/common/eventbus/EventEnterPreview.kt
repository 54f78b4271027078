/*
 * Carries one mutable preview flag and has no behaviour of its own.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class EventEnterPreview(var isPreview: Boolean)
