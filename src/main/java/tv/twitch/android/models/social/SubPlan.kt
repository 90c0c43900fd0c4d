package tv.twitch.android.models.social

/**
 * The plan of a subscription named in a chat subscription notice.
 */
enum class SubPlan {
    Prime,
    Tier1000,
    Tier2000,
    Tier3000,
    Unknown
}
