/*
 * Pairs an emote and id with an unlock flag and its variants.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep

@Keep
data class EmoteVariant(
    val emote: CommunityPointsEmote,
    val id: String,
    val isUnlockable: Boolean,
    val emoteVariant: List<EmoteVariantModel>
)
