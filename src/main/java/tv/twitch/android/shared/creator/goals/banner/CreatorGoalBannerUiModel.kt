/*
 * Holds what one creator goal banner shows: its id, icon, title and optional details.
 */
package tv.twitch.android.shared.creator.goals.banner

import tv.twitch.android.core.strings.StringResource

data class CreatorGoalBannerUiModel(
    val bannerId: String,
    val iconResourceId: Int,
    val title: StringResource,
    val details: String?,
)
