package com.tp.tracking.event

/**
 * default enum to indicator type ring setting
 * RINGTONE -> set ringtone
 * ALARM -> set alarm
 * SMS -> set sms
 * CONTACT -> set contact
 */
enum class SetRingType(val value: String) {
    RINGTONE("ringtone"),
    ALARM("alarm"),
    SMS("sms"),
    CONTACT("contact");

    companion object {

        /**
         * Same as setType.value; for example, CONTACT gives "contact".
         */
        fun getValue(setType: SetRingType) = setType.value
    }
}
