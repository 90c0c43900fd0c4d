/*
 * Shows one tag search result as a row in a RecyclerView list and sends row taps to the supplied
 * Listener. `bindToViewHolder` fills a `TagSearchViewHolder` from the model: the row's name and
 * tap handler are set for every tag, while the info icon depends on the tag's kind.
 */
package tv.twitch.android.shared.tags.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.tags.R
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class SimpleTagSearchRecyclerItem(context: Context, model: Tag, private val listener: Listener) :
    ModelRecyclerAdapterItem<Tag>(context, model) {

    interface Listener {
        fun onTagInfoRequested(tag: CuratedTag)
        fun onTagChosen(tag: Tag)
    }

    override fun getViewHolderResId() = R.layout.simple_tag_search_recycler_item

    override fun newViewHolderGenerator() = ViewHolderGenerator {
        TagSearchViewHolder(
            it
        )
    }

    /**
     * Holders of any other type are ignored, so no fields or listeners are set on them.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is TagSearchViewHolder) {
            // The local copy of `model` lets the `when` branches smart-cast it to `CuratedTag`, so
            // it can be passed to `onTagInfoRequested`.
            val model = model

            when (model) {
                is CuratedTag -> {
                    // Only curated tags show the info icon and report taps on it through
                    // `onTagInfoRequested`.
                    viewHolder.tagInfo.visibilityForBoolean(true)
                    viewHolder.tagInfo.setOnClickListener {
                        listener.onTagInfoRequested(model)
                    }
                }
                is FreeformTag -> {
                    // Freeform tags hide the icon. This matters because a recycled holder may
                    // still show the icon from an earlier curated tag.
                    viewHolder.tagInfo.visibilityForBoolean(false)
                }
            }

            viewHolder.tagName.text = model.displayName
            viewHolder.root.setOnClickListener {
                // The delayed transition starts before the listener runs, so layout changes the
                // listener causes are animated.
                TransitionHelper.beginDelayedTransition(viewHolder.itemView)
                listener.onTagChosen(model)
            }
        }
    }

    /**
     * The view IDs come from `simple_tag_search_recycler_item`, the layout returned by
     * `getViewHolderResId`.
     */
    class TagSearchViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val root: ViewGroup = view.findViewById(R.id.tag_search_result_clickable_region)
        val tagName: TextView = view.findViewById(R.id.tag_search_name)
        val tagInfo: ImageView = view.findViewById(R.id.tag_search_info)
    }
}
