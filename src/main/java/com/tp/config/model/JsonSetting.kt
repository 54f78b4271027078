/*
 * Holds the parsed config; getType gives Gson the full reflected type to deserialize it.
 */
package com.tp.config.model

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The whole config JSON: {"commonInfo": {...}}.
 */
class JsonSetting {
    var commonInfo: BaseCommonInfo? = null

    companion object {
        fun getType(): Type = object : TypeToken<JsonSetting>() {}.type
    }
}
