/*
 * Carries ad settings with a timeout, a delay and a ready flag alongside the id, placement and
 * show/reload switches that AdSettings requires.
 */
package app.ads.config

import app.ads.AdSettings

class TimedAdConfig(
    override val idAds: String,
    val idAdsPriority: String?,
    val timeOut: Long,
    val timeDelay: Long,
    val showReady: Boolean,

    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,

    override val adPlacement: String,


    ) : AdSettings
