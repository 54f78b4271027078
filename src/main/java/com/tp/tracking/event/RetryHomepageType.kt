/*
 * Retry flag sent as 1 for OK and 0 for NOK.
 */
package com.tp.tracking.event

enum class RetryHomepageType(val value: Int) {
    OK(1), NOK(0);

    companion object {
        fun getValue(retry: RetryHomepageType): Int {
            return retry.value
        }
    }
}
