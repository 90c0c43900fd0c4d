/*
 * Builds a referral performance model from the summary query, parsing each day's date string
 * through CoreDateUtil. A missing user, summary or count becomes zero, and missing days become an
 * empty list.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.referrallink.ReferralLinkDailyPerformanceResponse
import tv.twitch.android.models.referrallink.ReferralLinkPerformanceResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.ReferralLinkSummaryQuery

class ReferralLinkResponseParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil
) {
    fun parseReferralLinkPerformance(data: ReferralLinkSummaryQuery.Data): ReferralLinkPerformanceResponse {
        val summary = data.user?.creatorReferralSummary
        val averageDay = summary?.averageReferrals ?: 0
        val total = summary?.totalReferrals ?: 0
        val days =
            summary?.days?.map { day ->
                ReferralLinkDailyPerformanceResponse(coreDateUtil.parseISO8601FormatDateString(day.date), day.referralCountSum ?: 0)
            }
                .orEmpty()

        // The constructor takes days first, then total, then average.
        return ReferralLinkPerformanceResponse(days, total, averageDay)
    }
}
