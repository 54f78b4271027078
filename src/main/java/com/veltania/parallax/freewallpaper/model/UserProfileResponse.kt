/*
 * Describes the JSON body of a user-profile API response for Moshi to decode. It has a message and
 * status next to an optional profile payload. Moshi's code generator builds an adapter for each
 * class that carries @JsonClass. Every field is nullable, so a JSON null never makes decoding
 * fail.
 */
package com.veltania.parallax.freewallpaper.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the message or status key is missing, the field keeps its empty-string default. An explicit
 * JSON null sets it to null instead.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    @Json(name = "data") val data: ObjectProfile?,
    @Json(name = "message") val message: String? = "",
    @Json(name = "status") val status: String? = "",
) {
    /**
     * The profile has cm-prefixed fields and plain fields with overlapping meanings, and each maps
     * to its own JSON key. Purchase behavior decodes as a Float in one set and as an Int in the
     * other. Every property is a var that defaults to null, so an absent key leaves null and
     * callers can change values after decoding.
     */
    @JsonClass(generateAdapter = true)
    data class ObjectProfile(
        @Json(name = "cmId") var cmId: String? = null,
        @Json(name = "cmDisplayName") var cmDisplayName: String? = null,
        @Json(name = "cmEmails") var cmEmails: String? = null,
        @Json(name = "cmMobileIds") var cmMobileIds: String? = null,
        @Json(name = "cmPackageNames") var cmPackageNames: String? = null,
        @Json(name = "cmAgeRange") var cmAgeRange: String? = null,
        @Json(name = "cmCountry") var cmCountry: String? = null,
        @Json(name = "cmLanguage") var cmLanguage: String? = null,
        @Json(name = "cmCity") var cmCity: String? = null,
        @Json(name = "cmPurchaseBehavior") var cmPurchaseBehavior: Float? = null,
        @Json(name = "cmGender") var cmGender: String? = null,
        @Json(name = "cmDeviceModels") var cmDeviceModels: String? = null,

        @Json(name = "id") var id: String? = null,
        @Json(name = "profileId") var profileId: String? = null,
        @Json(name = "packageName") var packageName: String? = null,
        @Json(name = "purchasingStatus") var purchasingStatus: String? = null,
        @Json(name = "purchasingBehavior") var purchasingBehavior: Int? = null,
        @Json(name = "mobileId") var mobileId: String? = null,
        @Json(name = "deviceModel") var deviceModel: String? = null,
        @Json(name = "email") var email: String? = null,
        @Json(name = "displayName") var displayName: String? = null,
        @Json(name = "accessToken") var accessToken: String? = null,
        @Json(name = "fcmToken") var fcmToken: String? = null,
        @Json(name = "photoUrl") var photoUrl: String? = null,
        @Json(name = "country") var country: String? = null,
        @Json(name = "language") var language: String? = null,
        @Json(name = "city") var city: String? = null,
        @Json(name = "gender") var gender: String? = null,
        @Json(name = "ageRange") var ageRange: String? = null,
    )
}
