package tv.twitch.android.models.chat

/**
 * How strongly AutoMod rated a piece of a message in each category; 0 means not flagged.
 */
data class AutoModMessageFlags(
    val identityLevel: Int = 0,
    val sexualLevel: Int = 0,
    val aggressiveLevel: Int = 0,
    val profanityLevel: Int = 0
)
