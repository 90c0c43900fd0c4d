/*
 * Adapter item that draws a game model in the compact_game_item layout, with its name, viewer
 * count, box art and tags, and reports card and tag clicks. Unlike the browse card, the click
 * handlers are set again on every bind and capture the item bound at that moment. The event
 * dispatcher is optional, so only the listener or neither may be told. Each bind also sets the
 * root's top padding from the holder's position.
 */
package tv.twitch.android.shared.ui.cards.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as CoreResourcesR

class CompactGameRecyclerItem(
    context: Context, game: GameModelBase, private val mListener: LiveGameClickedListener?,
    private val eventDispatcher: EventDispatcher<GamesListItemEvent>? = null
) : ModelRecyclerAdapterItem<GameModelBase>(context, game) {

    /**
     * This holder only caches view lookups. All binding happens in the item's bindToViewHolder, so
     * the layout must contain every id looked up here.
     */
    class GameViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val gameMetadata: TextView = view.findViewById<View>(R.id.game_metadata) as TextView
        val root: View = view.findViewById(R.id.root)
        val gameName: TextView = view.findViewById<View>(R.id.game_name) as TextView
        val icon: NetworkImageWidget
        private val tagsContainer: ViewGroup
        val tagsViewDelegate: TagRowViewDelegate

        init {
            icon = view.findViewById<View>(R.id.game_icon) as NetworkImageWidget
            tagsContainer = view.findViewById<View>(R.id.tags_container) as ViewGroup
            tagsViewDelegate = TagRowViewDelegate(itemView.context, tagsContainer)
        }
    }

    /**
     * A holder of any other type is left as it is.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? GameViewHolder
        if (holder != null) {
            holder.gameName.text = model.displayName
            holder.gameMetadata.visibility = View.VISIBLE
            holder.gameMetadata.text = model.getFormattedViewerCount(context)
            holder.icon.setImageURL(model.boxArtUrl)
            // Setting the listener again on each bind stops a recycled holder from reporting the
            // previous item's model. The position is read from the holder when the click happens.
            holder.root.setOnClickListener {
                mListener?.onGameClicked(model, holder.adapterPosition)
                eventDispatcher?.pushEvent(GamesListItemEvent.GameClicked(model, holder.adapterPosition))
            }
            holder.tagsViewDelegate.bind(model.tags) { tag: CuratedTag ->
                mListener?.onTagClicked(model, tag, holder.adapterPosition)
                eventDispatcher?.pushEvent(GamesListItemEvent.TagClicked(model, tag, holder.adapterPosition))
            }
            // The first item in the list gets a larger top margin
            val topPadding = if (holder.adapterPosition == 0) {
                // Both branches set a value because a recycled holder keeps the padding from its
                // last bind. For example, a holder first shown at position 0 and reused at
                // position 5 must drop back to default_margin.
                holder.root.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin_double)
            } else {
                holder.root.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin)
            }
            // Only the top padding changes. Left, right and bottom keep the root's current values.
            holder.root.setPadding(
                holder.root.paddingLeft, topPadding, holder.root.paddingRight,
                holder.root.paddingBottom)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.compact_game_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> GameViewHolder(view) }
    }
}
