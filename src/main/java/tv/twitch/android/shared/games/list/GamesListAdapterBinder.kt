/*
 * Turns games list responses into adapter items, choosing the card style from the tablet check
 * made at each bind. TopMobileGames blocks are skipped, and each GamesList block's games are
 * appended in order. Item events from every card flow through the one injected dispatcher, which
 * itemEventObserver exposes.
 */
package tv.twitch.android.shared.games.list

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewAdapter
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ui.cards.game.BrowseGamesRecyclerItem
import tv.twitch.android.shared.ui.cards.game.CompactGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent

/**
 * Binds the games list alone (no top mobile games carousel): box-art cards on tablets, compact
 * rows on phones.
 */
class GamesListAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<GamesListItemEvent>,
    private val experience: Experience,
) : IGamesListAdapterBinder {
    /**
     * Set on each bindGames call, and false until the first one.
     */
    private var showingTabletUI = false

    override fun bindGames(collections: List<GamesListCollectionResponse>) {
        showingTabletUI = experience.shouldShowTabletUI(activity)
        // Items are appended and never replaced, so call clearAll first to show a fresh list.
        collections.filterIsInstance<GamesListCollectionResponse.GamesList>().forEach { collection ->
            adapter.addItems(
                collection.games.map { model ->
                    if (showingTabletUI) {
                        BrowseGamesRecyclerItem(model, null, eventDispatcher)
                    } else {
                        CompactGameRecyclerItem(activity, model, null, eventDispatcher)
                    }
                }
            )
        }
    }

    override fun getAdapter(): AbstractTwitchRecyclerViewAdapter = adapter

    /**
     * Reports the layout chosen at the last bind. This can differ from the fresh tablet check that
     * isHeaderAtIndex makes.
     */
    override fun isShowingTabletUI(): Boolean = showingTabletUI

    override fun itemEventObserver(): Flowable<GamesListItemEvent> = eventDispatcher.eventObserver()

    override fun isEmpty(): Boolean = adapter.isEmpty()

    override fun clearAll() {
        adapter.clear()
    }

    /**
     * On phones every row is full width; on tablets the grid has no headers.
     */
    override fun isHeaderAtIndex(index: Int): Boolean = !experience.shouldShowTabletUI(activity)
}
