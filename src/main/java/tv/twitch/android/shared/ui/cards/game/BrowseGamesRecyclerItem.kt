/*
 * Adapter item that shows one GameModel in the live_game_item layout and reports clicks on the
 * card or on one of its tags. Each click goes first to the optional listener and then to the event
 * dispatcher, both with the holder's binding adapter position.
 */
package tv.twitch.android.shared.ui.cards.game

import android.view.View
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.ui.cards.R

class BrowseGamesRecyclerItem(
    val model: GameModel,
    private val listener: LiveGameClickedListener?,
    private val eventDispatcher: EventDispatcher<GamesListItemEvent>
) : RecyclerAdapterItem {

    class BrowseGameViewHolder(view: View) : AbstractLiveGameViewHolder<BrowseGamesRecyclerItem>(view) {

        init {
            // This listener is set once per holder and reads whichever item is bound when the
            // click happens, so a recycled holder reports its current game. With no bound item,
            // the click is ignored.
            itemView.setOnClickListener {
                val item = getBindingDataItem() as BrowseGamesRecyclerItem?
                if (item != null) {
                    // The position is read when the card is clicked, so it follows any inserts or
                    // moves since the bind.
                    val position = bindingAdapterPosition
                    item.listener?.onGameClicked(item.model, position)
                    item.eventDispatcher.pushEvent(GamesListItemEvent.GameClicked(item.model, position))
                }
            }
        }

        override fun onBindGameItem(item: BrowseGamesRecyclerItem) {
            val model = item.model
            gameName.text = model.displayName
            viewers.text = model.getFormattedViewerCount(itemView.context)
            icon.setImageURL(model.boxArtUrl)
            // The tag callback captures the item bound here and reads the position only when a tag
            // is clicked.
            tagsViewDelegate.bind(model.tags) { tag: CuratedTag ->
                val position = bindingAdapterPosition
                item.listener?.onTagClicked(model, tag, position)
                item.eventDispatcher.pushEvent(GamesListItemEvent.TagClicked(model, tag, position))
            }
        }
    }

    override fun getViewHolderResId() : Int{
        return R.layout.live_game_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { BrowseGameViewHolder(it) }
    }
}
