package com.tp.config.model

/**
 * The "commonInfo" object of the config JSON (Gson); empty storage hosts are filled from the
 * default config by ConfigManager.
 */
open class BaseCommonInfo {
    var parallaxStorageAmerica: String = ""
    var parallaxStorageEU: String = ""
    var parallaxStorageAsiaAustralia: String = ""
    var bestHaStorage: String = ""
    var liveVideoStorage: String = ""
    var lastUpdateData: Long = 0L
    var exchangeRate: Double = 0.0
}
