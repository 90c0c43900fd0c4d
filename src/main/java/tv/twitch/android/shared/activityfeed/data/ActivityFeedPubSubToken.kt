/*
 * Models the typed tokens of an activity feed pub-sub message. Gson picks each token's subclass
 * from its JSON "type" string, using the mapping registered in ActivityFeedTypeAdapterFactories.
 * Every token pairs a payload of a different kind with a has_emphasis flag.
 */
package tv.twitch.android.shared.activityfeed.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class ActivityFeedPubSubToken {
    @Keep
    data class TextToken(
        @SerializedName("token") val token: String,
        @SerializedName("has_emphasis") val hasEmphasis: Boolean
    ) : ActivityFeedPubSubToken()

    @Keep
    data class IntegerToken(
        @SerializedName("token") val token: Int,
        @SerializedName("has_emphasis") val hasEmphasis: Boolean
    ) : ActivityFeedPubSubToken()


    @Keep
    data class PercentToken(
        @SerializedName("token") val token: Double,
        @SerializedName("has_emphasis") val hasEmphasis: Boolean
    ) : ActivityFeedPubSubToken()

    @Keep
    data class EmoteToken(
        @SerializedName("token") val token: EmoteInfo,
        @SerializedName("has_emphasis") val hasEmphasis: Boolean
    ) : ActivityFeedPubSubToken()

    /**
     * Emote referenced by an [EmoteToken].
     */
    @Keep
    data class EmoteInfo(
        @SerializedName("id") val id: String
    )

    @Keep
    data class UserToken(
        @SerializedName("token") val token: UserInfo,
        @SerializedName("has_emphasis") val hasEmphasis: Boolean
    ) : ActivityFeedPubSubToken()

    /**
     * User referenced by a [UserToken].
     *   - [id] : user ID
     *   - [displayName] : the user display name
     */
    @Keep
    data class UserInfo(
        @SerializedName("id") val id: String,
        @SerializedName("display_name") val displayName: String
    )

    /**
     * There is no constructor argument for this field, so it stays unset until something assigns
     * it, such as Gson's reflective field binding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    lateinit var type: String
}
