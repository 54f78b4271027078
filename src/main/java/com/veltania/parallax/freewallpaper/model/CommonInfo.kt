/*
 * Makes BaseCommonInfo Serializable so instances can go through Java serialization.
 */
package com.veltania.parallax.freewallpaper.model

import com.tp.config.model.BaseCommonInfo
import java.io.Serializable

class CommonInfo : BaseCommonInfo(), Serializable
