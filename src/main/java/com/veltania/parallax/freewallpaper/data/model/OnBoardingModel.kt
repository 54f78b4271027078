/*
 * Groups four optional Int values that each default to null, with data-class equality and copy.
 */
package com.veltania.parallax.freewallpaper.data.model

data class OnBoardingModel(
    val animJson: Int? = null,
    val img: Int? = null,
    val title: Int? = null,
    val desc: Int? = null,
)
