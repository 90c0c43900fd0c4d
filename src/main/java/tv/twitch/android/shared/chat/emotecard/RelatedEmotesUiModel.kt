/*
 * Bundles two independent lists: channel emote UI models and emote modifier models, both marked
 * related.
 */
package tv.twitch.android.shared.chat.emotecard

import tv.twitch.android.models.emotes.EmoteModifierModel
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel

data class RelatedEmotesUiModel(
    val relatedEmotes: List<ChannelEmoteUiModel>,
    val relatedEmoteModifiers: List<EmoteModifierModel>
)
