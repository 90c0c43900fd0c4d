package tv.twitch.android.shared.subscriptions.parsers

import javax.inject.Inject
import tv.twitch.android.models.social.SubPlan
import tv.twitch.android.models.social.SubscriptionNoticeInfo
import tv.twitch.chat.ChatSubscriptionNotice
import tv.twitch.chat.ChatSubscriptionNoticePlan

/**
 * Reads a subscription or resubscription notice of chat: its plan, and how long the user has
 * been subscribed (in total, and in a row when the user chose to share the streak).
 */
class SubscriptionNoticeInfoParser @Inject constructor() {

    fun toSubscriptionNoticeInfo(notice: ChatSubscriptionNotice): SubscriptionNoticeInfo {
        val plan = subPlan(notice.plan)
        return when {
            notice.shouldShowSubStreak && notice.subStreakMonthCount > 0 && notice.subCumulativeMonthCount > 0 ->
                SubscriptionNoticeInfo.StreakAndCumulativeSubNoticeInfo(notice.subStreakMonthCount, notice.subCumulativeMonthCount, plan)
            notice.subCumulativeMonthCount > 0 ->
                SubscriptionNoticeInfo.CumulativeSubNoticeInfo(notice.subCumulativeMonthCount, plan)
            else -> SubscriptionNoticeInfo.NoTenureSubNoticeInfo(plan)
        }
    }

    companion object {
        fun subPlan(plan: ChatSubscriptionNoticePlan?): SubPlan = when (plan) {
            ChatSubscriptionNoticePlan.Prime -> SubPlan.Prime
            ChatSubscriptionNoticePlan.Sub1000 -> SubPlan.Tier1000
            ChatSubscriptionNoticePlan.Sub2000 -> SubPlan.Tier2000
            ChatSubscriptionNoticePlan.Sub3000 -> SubPlan.Tier3000
            else -> SubPlan.Unknown
        }
    }
}
