/*
 * Fetches referral link performance for a date range: both ends of the range are formatted into
 * date strings for a GraphQL query, and the injected parser turns the response into a
 * ReferralLinkPerformanceResponse emitted from a Single.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.api.parsers.ReferralLinkResponseParser
import tv.twitch.android.models.referrallink.ReferralLinkPerformanceResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.referrallink.ReferralLinkApi
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.DateRange
import tv.twitch.gql.ReferralLinkSummaryQuery

/**
 * Scoped as a singleton, so one instance is shared within the injection component.
 */
@Singleton
class ReferralLinkApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val referralLinkResponseParser: ReferralLinkResponseParser,
    private val dateUtil: CoreDateUtil
) : ReferralLinkApi {
    override fun getReferralLinkPerformance(dateRange: DateRange): Single<ReferralLinkPerformanceResponse> {
        return gqlService.singleForQuery(ReferralLinkSummaryQuery(dateUtil.getRFC339FormatDateString(dateRange.startDate), dateUtil.getRFC339FormatDateString(dateRange.endDate)), referralLinkResponseParser::parseReferralLinkPerformance)
    }
}
