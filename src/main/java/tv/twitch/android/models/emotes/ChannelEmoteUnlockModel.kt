/*
 * Holds subscriber points and emotes unlocked; both next-unlock fields are nullable.
 */
package tv.twitch.android.models.emotes

data class ChannelEmoteUnlockModel(
    val currentSubscriberPoints: Int,
    val scoreNeededForNextUnlock: Int?,
    val currentEmotesUnlocked: Int,
    val emoteLimitAfterNextUnlock: Int?
)
