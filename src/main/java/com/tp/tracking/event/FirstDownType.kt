package com.tp.tracking.event

/**
 * The Int value is the form reported for the flag: 1 for a first download, 0 otherwise.
 */
enum class FirstDownType(val value: Int) {
    FIRST_DOWN(1),
    NOT_FIRST_DOWN(0);

    companion object {
        /**
         * Return the type of first down.
         */
        fun getValue(firstDown: FirstDownType): Int {
            return firstDown.value
        }
    }

}
