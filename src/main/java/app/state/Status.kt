/*
 * Closed set of singleton load states, usable in exhaustive when.
 */
package app.state

sealed class Status : State() {
    object Empty : Status()
    object Loading : Status()
    object Ready : Status()
    object Error : Status()
}
