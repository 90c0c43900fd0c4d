/*
 * Records how many reactions one emote, named by its id, received.
 */
package tv.twitch.android.models.clipfinity

data class ClipfinityVideoReaction(
    val emoteId: String,
    val count: Int
)
