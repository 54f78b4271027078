/*
 * Holds an immutable snapshot of four network flags that can be compared by value.
 */
package app.work.constraints

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
) {
    /**
     * Produces the same text as the default data-class toString, for example
     * "NetworkState(isConnected=true, isValidated=false, isMetered=true, isNotRoaming=true)".
     */
    override fun toString(): String {
        return "NetworkState(isConnected=$isConnected," +
            " isValidated=$isValidated, isMetered=$isMetered, " +
            "isNotRoaming=$isNotRoaming)"
    }
}
