package tv.twitch.android.models.subscriptions

import android.content.Context
import tv.twitch.android.models.R

/**
 * A subscription product's tier. The API names tiers "1000", "2000" and "3000"; tierNumber is the
 * tier as people count it, 0 for custom and unknown tiers.
 */
enum class SubscriptionProductTier(val tierNumber: Int) {
    TIER_1(1),
    TIER_2(2),
    TIER_3(3),
    CUSTOM(0),
    UNKNOWN(0);

    fun isCustomOrUnknownTier(): Boolean = this == CUSTOM || this == UNKNOWN

    fun toReadableString(context: Context): String = when (this) {
        TIER_1, TIER_2, TIER_3 -> context.getString(R.string.subscription_tier_number, tierNumber)
        CUSTOM -> context.getString(R.string.subscription_tier_custom)
        UNKNOWN -> context.getString(R.string.subscription_tier_unknown)
    }

    companion object {
        @JvmStatic
        fun from(tier: String): SubscriptionProductTier = when (tier.trim().uppercase()) {
            "1000" -> TIER_1
            "2000" -> TIER_2
            "3000" -> TIER_3
            "CUSTOM" -> CUSTOM
            else -> UNKNOWN
        }
    }
}
