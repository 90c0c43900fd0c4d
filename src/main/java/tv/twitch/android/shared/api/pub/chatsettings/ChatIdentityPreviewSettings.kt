/*
 * Holds the username, display name, optional hex chat color and badges for a chat identity
 * preview.
 */
package tv.twitch.android.shared.api.pub.chatsettings

import tv.twitch.android.models.chat.BadgeModel

data class ChatIdentityPreviewSettings(
        val username: String,
        val displayName: String,
        val chatColorHex: String?,
        val badges: List<BadgeModel>
)
