/*
 * Maps each status to a nullable Int code: NULL gives null, CANCEL -1, OK 1 and NOK 0.
 */
package com.tp.tracking.event

enum class StatusType(val value: Int?) {
    NULL(null),
    CANCEL(-1),
    OK(1),
    NOK(0);

    companion object {
        fun getValue(statusType: StatusType): Int? {
            return statusType.value
        }
    }
}
