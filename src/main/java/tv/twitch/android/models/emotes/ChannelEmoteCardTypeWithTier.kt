/*
 * Marks an emote card type that carries a subscription product tier.
 */
package tv.twitch.android.models.emotes

import tv.twitch.android.models.subscriptions.SubscriptionProductTier

interface ChannelEmoteCardTypeWithTier{
    val tier: SubscriptionProductTier
}
