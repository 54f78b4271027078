/*
 * Accepts a ring id only when it is non-null and at most 550,000, so 550000 passes and 550001
 * fails.
 */
package app.tracking.validation

class RingIdValidator {
    fun isRingIdValid(ringId: Int?): Boolean{
        return ringId != null && ringId <= 550_000
    }

    companion object
}
