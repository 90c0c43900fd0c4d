/*
 * Defines what a games list view needs from its adapter binder: binding fetched collections, the
 * adapter, layout mode, item events, emptiness checks and clearing.
 */
package tv.twitch.android.shared.games.list

import io.reactivex.Flowable
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewAdapter
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate

interface IGamesListAdapterBinder : IsHeaderDelegate {
    fun bindGames(collections: List<GamesListCollectionResponse>)
    fun getAdapter(): AbstractTwitchRecyclerViewAdapter
    fun isShowingTabletUI(): Boolean
    fun itemEventObserver(): Flowable<GamesListItemEvent>
    fun isEmpty(): Boolean
    fun clearAll()
}
