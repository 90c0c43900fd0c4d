/*
 * Declares one reactive call that fetches referral link performance for a given date range,
 * delivered once through a Single.
 */
package tv.twitch.android.shared.api.pub.referrallink

import io.reactivex.Single
import tv.twitch.android.models.referrallink.ReferralLinkPerformanceResponse
import tv.twitch.android.util.DateRange

interface ReferralLinkApi {
    fun getReferralLinkPerformance(dateRange: DateRange): Single<ReferralLinkPerformanceResponse>
}
