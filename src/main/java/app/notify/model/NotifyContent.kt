package app.notify.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotifyContent(
    @Expose
    @SerializedName("c") val content: String?,
    @Expose
    @SerializedName("t") val title: String?
)
