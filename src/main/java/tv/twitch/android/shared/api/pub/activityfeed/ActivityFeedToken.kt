/*
 * Models one piece of feed text as a sealed hierarchy, so a when over ActivityFeedToken can cover
 * every kind without an else branch; each variant carries its own payload plus the shared emphasis
 * flag.
 */
package tv.twitch.android.shared.api.pub.activityfeed

sealed class ActivityFeedToken {
    abstract val hasEmphasis: Boolean

    data class ActivityFeedTextToken(
        val text: String,
        override val hasEmphasis: Boolean
    ) : ActivityFeedToken()

    data class ActivityFeedIntegerToken(
        val value: Int,
        override val hasEmphasis: Boolean
    ) : ActivityFeedToken()

    data class ActivityFeedPercentToken(
        val percent: Double,
        override val hasEmphasis: Boolean
    ) : ActivityFeedToken()

    /**
     * Only displayName is required here; userName may be null.
     */
    data class ActivityFeedUserToken(
        val userName: String?,
        val displayName: String,
        override val hasEmphasis: Boolean
    ) : ActivityFeedToken()

    data class ActivityFeedEmoteToken(
        val id: String,
        override val hasEmphasis: Boolean
    ) : ActivityFeedToken()

    /**
     * Carries no payload besides the emphasis flag.
     */
    data class ActivityFeedUserErrorToken(
        override val hasEmphasis: Boolean
    ) : ActivityFeedToken()
}
