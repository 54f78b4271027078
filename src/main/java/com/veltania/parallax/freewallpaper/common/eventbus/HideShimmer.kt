/*
 * Field-less marker class whose only information is its type.
 */
package com.veltania.parallax.freewallpaper.common.eventbus

class HideShimmer
