/*
 * Holds an ad unit id, an optional priority id, a show-by-time count that defaults to 1, and the
 * show, reload and placement values that AdSettings requires.
 */
package app.ads.config

import app.ads.AdSettings

class AdConfig(
    override val idAds: String,
    val idAdsPriority: String? = null,
    val showByTime: Int = 1,
    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,
    private val currentTime: Int = 0,
    override val adPlacement: String,


    ) : AdSettings
