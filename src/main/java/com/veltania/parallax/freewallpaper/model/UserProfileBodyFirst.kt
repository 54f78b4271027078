/*
 * Carries optional user and device profile fields as a mutable data class; every property defaults
 * to null, so callers set only the fields they have.
 */
package com.veltania.parallax.freewallpaper.model

data class UserProfileBodyFirst(
    var mobileId: String? = null,
    var packageName: String? = null,
    var deviceModel: String? = null,
    var email: String? = null,
    var displayName: String? = null,
    var accessToken: String? = null,
    var fcmToken: String? = null,
    var photoUrl: String? = null,
    var country: String? = null,
    var language: String? = null,
    var city: String? = null,
    var ageRange: String? = null,
    var gender: String? = null,
)
