/*
 * Shows an esports section header as a recycler item, either as a category header with cover art
 * or as a text-only header, and reports taps as OnHeaderClicked events. The view holder only looks
 * up the title and cover art views. bindToViewHolder chooses the setup from the sealed model
 * subtype and then attaches a click listener carrying this item's header model.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget

class EsportsHeaderRecyclerItem(
    context: Context,
    private val headerViewModel: HeaderModelViewModel,
    private val eventDispatcher: EventDispatcher<Event>
) : ModelRecyclerAdapterItem<HeaderModelViewModel>(context, headerViewModel) {
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.esports_header_recycler_item
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A view holder of any other type is left untouched, including its click listener.
        if (viewHolder is ViewHolder) {
            // Both branches set the cover art visibility, so a recycled holder never keeps the
            // visibility left by a header of the other kind.
            when (headerViewModel) {
                is HeaderModelViewModel.CategoryHeaderViewModel -> {
                    setupForCategoryHeader(viewHolder, headerViewModel)
                }
                is HeaderModelViewModel.TextHeaderViewModel -> {
                    setupForTextHeader(viewHolder, headerViewModel)
                }
            }

            // The listener is set again on each bind, so a recycled holder reports this item's
            // header model and not one bound to it earlier.
            viewHolder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(Event.OnHeaderClicked(headerViewModel))
            }
        }
    }

    private fun setupForCategoryHeader(holder: ViewHolder, model: HeaderModelViewModel.CategoryHeaderViewModel) {
        with(holder) {
            coverArt.visibility = View.VISIBLE
            coverArt.setImageURL(model.coverArtUrl)
            // Falls back to the game name when no title is set
            title.text = if (model.title.isNullOrBlank()) model.gameName else model.title
        }
    }

    private fun setupForTextHeader(holder: ViewHolder, model: HeaderModelViewModel.TextHeaderViewModel) {
        with(holder) {
            // GONE also frees the image's space, so the title takes the full row; the image URL is
            // not cleared.
            coverArt.visibility = View.GONE
            title.text = model.title
        }
    }

    class ViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val title: TextView = root.findViewById(R.id.esports_header_title)
        val coverArt: AspectRatioMaintainingNetworkImageWidget = root.findViewById(R.id.category_thumbnail)
    }

    /**
     * A sealed class whose only event is a header tap carrying the bound header model.
     */
    sealed class Event {
        data class OnHeaderClicked(val headerViewModel: HeaderModelViewModel): Event()
    }
}
