/*
 * Builds one recycler row for a highlight. Binding moves the model's banner view into the banner
 * container. For an expanded model placed Below, it also moves the expanded view into the second
 * container. The model is mutable so the binder can swap it and request a rebind of the same row.
 */
package tv.twitch.android.shared.community.highlights

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator

class CommunityHighlightAdapterItem(
    context: Context,
    model: CommunityHighlightViewModel
) : ModelRecyclerAdapterItem<CommunityHighlightViewModel>(context, model) {

    override var model: CommunityHighlightViewModel = model

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CommunityHighlightViewHolder)?.let {
            // Clearing first stops a recycled holder from keeping the views of an earlier binding.
            // removeFromParentAndAddTo lets a delegate view move between rows, since a view may
            // have only one parent.
            it.bannerContainer.removeAllViews()
            model.bannerViewDelegate.removeFromParentAndAddTo(it.bannerContainer)
            val expandedModel = model
            if (expandedModel is CommunityHighlightExpandedViewModel) {
                it.expandedContainer.removeAllViews()
                // For any other placement the expanded container is cleared and left empty here.
                if (expandedModel.placement == CommunityHighlightExpandedPlacement.Below) {
                    expandedModel.expandedViewDelegate.removeFromParentAndAddTo(it.expandedContainer)
                }
            } else {
                // Plain models still clear this container, because a recycled holder may have
                // shown an expanded view before.
                it.expandedContainer.removeAllViews()
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.community_highlight_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { CommunityHighlightViewHolder(it) }
    }

    /**
     * Finds both containers once per holder, using ids from the community_highlight_item layout.
     */
    class CommunityHighlightViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val bannerContainer: FrameLayout = itemView.findViewById(R.id.highlight_item_banner_container)
        val expandedContainer: FrameLayout = itemView.findViewById(R.id.highlight_item_expanded_container)
    }
}
