package com.tp.tracking.model

import com.tp.tracking.event.FromIAP
import com.tp.tracking.event.PackType
import com.tp.tracking.event.StatusType

/**
 * Mutable holder for purchase tracking values; nullable fields stay null until assigned.
 */
class TrackingIAP {
    var fromUi: FromIAP = FromIAP.TOP_BAR //0: Nhấn từ top, 1: Sau khi xem hết ad, 2: Sale off 50%
    var saleOff: StatusType? = null // 0: nếu có sale off, 1: nếu không có sale
    var packType: PackType = PackType.NONE //Gói đã chọn

    var registerStatus: StatusType? = null //0: bắt đầu, 1: thành công, 2: thất bại: 3: hủy
    var cancelStatus: StatusType? = null //0: bỏ qua, 1: hủy thiết lập, 2: hủy trước khi đăng ký
    var buyStatus: StatusType? = null //0: mua thành công, 1: mua thất bại: 3: hủy mua
    var cancelType: String? = null //null: không hủy thì null
    /**
     * Null by default, so a set value is distinguishable from no code recorded.
     */
    var errorCode: Int? = null //lỗi code khi lỗi
}
