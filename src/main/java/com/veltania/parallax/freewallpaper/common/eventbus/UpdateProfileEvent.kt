/*
 * Declares a class with no fields or members, so each instance carries only its type.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class UpdateProfileEvent
