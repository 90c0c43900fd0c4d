/*
 * Events pushed from the chat identity settings grids and controls; a null badge stands for
 * choosing no badge, and a null colorName marks a custom color outside the named options.
 */
package tv.twitch.android.shared.chat.settings.identity

import tv.twitch.android.models.chat.BadgeModel

sealed class ChatIdentityUpdateEvent {
    data class GlobalBadgeSelected(val badgeModel: BadgeModel?) : ChatIdentityUpdateEvent()
    data class ChannelBadgeSelected(val badgeModel: BadgeModel?, val channelId: String) : ChatIdentityUpdateEvent()
    data class NameColorSelected(val colorName: String?, val colorHex: String) : ChatIdentityUpdateEvent()
    data class SubFlairToggled(val hidden: Boolean) : ChatIdentityUpdateEvent()
    object ManualUpdate : ChatIdentityUpdateEvent()
}
