package ads.admob

import ads.event.AdEventConfig

object AdFactory {
    /** Holds the ad event settings the splash sets once the config is loaded. */
    object AdManagerHolder {
        var eventConfig: AdEventConfig? = null
            private set

        fun getInstance() = this

        fun setEventConfig(config: AdEventConfig) {
            eventConfig = config
        }
    }
}
