/*
 * Turns one category suggestion into a list row. getViewHolderResId names the row layout,
 * newViewHolderGenerator wraps each inflated view in a SearchSuggestionViewHolder, and
 * bindToViewHolder passes the model to that holder's delegate with a start-image listener that
 * pushes OnSuggestedCategoryClicked. SuggestionTrackingProvider calls are forwarded to
 * model.content.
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

class SuggestedCategoryRecyclerItem(
    context: Context,
    model: SuggestedContentRecyclerModel.Category,
    private val eventDispatcher: EventDispatcher<SuggestedCategoryEvent>,

    ) : ModelRecyclerAdapterItem<SuggestedContentRecyclerModel.Category>(context, model), SuggestionTrackingProvider by model.content {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is left unbound.
        val holder = viewHolder as? SearchSuggestionViewHolder ?: return

        // The listener reads holder.position only when tapped, so the event reports the row's
        // position at click time rather than at bind time.
        holder.searchSuggestionItemViewDelegate.bind(model, startImageClickListener = {
            eventDispatcher.pushEvent(SuggestedCategoryEvent.OnSuggestedCategoryClicked(model = model.content, position = holder.position))
        })
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator { view -> SearchSuggestionViewHolder(context = context, root = view) }

    override fun getViewHolderResId() = R.layout.search_suggestion_recycler_item
}
