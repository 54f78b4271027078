package app.factory

import android.content.Context
import ads.AdCallback

interface TrackerInitializer {
    fun initialize(context: Context, userId: String, callback: AdCallback?)

    companion object Factory {
        // Each call builds a new TraceSection; no instance is cached or shared.
        fun create(): TrackerInitializer = TraceSection()
    }
}
