/*
 * Pairs two result states with integer codes, where success is 1 and failure is 0.
 */
package app.result

enum class ResultStatus(val value: Int) {
    SUCCESS(1),
    UN_SUCCESS(0)
}
