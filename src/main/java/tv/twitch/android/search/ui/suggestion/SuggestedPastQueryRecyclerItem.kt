/*
 * Turns one past-query suggestion into a list row using the same layout and
 * SearchSuggestionViewHolder as the other suggestion items. Unlike those, bindToViewHolder gives
 * the delegate two listeners, so one row can emit either an open or a delete event through the
 * dispatcher. SuggestionTrackingProvider calls are forwarded to model.content.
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

class SuggestedPastQueryRecyclerItem(
    context: Context,
    model: SuggestedContentRecyclerModel.PastQuery,
    private val eventDispatcher: EventDispatcher<SuggestedPastQueryEvent>,

    ) : ModelRecyclerAdapterItem<SuggestedContentRecyclerModel.PastQuery>(context, model), SuggestionTrackingProvider by model.content {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are left unbound.
        val holder = viewHolder as? SearchSuggestionViewHolder ?: return

        // The start image pushes OnPastQueryClicked and the touch region pushes
        // OnPastQueryDeleteClicked; both lambdas read holder.position when tapped, so each reports
        // the row's position at click time.
        holder.searchSuggestionItemViewDelegate.bind(
            model = model,
            startImageClickListener = {
                eventDispatcher.pushEvent(SuggestedPastQueryEvent.OnPastQueryClicked(model = model.content, position = holder.position))
            },
            touchRegionClickListener = {
                eventDispatcher.pushEvent(SuggestedPastQueryEvent.OnPastQueryDeleteClicked(model = model.content, position = holder.position))
            }
        )
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator { view -> SearchSuggestionViewHolder(context = context, root = view) }

    override fun getViewHolderResId() = R.layout.search_suggestion_recycler_item
}
