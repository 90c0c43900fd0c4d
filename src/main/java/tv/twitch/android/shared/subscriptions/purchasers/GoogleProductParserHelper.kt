/*
 * Turns a billing period string into an Interval of count and unit. A null or empty period gives 1
 * ONE_TIME, and anything the pattern does not fully match gives 0 UNKNOWN.
 */
package tv.twitch.android.shared.subscriptions.purchasers

import javax.inject.Inject
import tv.twitch.android.shared.subscriptions.pub.models.Interval

/**
 * Reads the store's ISO 8601 billing periods (P1W, P1M, P3M, P1Y ...); an empty period is a one-time
 * product.
 */
class GoogleProductParserHelper @Inject constructor() {

    fun parseSubscriptionPeriod(period: String?): Interval {
        if (period.isNullOrEmpty()) {
            return Interval(1, Interval.IntervalUnit.ONE_TIME)
        }
        // matchEntire needs the whole string to match, so a combined period such as P1M3D gives
        // Interval(0, UNKNOWN).
        val match = PERIOD_REGEX.matchEntire(period) ?: return Interval(0, Interval.IntervalUnit.UNKNOWN)
        val duration = match.groupValues[1].toInt()
        // For example, P3M gives the groups 3 and M, so Interval(3, MONTH). D passes the pattern
        // but has no unit here, so P7D gives Interval(7, UNKNOWN).
        val unit = when (match.groupValues[2]) {
            "W" -> Interval.IntervalUnit.WEEK
            "M" -> Interval.IntervalUnit.MONTH
            "Y" -> Interval.IntervalUnit.YEAR
            else -> Interval.IntervalUnit.UNKNOWN
        }
        return Interval(duration, unit)
    }

    private companion object {
        val PERIOD_REGEX = Regex("P(\\d+)([WMYD])")
    }
}
