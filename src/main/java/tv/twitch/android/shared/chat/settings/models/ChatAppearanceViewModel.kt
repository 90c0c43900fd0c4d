package tv.twitch.android.shared.chat.settings.models

import tv.twitch.android.models.chat.BadgeModel

/**
 * View model for the Appearance screen of chat settings.
 *
 * @property displayName The user's display name.
 * @property adjustedNameColor The user's adjusted name color, if any.
 * @property displayBadges List of badges to display for the user.
 */
data class ChatAppearanceViewModel(
    val displayName: String,
    val adjustedNameColor: Int?,
    val displayBadges: List<BadgeModel>
)
