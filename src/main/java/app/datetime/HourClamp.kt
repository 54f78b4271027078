package app.datetime

import java.time.LocalDateTime

object HourClamp {
    /**
     * Nếu time.hour < 8 hoặc time.hour >= 23 thì trả về time.withHour(8).
     * Ngược lại, trả về time gốc với cùng hour, minute, second, nano.
     */
    fun clampHour(time: LocalDateTime): LocalDateTime {
        // The range is inclusive, so 22:59 is kept and 23:00 is clamped.
        return if (time.hour in 8..22) {
            time
        } else {
            // Only the hour changes, keeping date, minutes and seconds: 23:45 becomes 08:45.
            time.withHour(8)
        }
    }
}
