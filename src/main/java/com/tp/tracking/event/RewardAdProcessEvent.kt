package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory
import com.tp.tracking.model.TrackingReward

/**
 * Instances come only from create() because the constructor is private. Every setter returns this
 * same instance, so calls chain, and the last call for a field wins.
 */
class RewardAdProcessEvent private constructor() : ProcessEvent() {

    companion object {
        fun create() = RewardAdProcessEvent()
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

    /**
     * Mandatory, but it is non-null with a default of 0, so it has a value even when eventOrder()
     * is never called.
     */
    @Key("tp_event_order")
    @Mandatory
    private var eventOder: Int = 0

    @Key("tp_isload")
    @Mandatory
    private var isLoad: StatusType? = null

    @Key("tp_status")
    @Mandatory
    private var status: StatusType? = null

    /**
     * Defaults to DATA_SITE, so the mandatory tp_content_type is filled without a contentType()
     * call.
     */
    @Key("tp_content_type")
    @Mandatory
    private var contentType: ContentType = ContentType.DATA_SITE

    @Key("tp_ad_unit_id")
    @Mandatory
    private var adsUnit: String? = null

    @Key("tp_show")
    @Mandatory
    private var showStatus: StatusType? = null

    @Key("tp_inpopup")
    @Mandatory
    private var inPopup: PopUpReward? = null

    /**
     * Pre-set to REWARDED, so only other ad types need adsType().
     */
    @Key("tp_ads_type")
    @Mandatory
    private var adType: AdsType? = AdsType.REWARDED

    @Key("tp_approve")
    @Mandatory
    private var approve: StatusType? = null

    @Key("tp_request_ads")
    private var requestAds: StatusType? = null

    @Key("tp_rwd_time")
    private var rewardTime: Int? = null

    @Key("tp_iap_segment")
    private var userSegment: String? = null

    /**
     * Starts as NOK rather than null, and unlockCol(null) clears it to null.
     */
    @Key("tp_unlock")
    private var unlockData: StatusType? = StatusType.NOK

    @Key("tp_ads_position")
    private var adPosition: UIType? = null

    @Key("tp_code_status")
    private var codeStatus: Int? = null

    /**
     * Stays null unless ageUser() receives something other than AGE_NONE.
     */
    @Key("tp_range_age")
    private var age: AgeUser? = null

    /**
     * Tham số truyền vào để xác định kiểu của ads cần hiển thị
     * @param adsType : Kiểu của ads truyền vào
     */
    fun adsType(adsType: AdsType): RewardAdProcessEvent {
        this.adType = adsType
        return this
    }

    /**
     * Ad unit id của reward ads
     * @param ad_id: ad unit id của ads
     */
    fun adUnitId(ad_id: String): RewardAdProcessEvent {
        adsUnit = ad_id
        return this
    }

    /**
     * Định danh ứng dụng = tp_app_id
     * @param appId : Định danh ứng dụng
     */
    fun appId(appId: String): RewardAdProcessEvent {
        this.appId = appId
        return this
    }

    /**
     * Để xác nhận người dùng đã nhận được thưởng từ trình phát quảng cáo hay không.
     * @param isApprove: nhận được thưởng(ok), không nhận được thưởng(nok)
     */
    fun approveReward(isApprove: StatusType): RewardAdProcessEvent {
        this.approve = isApprove
        return this
    }

    /**
     * Mã trạng thái của reward ads
     * @param code: Mã trạng thái
     */
    fun codeStatus(code: Int?): RewardAdProcessEvent {
        this.codeStatus = code
        return this
    }

    /**
     * Tham số để xác định nội dung event thuộc loại data nào.
     * @param contentType: Kiểu của nội dung cần xác định
     */
    fun contentType(contentType: ContentType): RewardAdProcessEvent {
        this.contentType = contentType
        return this
    }

    /**
     * Country of user
     * @param country: current country
     */
    fun country(country: String): RewardAdProcessEvent {
        this.country = country
        return this
    }

    /**
     * Đánh thứ tự sự kiện
     * @param eventOder: Số thứ tự của sự kiện
     */
    fun eventOrder(eventOder: Int): RewardAdProcessEvent {
        this.eventOder = eventOder
        return this
    }

    /**
     * Để xác nhận iap khi nhận được phần thưởng.
     * @param popup: Kiểu InPopUp
     */
    fun inPopup(popup: PopUpReward): RewardAdProcessEvent {
        this.inPopup = popup
        return this
    }

    /**
     * Status of load reward ads.
     * @param isLoad: Load success OK or fail NOK.
     */
    fun loadReward(isLoad: StatusType?): RewardAdProcessEvent {
        // loadReward, showReward and requestAd accept null, so passing null clears a status set
        // earlier.
        this.isLoad = isLoad
        return this
    }

    /**
     * Mobile ID
     * @param mobileId: mobile ID at current time
     */
    fun mobileId(mobileId: String): RewardAdProcessEvent {
        this.mobileId = mobileId
        return this
    }

    /**
     * Status of request ads when start process of show ads
     * @param requestAd: Request reward ads, status.
     */
    fun requestAd(requestAd: StatusType?): RewardAdProcessEvent {
        this.requestAds = requestAd
        return this
    }

    /**
     * Thời gian từ lúc show quảng cáo đến lúc nhận được phần thưởng.
     * @param rewardTime: Thời gian truyền vào.
     */
    fun rewardTime(rewardTime: Int?): RewardAdProcessEvent {
        this.rewardTime = rewardTime
        return this
    }

    /**
     * Status of show reward ads.
     * @param isShow: Show reward ads, status.
     */
    fun showReward(isShow: StatusType?): RewardAdProcessEvent {
        this.showStatus = isShow
        return this
    }

    /**
     * Status of process reward ads.
     * @param status: process reward ads, status.
     */
    fun status(status: StatusType): RewardAdProcessEvent {
        this.status = status
        return this
    }

    /**
     * Tham số để xác nhận user xem quảng cáo xong thì unlock data. (OK: unlock, NOK: giữ nguyên trạng thái)
     * @param isUnlock: Status of unlock
     */
    fun unlockCol(isUnlock: StatusType?): RewardAdProcessEvent {
        this.unlockData = isUnlock
        return this
    }

    /**
     * Gửi flag để xác định userSegment của User
     * @param userSegment: User segment
     */
    fun userSegment(userSegment: String?): RewardAdProcessEvent {
        this.userSegment = userSegment
        return this
    }

    /**
     * Gửi flag để xác định ads được show ở vị trí nào.
     * @param position: vị trí của ads
     */
    fun adPosition(position: UIType?): RewardAdProcessEvent {
        this.adPosition = position
        return this
    }

    /**
     * Gửi flag để xác nhận ageUser
     * @param ageUser: Độ tuổi
     */
    fun ageUser(ageUser: AgeUser): RewardAdProcessEvent {
        // AGE_NONE is ignored rather than stored, so it never clears an age set earlier. A later
        // real age still replaces the earlier one.
        if (ageUser != AgeUser.AGE_NONE) this.age = ageUser
        return this
    }

    /**
     * Kiểm tra reward có adUnit không rỗng
     */
    fun validateRewardTracking(reward: TrackingReward?): Boolean {
        // Reads only the argument, never this event's fields. A null reward, a null adUnit and ""
        // all give false. " " gives true, because only emptiness is checked.
        return reward != null && !reward.adUnit.isNullOrEmpty()
    }
}
