/*
 * Assigns each purchase or ad state an integer value; IAA and TRIAL_CANCELED both carry 20.
 */
package com.veltania.parallax.freewallpaper.model

enum class UserPurchasing(val value: Int) {
    IAA(20),
    TRIAL(30),
    TRIAL_CANCELED(20),
    SUBSCRIPTION_PURCHASED(100),
    SUBSCRIPTION_CANCELED(40),
    SUBSCRIPTION_RENEWED(150),
    BLOCK_ADS(0),
    SUBSCRIPTION_EXPIRED(70)
}
