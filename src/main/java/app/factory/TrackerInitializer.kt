/*
 * Defines a one-call initializer taking context, user id and an optional ad callback; create()
 * returns a TraceSection.
 */
package app.factory

import android.content.Context
import app.ads.NativeAdCallback as AdCallback

interface TrackerInitializer {
    fun initialize(context: Context, userId: String, callback: AdCallback?)

    companion object Factory {
        fun create(): TrackerInitializer = TraceSection()
    }
}
