package tv.twitch.android.shared.celebrations.model

/**
 * How big a celebration is, from the smallest to the largest; the parser buckets a channel's
 * intensity number into these in this order.
 */
enum class CelebrationIntensity {
    Cute,
    Noice,
    Cool,
    Wow,
    Poggers,
    OmegaPog,
    ExtinctionEvent
}
