/*
 * Describes one channel emote for the upsell grid. url may be null, and assetType defaults to
 * STATIC when omitted.
 */
package tv.twitch.android.shared.emotes.lockedemoteupsellcard.models

import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor

data class ChannelEmoteUiModel(
    val id: String,
    val emoteImageDescriptor: EmoteImageDescriptor,
    val url: String?,
    val assetType: EmoteModelAssetType = EmoteModelAssetType.STATIC
)
