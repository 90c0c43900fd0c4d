/*
 * An emote's id and token; @Keep stops shrinking from removing or renaming it.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep

@Keep
data class CommunityPointsEmote(
    val id: String,
    val token: String
)
