package tv.twitch.android.shared.community.points.ui

/**
 * What back does on the rewards sheet: go back a step (BACK) or close the sheet (DISMISS).
 */
enum class CommunityPointsRewardsBackStrategy {
    BACK,
    DISMISS
}
