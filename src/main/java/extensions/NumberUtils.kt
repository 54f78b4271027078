/*
 * Rounds doubles and floats to a number of decimal places through a power-of-ten multiplier; for
 * example, 3.14159 with 2 becomes 314.159, then 314, then 3.14.
 */
package extensions

import kotlin.math.round

fun Double.roundToDecimals(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun Float.roundFloatToDecimals(decimals: Int): Float {
    return this.toDouble().roundToDecimals(decimals).toFloat()
}
