/*
 * Holds four integer levels, one per category, each defaulting to zero.
 */
package tv.twitch.chat.library.model

data class AutoModFlags(
    val identityLevel: Int = 0,
    val sexualLevel: Int = 0,
    val aggressiveLevel: Int = 0,
    val profanityLevel: Int = 0,
)
