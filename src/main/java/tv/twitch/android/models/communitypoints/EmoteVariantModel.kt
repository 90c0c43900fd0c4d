/*
 * One emote variant with dark and light modifier icons; isDisabled stays mutable.
 */
package tv.twitch.android.models.communitypoints

data class EmoteVariantModel(
    val emoteModel: CommunityPointsEmote,
    val modifierIconDark: String,
    val modifierIconLight: String,
    val title: String,
    var isDisabled: Boolean = false
)
