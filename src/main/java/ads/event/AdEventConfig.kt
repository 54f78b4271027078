package ads.event

/** Settings for the ad events: the exchange rate from the app config. */
class AdEventConfig(val exchangeRate: Double)
