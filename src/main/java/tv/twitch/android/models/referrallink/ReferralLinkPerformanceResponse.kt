/*
 * Holds the list of daily entries alongside the totalViewers and averageViewers integers, compared
 * as one value.
 */
package tv.twitch.android.models.referrallink

data class ReferralLinkPerformanceResponse(
        val dailyPerformanceList: List<ReferralLinkDailyPerformanceResponse>,
        val totalViewers: Int,
        val averageViewers: Int
)
