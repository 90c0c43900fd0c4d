/*
 * Gson model wrapping the moderation action under the "data" key; @Keep stops shrinking tools from
 * removing or renaming it.
 */
package tv.twitch.android.shared.chat.moderation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModerationActionPubSubEvent(
    @field:SerializedName(
        """data"""
    ) val data: ModerationAction
)
