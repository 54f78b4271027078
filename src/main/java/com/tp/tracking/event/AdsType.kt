/*
 * Lists ad formats, each with the lowercase string that BaseEvent.toBundle() writes in its place;
 * reflection there calls the getValue getter of the value property, so AdsType.NATIVE is sent as
 * "native".
 */
package com.tp.tracking.event

enum class AdsType(val value: String) {
    REWARDED("rewarded"),
    REWARDED_INTER("rewardedinter"),
    REWARDED_REALTIME("rewardedrealtime"),
    REWARDED_INTER_REALTIME("rewardedinterrealtime"),
    REWARDED_APPLOVIN("rewardedapplovin"),
    INTER("inter"),
    INTER_REALTIME("interrealtime"),
    INTER_APPLOVIN("interapplovin"),
    BANNER("banner"),
    BANNER_APPLOVIN("bannerapplovin"),
    OPEN_ADS("open"),
    NATIVE("native"),
    NATIVE_APPLOVIN("nativeapplovin");

    companion object {
        fun getValue(adsType: AdsType): String {
            return adsType.value
        }
    }
}
