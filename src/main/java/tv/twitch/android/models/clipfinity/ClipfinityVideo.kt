/*
 * Pairs a playable video with its reaction counts for each emote.
 */
package tv.twitch.android.models.clipfinity

import tv.twitch.android.models.Playable

data class ClipfinityVideo(
    val video: Playable,
    val reactions: List<ClipfinityVideoReaction>
)
