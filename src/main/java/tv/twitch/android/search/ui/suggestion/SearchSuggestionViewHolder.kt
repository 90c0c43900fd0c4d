/*
 * Wraps an inflated suggestion row for the recycler items. Construction builds one
 * SearchSuggestionItemViewDelegate and adds its content view to the row's container, so every
 * rebind of this holder reuses that same delegate.
 */
package tv.twitch.android.search.ui.suggestion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.search.R

class SearchSuggestionViewHolder(
    context: Context,
    root: View,
) : AbstractTwitchRecyclerViewHolder(root) {

    private val container = root.findViewById<ViewGroup>(R.id.suggestion_item_container)
    val searchSuggestionItemViewDelegate = SearchSuggestionItemViewDelegate(context)

    init {
        container.addView(searchSuggestionItemViewDelegate.contentView)
    }
}
