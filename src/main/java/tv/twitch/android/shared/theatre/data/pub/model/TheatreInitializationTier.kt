/*
 * Three tiers, TIER_1 through TIER_3, carrying no data of their own.
 */
package tv.twitch.android.shared.theatre.data.pub.model

enum class TheatreInitializationTier {
    TIER_1,
    TIER_2,
    TIER_3,
}
