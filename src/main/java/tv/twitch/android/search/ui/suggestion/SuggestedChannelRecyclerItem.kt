/*
 * Turns one channel suggestion into a list row. getViewHolderResId names the shared row layout,
 * newViewHolderGenerator wraps each inflated view in a SearchSuggestionViewHolder, and
 * bindToViewHolder passes the model to its delegate with a start-image listener that pushes
 * OnSuggestedChannelClicked. SuggestionTrackingProvider calls are forwarded to model.content.
 */
package tv.twitch.android.search.ui.suggestion

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.search.R
import tv.twitch.android.search.suggestion.SuggestedContentRecyclerModel
import tv.twitch.android.shared.search.pub.SuggestionTrackingProvider

class SuggestedChannelRecyclerItem(
    context: Context,
    model: SuggestedContentRecyclerModel.Channel,
    private val eventDispatcher: EventDispatcher<SuggestedChannelEvent>,

    ) : ModelRecyclerAdapterItem<SuggestedContentRecyclerModel.Channel>(context, model), SuggestionTrackingProvider by model.content {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any holder that is not a SearchSuggestionViewHolder is skipped without binding.
        val holder = viewHolder as? SearchSuggestionViewHolder ?: return

        // holder.position is read inside the listener, so a tap reports the row's current position
        // even if rows shifted after binding.
        holder.searchSuggestionItemViewDelegate.bind(model, startImageClickListener = {
            eventDispatcher.pushEvent(SuggestedChannelEvent.OnSuggestedChannelClicked(model = model.content, position = holder.position))
        })
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator { view -> SearchSuggestionViewHolder(context = context, root = view) }

    override fun getViewHolderResId() = R.layout.search_suggestion_recycler_item
}
