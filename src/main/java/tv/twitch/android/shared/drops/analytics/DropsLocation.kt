package tv.twitch.android.shared.drops.analytics

/**
 * Which drops view an event comes from.
 */
enum class DropsLocation(val value: String) {
    DropsInfo("drops_info"),
    NoNewDrops("no_new_drops"),
    DropsClaimable("drops_claimable"),
    DropsClaimed("drops_claimed"),
    DropsClaimFailed("drops_claim_failed")
}
