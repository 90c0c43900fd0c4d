/*
 * Gson-mapped user record; the JSON key login is read into userName, alongside id and display
 * name.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HypeTrainUser(
    @SerializedName("id") val id: String,
    @SerializedName("login") val userName: String,
    @SerializedName("display_name") val displayName: String
)
