/*
 * Adapter item for a direct-to-channel suggestion row. It supplies the row layout and a generator
 * that wraps inflated views in `SearchSuggestionViewHolder`, then binds the model through the
 * holder's item view delegate. Taps become `OnDirectToChannelClicked` events pushed to the given
 * dispatcher. Tracking calls are delegated to `model.content` through
 * `SuggestionTrackingProvider`.
 */
package tv.twitch.android.search.ui.suggestion

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.search.R
import tv.twitch.android.search.suggestion.SuggestedContentRecyclerModel
import tv.twitch.android.shared.search.pub.SuggestionTrackingProvider

class DirectToChannelRecyclerItem(
    context: Context,
    model: SuggestedContentRecyclerModel.DirectToChannel,
    private val eventDispatcher: EventDispatcher<DirectToChannelEvent>,
) : ModelRecyclerAdapterItem<SuggestedContentRecyclerModel.DirectToChannel>(context, model),
    SuggestionTrackingProvider by model.content {
    /**
     * The safe cast means a holder of any other type is left unbound. The listener is passed as
     * the delegate's second argument, `startImageClickListener`, which the delegate sets on its
     * touch region view.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SearchSuggestionViewHolder)?.let { holder ->
            holder.searchSuggestionItemViewDelegate.bind(
                model,
                View.OnClickListener {
                    // `holder.position` is read when the tap happens, not at bind time, so the
                    // event carries the holder's position at that moment.
                    eventDispatcher.pushEvent(
                        DirectToChannelEvent.OnDirectToChannelClicked(
                            model.content,
                            holder.position,
                        ),
                    )
                },
            )
        }
    }

    /**
     * The generator must build the same holder type that `bindToViewHolder` casts to, or binding
     * does nothing.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { SearchSuggestionViewHolder(context, it) }

    /**
     * The layout inflated for this item's view holder.
     */
    override fun getViewHolderResId(): Int = R.layout.search_suggestion_recycler_item
}
