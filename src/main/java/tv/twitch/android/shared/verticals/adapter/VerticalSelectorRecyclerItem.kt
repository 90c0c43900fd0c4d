/*
 * Shows one vertical selector model as a recycler row and reports taps on it.
 * newViewHolderGenerator and getViewHolderResId supply the holder constructor and the row layout.
 * bindToViewHolder then resizes the row, fills the title and the optional thumbnail, and sets a
 * click listener. That listener pushes OnVerticalClicked with the bound model into the event
 * dispatcher passed in from outside. The model, dispatcher and experience are fixed per item, so
 * each bind writes the same values into whichever holder it receives.
 */
package tv.twitch.android.shared.verticals.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.VerticalSelectorModel
import tv.twitch.android.shared.verticals.R
import tv.twitch.android.core.resources.R as CoreR

class VerticalSelectorRecyclerItem(
    context: Context,
    model: VerticalSelectorModel,
    private val eventDispatcher: EventDispatcher<VerticalSelectorEvent>,
    private val experience: Experience
) : ModelRecyclerAdapterItem<VerticalSelectorModel>(context, model) {

    /**
     * Holders of any other type are ignored, since the as? cast yields null and the let block is
     * skipped.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { holder ->
            updateLayoutParams(holder)
            holder.title.text = model.displayTitle
            // Copied to a local so the null check smart-casts it to a non-null Int for
            // setImageResource.
            val thumbnailResId = model.thumbnailResId
            if (thumbnailResId != null) {
                holder.thumbnail.visibility = View.VISIBLE
                holder.thumbnail.setImageResource(thumbnailResId)
            } else {
                // GONE rather than INVISIBLE, so a row without an icon keeps no space for it, and
                // a recycled holder that showed an icon is reset.
                holder.thumbnail.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled view reports the model it
            // currently shows.
            holder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(VerticalSelectorEvent.OnVerticalClicked(model))
            }
            // Set on every bind so a recycled view carries the current model's tracking row name.
            holder.itemView.tag = model.trackingRowName
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.vertical_selector_recycler_item
    }

    /**
     * Passes the vertical_button_width dimension, two width fractions, the experience and the
     * view's current width to ViewUtil to get a pixel width.
     */
    private fun updateLayoutParams(holder: ViewHolder) {
        val widthPx = ViewUtil.getViewWidthPxByWidthPercent(
            context, experience, CoreR.dimen.vertical_button_width, 0.34f, 0.21f, holder.itemView.width
        )
        // Params of any other type get neither the width nor the margins.
        val layoutParams = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // A result of 0 or less leaves the layout's existing width in place.
            if (widthPx > 0) {
                layoutParams.width = widthPx
            }
            layoutParams.topMargin = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin)
            layoutParams.bottomMargin = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin)
            // Reassigning the params makes the view request a new layout with the changed size and
            // margins.
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Looks up both child views once per holder, so later binds reuse them.
     */
    class ViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val title: TextView = view.findViewById(R.id.vertical_title)
        val thumbnail: ImageView = view.findViewById(R.id.vertical_thumbnail)
    }

    companion object
}
