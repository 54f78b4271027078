/*
 * Holds one user feedback report for the app, filled in by chained setters that each return the
 * same instance, for example Feedback().setType(t).setStar(5). Only type, content, appId and
 * mobileId have getters; the other fields are read back only through toString.
 */
package com.veltania.parallax.freewallpaper.data.model

class Feedback {
    private var type: String? = null
    private var country: String? = null
    private var content: String? = null
    private var contentName: String? = null
    private var appId: String? = null
    private var email: String? = null
    private var mobileId: String? = null
    private var deviceInfo: String? = null
    /**
     * Stays 0 until setStar is called, and setStar stores any Int without checking its range.
     */
    private var star = 0
    private var fCMToken: String? = null
    fun getAppId(): String? {
        return appId
    }

    fun getContent(): String? {
        return content
    }

    fun getMobileId(): String? {
        return mobileId
    }

    fun getType(): String? {
        return type
    }

    fun setAppId(appId: String?): Feedback {
        this.appId = appId
        return this
    }

    fun setContent(content: String?): Feedback {
        this.content = content
        return this
    }

    fun setContentName(contentName: String?): Feedback {
        this.contentName = contentName
        return this
    }

    fun setCountry(country: String?): Feedback {
        this.country = country
        return this
    }

    fun setDeviceInfo(deviceInfo: String?): Feedback {
        this.deviceInfo = deviceInfo
        return this
    }

    fun setEmail(email: String?): Feedback {
        this.email = email
        return this
    }

    fun setFCMToken(fcmToken: String?): Feedback {
        fCMToken = fcmToken
        return this
    }

    fun setMobileId(mobileId: String?): Feedback {
        this.mobileId = mobileId
        return this
    }

    fun setStar(star: Int): Feedback {
        this.star = star
        return this
    }

    fun setType(type: String?): Feedback {
        this.type = type
        return this
    }

    /**
     * Each field is on its own line, and a field that was never set prints as the text null.
     */
    override fun toString(): String {
        return "Feedback Info: type - $type\n country - $country\n content - $content\n contentName - $contentName\n appId - $appId\n email - $email\n mobileId - $mobileId\n deviceInfo - $deviceInfo\n star - $star\n fcmToken - $fCMToken"
    }
}
