package adevent

import app.ads.AdData

/** Events a screen hands to its native ad loader. */
sealed class AdEvents {
    class AdLoadedEvent(val adData: AdData) : AdEvents()
}
