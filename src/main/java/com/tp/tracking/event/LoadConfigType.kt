/*
 * Maps a config load outcome to a numeric code: DONE is 1 and FAIL is 0.
 */
package com.tp.tracking.event

enum class LoadConfigType(val value: Int) {
    DONE(1),
    FAIL(0);

    companion object {
        fun getValue(status: LoadConfigType): Int = status.value
    }
}
