/*
 * Dependency-injected factory: each createPagerAdapter call builds a fresh set of page presenters,
 * so adapters from separate calls share only the injected activity, data source and mapper.
 */
package tv.twitch.android.shared.leaderboards.pager

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.leaderboards.LeaderboardsViewModelMapper
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource

/**
 * Builds the detailed leaderboards pager: one LeaderboardsDetailedPresenter per page type, in the
 * given order, each with its own list adapter.
 */
class LeaderboardsPagerAdapterFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val dataSource: LeaderboardsDataSource,
    private val viewModelMapper: LeaderboardsViewModelMapper
) {
    fun createPagerAdapter(pageTypes: List<LeaderboardType>): PresenterPagerAdapter {
        // Each page gets its own binder with a new event dispatcher and list adapter, so one
        // page's events and rows stay apart from another's; an empty list gives an empty presenter
        // list.
        val presenters = pageTypes.map { type ->
            LeaderboardsDetailedPresenter(
                dataSource,
                type,
                LeaderboardsDetailedAdapterBinder(activity, type, EventDispatcher(), TwitchAdapter()),
                viewModelMapper
            )
        }
        // The page provider receives the presenters in the order of pageTypes.
        return PresenterPagerAdapter(LeaderboardsPageProvider(activity, presenters))
    }
}
