/*
 * Shows one suggested search query as a recycler row and reports taps on it. The adapter framework
 * inflates the layout named by getViewHolderResId, creates a SearchSuggestionViewHolder through
 * the generator, then calls bindToViewHolder. That call hands the model and a click listener to
 * the holder's view delegate. A tap pushes OnSuggestedSearchClicked, with the query content and
 * the row's position, into the shared event dispatcher. Tracking info comes from the query content
 * captured when the item is built.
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
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo

class SuggestedSearchRecyclerItem(
    context: Context,
    model: SuggestedContentRecyclerModel.Query,
    private val eventDispatcher: EventDispatcher<SuggestedSearchEvent>
) : ModelRecyclerAdapterItem<SuggestedContentRecyclerModel.Query>(context, model),
    SuggestionTrackingProvider {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are skipped, so they get neither the model nor a click
        // listener.
        if (viewHolder is SearchSuggestionViewHolder) {
            viewHolder.searchSuggestionItemViewDelegate.bind(
                model,
                View.OnClickListener { view: View? ->
                    eventDispatcher.pushEvent(
                        SuggestedSearchEvent.OnSuggestedSearchClicked(
                            model.content,
                            viewHolder.getPosition()
                        )
                    )
                })
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view: View -> SearchSuggestionViewHolder(context, view) }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.search_suggestion_recycler_item
    }

    /**
     * Delegates to the content captured in init, so it always describes the model given to the
     * constructor.
     */
    override val suggestionTrackingInfo: SuggestionTrackingInfo
        get() = content.suggestionTrackingInfo

    private val content: SearchSuggestionContentModel.SuggestedQuery

    init {
        // Captured once from the constructor's model; later changes to the item's model are not
        // seen by suggestionTrackingInfo.
        content = model.content
    }
}
