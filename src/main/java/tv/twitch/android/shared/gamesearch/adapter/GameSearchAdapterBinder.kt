/*
 * Turns a list of games into compact game cards in a shared adapter and passes card clicks on as
 * GameClickEvent through the dispatcher, which this class also exposes by delegation. Every card
 * gets the same listener. That listener emits only game clicks and drops tag clicks. Callers bind
 * with maybeBindGameList, then read the adapter to attach it.
 */
package tv.twitch.android.shared.gamesearch.adapter

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.gamesearch.event.GameClickEvent
import tv.twitch.android.shared.ui.cards.game.CompactGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameClickedListener

class GameSearchAdapterBinder @Inject constructor(
    private val adapter: TwitchAdapter,
    private val context: Context,
    private val eventDispatcher: EventDispatcher<GameClickEvent>
) : IEventDispatcher<GameClickEvent> by eventDispatcher {

    private val itemClickListener = object : LiveGameClickedListener {
        override fun onGameClicked(game: GameModelBase, position: Int) {
            eventDispatcher.pushEvent(GameClickEvent(game = game))
        }

        override fun onTagClicked(game: GameModelBase, tagModel: CuratedTag, position: Int) {
            // no-op
        }
    }

    /**
     * Replaces all adapter items, so an empty list clears the view and returns false. For example,
     * three games give three cards and true.
     */
    fun maybeBindGameList(games: List<GameModelBase>): Boolean {
        adapter.setAdapterItems(games.map {
            CompactGameRecyclerItem(
                context = context,
                game = it,
                mListener = itemClickListener
            )
        })

        return games.isNotEmpty()
    }

    fun getAdapter(): TwitchAdapter = adapter
}
