package com.tp.tracking.event

/**
 * The Int value is the form reported for the flag: 1 for a first play, 0 otherwise.
 */
enum class FirstPlayType(val value: Int) {
    FIRST_PLAY(1),
    NOT_FIRST_PLAY(0);

    companion object {
        /**
         * Return the type of first play.
         */
        fun getValue(firstPlayType: FirstPlayType): Int {
            return firstPlayType.value
        }
    }
}
