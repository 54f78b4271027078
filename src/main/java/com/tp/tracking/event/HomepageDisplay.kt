/*
 * Names the sources of the homepage display; getValue returns the label, so S3AMAZON gives "s3"
 * and DATABASE gives "db".
 */
package com.tp.tracking.event

enum class HomepageDisplay(val value: String) {
    DEFAULT("default"),
    S3AMAZON("s3"),
    DATABASE("db"),
    OFFLINE("offline"),
    NONE("none");

    companion object {
        /**
         * Return the source of homepage display
         */
        fun getValue(from: HomepageDisplay): String {
            return from.value
        }
    }
}
