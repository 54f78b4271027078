package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import app.tracking.validation.ValidatorRegistry

/**
 * Setting Event
 */
class SettingProcessEvent private constructor() : ProcessEvent() {
    /**
     * Instances come only from create(). Setters return this, so calls chain, and the last value
     * for a field wins.
     */
    companion object {
        fun create() = SettingProcessEvent()
    }

    @Key("tp_app_id")
    @Mandatory
    private var appId: String? = null

    @Key("tp_mobile_id")
    @Mandatory
    private var mobileId: String? = null

    @Key("tp_country")
    @Mandatory
    private var country: String? = null

    @Key("tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    /**
     * Mandatory, but it stays null until id() is called. validateRing() checks it.
     */
    @Key("tp_ring_id")
    @Mandatory
    private var ringId: Int? = null

    @Key("tp_content_type")
    @Mandatory
    private var contentType: ContentType = ContentType.DATA_SITE

    @Key("tp_set_type")
    private var setType: SetRingType? = null

    @Key("tp_is_vip")
    private var isVip: StatusType? = null

    @Key("tp_from_ui")
    private var fromUI: UIType? = null

    @Key("tp_set_state")
    private var setState: SettingStateType? = null

    @Key("tp_data_type")
    private var dataType: String? = null

    @Key("tp_iap_segment")
    private var userSegment: String? = null

    /**
     * Set only through hashcode(). It is a tracked value, not this object's hashCode().
     */
    @Key("tp_hashcode")
    private var hashcode: Int? = null

    @Key("tp_range_age")
    private var age: AgeUser? = null

    /**
     * homeType and dataType are free-form strings, sent as given, and null is allowed.
     */
    @Key("tp_home_type")
    private var homeType: String? = null

    /**
     * Ring id của setting
     */
    fun id(id: Int): SettingProcessEvent {
        this.ringId = id
        return this
    }

    /** Trạng thái setting của content.
     */
    fun settingState(settingStateType: SettingStateType): SettingProcessEvent {
        this.setState = settingStateType
        return this
    }

    /** Data type
     */
    fun dataType(dataType: String?): SettingProcessEvent {
        this.dataType = dataType
        return this
    }

    /**
     * Định danh ứng dụng = tp_app_id
     * @param appId : Định danh ứng dụng
     */
    fun appId(appId: String): SettingProcessEvent {
        this.appId = appId
        return this
    }

    /**
     * Country of user
     * @param country: current country
     */
    fun country(country: String): SettingProcessEvent {
        this.country = country
        return this
    }

    /**
     * Mobile ID
     * @param mobileId: mobile ID at current time
     */
    fun mobileId(mobileId: String): SettingProcessEvent {
        this.mobileId = mobileId
        return this
    }

    /** Kiểu của setting được set. Có các kiểu: RINGTONE, ALARM, SMS, CONTACT
     * @param setType: Kiểu của dạng data setting
     */
    fun setType(setType: SetRingType): SettingProcessEvent {
        this.setType = setType
        return this
    }

    /**
     * Đánh thứ tự sự kiện
     * @param eventOder: Số thứ tự của sự kiện
     */
    fun eventOrder(eventOder: Int): SettingProcessEvent {
        this.eventOder = eventOder
        return this
    }

    /** Kiểu của content mà cần setting.
     * @param contentType: Kiểu của nội dung cần xác định
     */
    fun contentType(contentType: ContentType): SettingProcessEvent {
        this.contentType = contentType
        return this
    }

    /** Trạng thái vip của user
     * @param isVip: Trạng thái vip
     */
    fun isVip(isVip: StatusType?): SettingProcessEvent {
        // isVip(null) and fromUI(null) clear values set earlier.
        this.isVip = isVip
        return this
    }

    /** Xác nhận setting ở ui nào
     * @param fromUI: Tên ui
     */
    fun fromUI(fromUI: UIType?): SettingProcessEvent {
        this.fromUI = fromUI
        return this
    }

    /** Gửi flag để xác định userSegment của User
     * @param userSegment: User segment
     */
    fun userSegment(userSegment: String?): SettingProcessEvent {
        this.userSegment = userSegment
        return this
    }

    /**
     * Hashcode
     */
    fun hashcode(hashcode: Int?): SettingProcessEvent {
        this.hashcode = hashcode
        return this
    }

    /**
     * Tham số để xác nhận ageUser
     * @param ageUser: Độ tuổi người dùng.
     */
    fun ageUser(ageUser: AgeUser): SettingProcessEvent {
        // AGE_NONE is ignored, so it never clears an age set earlier.
        if (ageUser != AgeUser.AGE_NONE) this.age = ageUser
        return this
    }

    /**
     * Tên của home
     */
    fun homeType(homeType: String?): SettingProcessEvent {
        this.homeType = homeType
        return this
    }

    /**
     * Validate ring id
     */
    fun validateRing(): Boolean {
        // Passes ringId exactly as stored, which is null if id() was never called. The result
        // comes from the registry's ring-id validator.
        return ValidatorRegistry.ringIdValidator.isRingIdValid(ringId)
    }
}
