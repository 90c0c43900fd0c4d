/*
 * Pairs one subscription tier with the generic emotes and emote modifiers it offers.
 */
package tv.twitch.android.models.emotes

import tv.twitch.android.models.subscriptions.SubscriptionProductTier

data class EmoteTierModel(
    val tier: SubscriptionProductTier,
    val emotes: List<EmoteModel.Generic>,
    val emoteModifiers: List<EmoteModifierModel>
)
