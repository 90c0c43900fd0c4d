/*
 * Holds the views of one minutes-watched drop row. Each view is looked up once, when the holder is
 * created, so each later bind only writes to the stored references.
 */
package tv.twitch.android.feature.drops.inventory.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.feature.drops.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class MinutesWatchedDropViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {

    val dropName: TextView
    val gameName: TextView
    val awardDate: TextView
    val connectionRequired: TextView
    val count: TextView
    val icon: NetworkImageWidget
    val lock: ImageView
    val claimDropContainer: FrameLayout
    val claimDropButton: TextView
    val progressBar: ProgressBar
    val progressCaption: TextView

    /**
     * Every field is found by id in the inflated item view, so each id must exist in the layout
     * referenced by resId. The item class hides or fills all of these views on each bind.
     */
    init {
        dropName = itemView.findViewById(R.id.drop_name)
        gameName = itemView.findViewById(R.id.game_name)
        awardDate = itemView.findViewById(R.id.date_awarded)
        connectionRequired = itemView.findViewById(R.id.connection_required)
        count = itemView.findViewById(R.id.count)
        icon = itemView.findViewById(R.id.icon)
        lock = itemView.findViewById(R.id.lock_icon)
        claimDropContainer = itemView.findViewById(R.id.claim_drop_container)
        claimDropButton = itemView.findViewById(R.id.claim_drop_button)
        progressBar = itemView.findViewById(R.id.drop_progress_bar)
        progressCaption = itemView.findViewById(R.id.progress_caption)
    }

    companion object {
        /**
         * MinutesWatchedDropBenefitRecyclerItem returns this layout from getViewHolderResId, which
         * ties that row type to this holder.
         */
        val resId: Int = R.layout.minutes_watched_drop_recycler_item
    }
}
