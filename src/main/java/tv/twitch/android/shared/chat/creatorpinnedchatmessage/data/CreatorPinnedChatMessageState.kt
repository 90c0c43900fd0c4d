/*
 * Maps the upper-case state strings in JSON to enum constants through Gson, and @Keep preserves
 * the constant names for reflection.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CreatorPinnedChatMessageState {
    @SerializedName("ACTIVE")
    Active,

    @SerializedName("COMPLETED")
    Completed,

    @SerializedName("TERMINATED")
    Terminated,
}
