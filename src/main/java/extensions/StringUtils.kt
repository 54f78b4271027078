/*
 * Reports a string as blank when it is null, empty or only whitespace once trimmed.
 */
package extensions

fun String?.isNullOrBlank(): Boolean {
    return isNullOrEmpty() || this?.trim()?.isEmpty() == true
}
