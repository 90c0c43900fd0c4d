/*
 * Builds one selectable row of a tag search list for a CuratedTag, using the
 * tag_stream_info_search_view layout and its nested view holder. The row shows the tag's name, a
 * selection icon and two click targets. Selection state is kept in the item rather than the
 * holder, so a recycled holder is redrawn from whichever item binds to it. Clicks on the selector
 * flip that state, redraw the icon and report the new value to the Listener. Clicks on the info
 * icon only ask the Listener for the tag's details.
 */
package tv.twitch.android.shared.tags.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.tags.R
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.core.resources.R as CoreResourcesR

/**
 * isSelected starts from the caller's value and is then changed only by selector clicks; the
 * caller learns of each change through onTagSelectionChanged.
 */
class TagSearchRecyclerItem(context: Context, model: CuratedTag, private val listener: Listener,
                            private var isSelected: Boolean) : ModelRecyclerAdapterItem<CuratedTag>(context, model) {
    interface Listener {
        fun onTagSelectionChanged(tag: CuratedTag, isSelected: Boolean)

        fun onTagInfoRequested(tag: CuratedTag)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? TagSearchViewHolder)?.apply {
            tagInfo.setOnClickListener {
                listener.onTagInfoRequested(model)
            }

            tagName.text = model.displayName
            resolveImage(isSelected)
            // Listeners are set again on every bind, so a recycled holder calls back with this
            // item's model and state.
            selector.setOnClickListener {
                isSelected = !isSelected
                TransitionHelper.beginDelayedTransition(itemView)
                resolveImage(isSelected)
                listener.onTagSelectionChanged(model, isSelected)
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.tag_stream_info_search_view
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { TagSearchViewHolder(it) }
    }

    class TagSearchViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val selector: ViewGroup = view.findViewById(R.id.tag_search_select_tag)
        val tagName: TextView = view.findViewById(R.id.tag_search_name)
        val tagInfo: ImageView = view.findViewById(R.id.tag_search_info)
        private val selectorImage: ImageView = view.findViewById(R.id.tag_search_selector)

        fun resolveImage(isSelected: Boolean) {
            selectorImage.setImageResource(if (isSelected) CoreResourcesR.drawable.ic_signup_check else CoreResourcesR.drawable.ic_unfilled_circle_purple)
        }
    }
}
