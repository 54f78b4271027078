/*
 * Lists seven fixed screen kinds, from HOME through DEFAULT.
 */
package com.veltania.parallax.freewallpaper.data.model

enum class ScreenType {
    HOME,
    FAVORITE,
    DOWNLOAD,
    PARALLAX,
    LIVE,
    LIBRARY,
    DEFAULT
}
