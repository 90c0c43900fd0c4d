/*
 * Pairs a duration count with a unit. ONE_TIME and UNKNOWN sit alongside the week, month and year
 * units.
 */
package tv.twitch.android.shared.subscriptions.pub.models

data class Interval(val duration: Int, val unit: IntervalUnit) {
    enum class IntervalUnit {
        WEEK,
        MONTH,
        YEAR,
        ONE_TIME,
        UNKNOWN
    }
}
