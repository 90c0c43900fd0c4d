/*
 * Turns the data source's leaderboard state stream into list states for one leaderboard type. The
 * first subscription in init maps each data state to Empty or Loaded, building rankings and podium
 * badges for leaderboardType. The second pairs each pushed state with the attached view, binds
 * Loaded content into the adapter binder and renders the matching ListViewState. The binder is the
 * shared hub: attach installs its adapter, and callers observe its row events.
 */
package tv.twitch.android.shared.leaderboards.pager

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.models.leaderboard.LeaderboardTimePeriod
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardPodiumBadges
import tv.twitch.android.shared.leaderboards.LeaderboardsViewModelMapper
import tv.twitch.android.shared.leaderboards.model.LeaderboardRankingViewModel
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

class LeaderboardsDetailedPresenter(
    dataSource: LeaderboardsDataSource,
    val leaderboardType: LeaderboardType,
    private val adapterBinder: LeaderboardsDetailedAdapterBinder,
    private val viewModelMapper: LeaderboardsViewModelMapper
) : RxPresenter<LeaderboardsDetailedPresenter.State, ContentListViewDelegate>() {

    /**
     * Init, Loading and Error all collapse into Empty, so the view cannot tell a failure from a
     * pending load.
     */
    sealed class State : PresenterState {
        object Empty : State()
        data class Loaded(
            val rankings: List<LeaderboardRankingViewModel>,
            val podiumBadges: LeaderboardPodiumBadges,
            val timePeriod: LeaderboardTimePeriod
        ) : State()
    }

    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)
        // The view gets the binder's adapter, which stays empty of rows until a Loaded state is
        // bound into it.
        viewDelegate.setAdapter(adapterBinder.adapter)
    }

    /**
     * Redraws every row from what the binder already holds; it does not push or rebind a state.
     */
    fun refreshLeaderboardListView() = adapterBinder.adapter.notifyDataSetChanged()

    /**
     * Exposes the binder's row events, such as UsernameClicked from rank items, to whoever owns
     * this presenter.
     */
    fun observeLeaderboardDetailEvents(): Flowable<LeaderboardsDetailedAdapterBinder.Event> {
        return adapterBinder.eventObserver()
    }

    init {
        directSubscribe(dataSource.observeLeaderboardsState()) { leaderboardState ->
            when (leaderboardState) {
                is LeaderboardsDataState.Init,
                is LeaderboardsDataState.Loading,
                is LeaderboardsDataState.Error -> {
                    pushState(State.Empty)
                }
                is LeaderboardsDataState.Loaded -> {
                    // Rankings and podium badges are both derived for this presenter's
                    // leaderboardType from the same loaded state.
                    val rankings = viewModelMapper.channelLeaderboardsToViewModels(
                        leaderboardType,
                        leaderboardState.channelLeaderboards,
                        leaderboardState.leaderboardBadgeSet
                    )
                    val podiumBadges = leaderboardState.leaderboardBadgeSet.getPodiumBadgesForType(leaderboardType)

                    pushState(
                        State.Loaded(
                            rankings,
                            podiumBadges,
                            leaderboardState.leaderboardsSettings.timePeriod
                        )
                    )
                }
            }
        }
        // Binding happens before render so the adapter already holds the rows when the view
        // switches to Loaded.
        directSubscribe(viewAndStateObserver()) {
            val (view, state) = it
            val listState = when (state) {
                is State.Empty -> {
                    ListViewState.Empty
                }
                is State.Loaded -> {
                    adapterBinder.bind(state.rankings, state.podiumBadges, state.timePeriod)
                    ListViewState.Loaded
                }
            }
            view.render(listState)
        }
    }
}
