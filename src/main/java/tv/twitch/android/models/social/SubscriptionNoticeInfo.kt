/*
 * Models subscription notice details as three closed variants that share a plan and differ only in
 * their month counts: none, cumulative, or streak plus cumulative.
 */
package tv.twitch.android.models.social

sealed class SubscriptionNoticeInfo(open val plan: SubPlan) {

    data class NoTenureSubNoticeInfo(override val plan: SubPlan) : SubscriptionNoticeInfo(plan)

    data class CumulativeSubNoticeInfo(
        val subCumulativeMonthCount: Int,
        override val plan: SubPlan
    ) : SubscriptionNoticeInfo(plan)

    data class StreakAndCumulativeSubNoticeInfo(
        val subStreakMonthCount: Int,
        val subCumulativeMonthCount: Int,
        override val plan: SubPlan
    ) : SubscriptionNoticeInfo(plan)
}
