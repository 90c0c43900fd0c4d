/*
 * Gson model of one moderation action record that maps snake_case JSON keys to Kotlin names, some
 * renamed, such as created_by to moderatorName. Ids stay strings and the timestamp stays raw text,
 * and @Keep keeps the field names when the code is shrunk.
 */
package tv.twitch.android.shared.chat.moderation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModerationAction(
    @SerializedName("args")
    val args: List<String>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val moderatorName: String,
    @SerializedName("created_by_user_id")
    val moderatorId: String,
    @SerializedName("from_automod")
    val fromAutoMod: Boolean,
    @SerializedName("moderation_action")
    val action: String,
    @SerializedName("msg_id")
    val messageId: String,
    @SerializedName("target_user_id")
    val targetUserId: String,
    @SerializedName("target_user_login")
    val targetUserLogin: String,
    @SerializedName("type")
    val type: String
)
