/*
 * Bundles a user's emote tiers with their affiliate, partner and standing flags.
 */
package tv.twitch.android.models.emotes

data class UserEmoteSubscriptionProductsModel(
    val emotes: List<EmoteTierModel>,
    val isAffiliate: Boolean,
    val isPartner: Boolean,
    val isInGoodStanding: Boolean
)
