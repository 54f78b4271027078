/*
 * Notification title and content, both nullable, read by Gson from the keys "t" and "c".
 */
package app.notify.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotifyContent(
    @Expose
    @SerializedName("t") val title: String?,
    @Expose
    @SerializedName("c") val content: String?
)
