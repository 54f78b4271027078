package utils

/**
 * Packages the user has rated in this run (through the in-app review flow).
 */
object ReviewTracker {
    val ratedPackages = mutableSetOf<String>()

    fun markRated(packageName: String) {
        ratedPackages += packageName
    }
}
