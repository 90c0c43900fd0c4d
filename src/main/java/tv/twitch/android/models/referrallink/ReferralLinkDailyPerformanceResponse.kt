/*
 * Holds one Date with its totalReferralCount, and equality compares both fields.
 */
package tv.twitch.android.models.referrallink

import java.util.Date

data class ReferralLinkDailyPerformanceResponse(
        val date: Date,
        val totalReferralCount: Int
)
