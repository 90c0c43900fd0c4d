/*
 * Rebuilds the whole header pager list from one Enabled presenter state per call, replacing
 * earlier items; the pager reads them through adapterWrapper. Every page shares one
 * eventDispatcher, so eventObserver() carries clicks from both leaderboard and subscribe pages.
 */
package tv.twitch.android.shared.leaderboards.header

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerViewAdapterWrapper
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState

/**
 * Fills the header pager: one page per enabled leaderboard type (in enabledLeaderboardTypes order,
 * so a type's index is its page), then the follow/subscribe page when the configuration asks for
 * it. Clicks on any page come out of eventObserver().
 */
class LeaderboardsHeaderAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapter: TwitchAdapter,
    private val dataBinder: LeaderboardsHeaderDataBinder,
    private val eventDispatcher: EventDispatcher<LeaderboardsHeaderViewDelegate.Event>
) {
    val adapterWrapper: RecyclerViewAdapterWrapper = RecyclerViewAdapterWrapper(adapter)

    fun setLeaderboardHeaderItems(state: LeaderboardsHeaderPresenter.State.Enabled) {
        val configuration = state.leaderboardHeaderConfiguration
        val items = mutableListOf<RecyclerAdapterItem>()
        val dataState = state.dataState
        // Leaderboard pages need loaded data with leaderboards enabled and not hidden by the
        // configuration; otherwise none are added, for instance when dataState is not Loaded.
        if (dataState is LeaderboardsDataState.Loaded &&
            dataState.leaderboardsSettings.isLeaderboardEnabled &&
            !configuration.shouldHideLeaderboardsPage
        ) {
            // Each page gets the same dataState paired with its own type, plus the state's
            // condensed-layout flag.
            dataState.enabledLeaderboardTypes.forEach { type ->
                items.add(
                    LeaderboardsHeaderRecyclerItem(
                        activity,
                        LeaderboardsHeaderItemViewModel(type, dataState),
                        state.shouldShowCondensedLayout,
                        dataBinder,
                        eventDispatcher
                    )
                )
            }
        }
        val subscribePage = configuration.followSubscribeHeaderPageUiModel
        // Also added as a fallback when no leaderboard page was added: unloaded data with a page
        // model present gives a one-page pager, while a null page model leaves nothing to add, and
        // the list can end up empty.
        if (subscribePage != null && (configuration.shouldDisplaySubscribeHeaderPageUiModel || items.isEmpty())) {
            items.add(SubsHeaderRecyclerItem(activity, subscribePage, state.shouldDisplayExtensionButton, eventDispatcher))
        }
        adapter.setAdapterItems(items)
    }

    fun eventObserver(): Flowable<LeaderboardsHeaderViewDelegate.Event> = eventDispatcher.eventObserver()
}
