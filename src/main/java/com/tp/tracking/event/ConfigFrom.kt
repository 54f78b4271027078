/*
 * Names the sources a configuration can be loaded from, each paired with a lowercase string;
 * getValue returns that string unchanged.
 */
package com.tp.tracking.event

enum class ConfigFrom(val value: String) {
    REMOTE("remote"),
    REMOTE_MIN("remote_min"),
    REMOTE_RETRY("remote_retry"),
    HOSTING("hosting"),
    AMAZON("amazon"),
    DEFAULT("default"),
    FILE("file"),
    FINAL("final"),
    JSON("json"),
    DEFAULT_XML("default_xml");

    companion object {
        fun getValue(from: ConfigFrom): String {
            return from.value
        }
    }
}
