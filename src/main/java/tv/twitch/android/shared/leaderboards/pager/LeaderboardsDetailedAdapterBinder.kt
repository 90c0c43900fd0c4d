/*
 * Builds the full item list for a detailed leaderboard and hands it to the adapter. bind always
 * puts a header first, which shows how the board resets. Next comes one rank item per ranking, or,
 * when there are no rankings, a single suggestion row asking for a contribution. The same event
 * dispatcher is passed to every rank item. Anything those items push therefore comes out of this
 * binder's eventObserver.
 */
package tv.twitch.android.shared.leaderboards.pager

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.Calendar
import java.util.TimeZone
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.leaderboard.LeaderboardTimePeriod
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardPodiumBadges
import tv.twitch.android.shared.leaderboards.model.LeaderboardRankingViewModel

class LeaderboardsDetailedAdapterBinder(
        private val activity: FragmentActivity,
        private val leaderboardType: LeaderboardType,
        private val eventDispatcher: EventDispatcher<Event>,
        val adapter: TwitchAdapter
) : IEventDispatcher<LeaderboardsDetailedAdapterBinder.Event> {

    companion object {
        /**
         * Weekly and monthly reset boundaries are computed in this time zone.
         */
        const val PACIFIC_TIMEZONE = "America/Los_Angeles"
    }

    /**
     * Each call replaces all of the adapter's items, so the list always reflects only the latest
     * arguments.
     */
    fun bind(rankings: List<LeaderboardRankingViewModel>,
             podiumBadges: LeaderboardPodiumBadges,
             timePeriod: LeaderboardTimePeriod) {
        val leaderboardRankingsHeader = LeaderboardsTimePeriodRecyclerItem(
                activity,
                LeaderboardsDetailedRowModel.TimePeriod(getResetTimePeriodText(timePeriod))
        )
        val leaderboardRankingsList = rankings
                .map { LeaderboardsDetailedRankRecyclerItem(activity, LeaderboardsDetailedRowModel.Ranking(it, podiumBadges.podiumBadgeForRank(it.rank)), eventDispatcher) }
        val contributionSuggestionList = mutableListOf<LeaderboardsContributionSuggestionRecyclerItem>()
        // The suggestion row appears only on an empty board, so the list then holds the header and
        // this one row.
        if (leaderboardRankingsList.isEmpty()) {
            // Because this when is used as a value, it must cover every LeaderboardType, and a new
            // type will not compile without a branch here.
            val contributionTypeText = when (leaderboardType) {
                LeaderboardType.CHEER -> R.string.leaderboard_top_contribution_bits_suggestion_text
                LeaderboardType.SUB_GIFT -> R.string.leaderboard_top_contribution_gift_sub_suggestion_text
            }
            // The number 1 is passed as the format argument of the suggestion string.
            val contributionSuggestionText = activity.getString(contributionTypeText, 1)
            val podiumBadgeUrl = podiumBadges.firstBadgeUrl
            val suggestionRow = LeaderboardsDetailedRowModel.ContributionSuggestion(contributionSuggestionText, podiumBadgeUrl)
            contributionSuggestionList.add(LeaderboardsContributionSuggestionRecyclerItem(activity, suggestionRow))
        }
        adapter.setAdapterItems(listOf(leaderboardRankingsHeader) + leaderboardRankingsList + contributionSuggestionList)
    }

    /**
     * Returns a fixed string for DAY and ALL_TIME, and a pluralized days-left count for WEEK and
     * MONTH.
     */
    private fun getResetTimePeriodText(period: LeaderboardTimePeriod): String {
        return when (period) {
            LeaderboardTimePeriod.DAY -> activity.getString(R.string.leaderboard_resets_daily)
            LeaderboardTimePeriod.WEEK -> {
                val cal = Calendar.getInstance(TimeZone.getTimeZone(PACIFIC_TIMEZONE)) // start date based on pacific time
                // Stepping one day first means that when today is Monday, the loop goes on to the
                // following Monday instead of stopping at today. If today is Sunday, the loop runs
                // zero times.
                cal.add(Calendar.DAY_OF_WEEK, 1) // add 1 day
                cal.set(Calendar.HOUR_OF_DAY, 0) // set the hour to 0
                while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    cal.add(Calendar.DAY_OF_MONTH, 1) // iterate over days until it reaches Monday
                }
                // The current time comes from a Calendar in the default time zone, while the
                // target is in Pacific time.
                val daysBetween = DateUtil.daysBetweenTodayAnd(Calendar.getInstance().time, cal).toInt()
                // The count picks the plural form and also fills the number in the text.
                activity.resources.getQuantityString(R.plurals.leaderboard_resets_in_x_days, daysBetween, daysBetween)
            }
            LeaderboardTimePeriod.MONTH -> {
                val cal = Calendar.getInstance(TimeZone.getTimeZone(PACIFIC_TIMEZONE)) // start date based on pacific time
                // For example, March 15 becomes April 15, and the next line turns it into April 1.
                // From January 31, the month step gives the end of February, which then becomes
                // February 1.
                cal.add(Calendar.MONTH, 1) // add a month to the current date
                cal.set(Calendar.DAY_OF_MONTH, 1) // set the current day of the month to 1, which will reset for the beginning of next month.
                cal.set(Calendar.HOUR_OF_DAY, 0) // set the hour to 0
                val daysBetween = DateUtil.daysBetweenTodayAnd(Calendar.getInstance().time, cal).toInt()
                activity.resources.getQuantityString(R.plurals.leaderboard_resets_in_x_days, daysBetween, daysBetween)
            }
            LeaderboardTimePeriod.ALL_TIME -> activity.getString(R.string.leaderboard_all_time)
        }
    }

    sealed class Event {
        data class UsernameClicked(val userId: String, val username: String) : Event()
    }

    /**
     * Events from this binder and from the rank items it built come through the same dispatcher.
     */
    override fun eventObserver(): Flowable<Event> = eventDispatcher.eventObserver()

    override fun pushEvent(event: Event) = eventDispatcher.pushEvent(event)

}
