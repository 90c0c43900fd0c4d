/*
 * Shows a placeholder row saying that current drops are unavailable. bindToViewHolder fills the
 * message only for ACTIVE status and throws for any other status when the row is bound. Callers
 * must therefore build this item only with ACTIVE.
 */
package tv.twitch.android.feature.drops.campaign

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.drops.R
import tv.twitch.android.shared.api.pub.drops.DropsCampaignStatus

class EmptyCampaignsRecyclerItem(context: Context, private val dropsCampaignStatus: DropsCampaignStatus) :
    ModelRecyclerAdapterItem<DropsCampaignStatus>(context, dropsCampaignStatus) {

    class EmptyCampaignViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        /**
         * Public so bindToViewHolder, which lives in the outer item, can set its text.
         */
        val errorText: TextView = itemView.findViewById(R.id.drops_unavailable)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? EmptyCampaignViewHolder)?.apply {
            when (dropsCampaignStatus) {
                DropsCampaignStatus.ACTIVE ->
                    errorText.text = context.getString(
                        string.current_drops_unavailable
                    )
                else -> {
                    // The exception is thrown while the row is bound, not when the item is built,
                    // and its message includes the offending status.
                    throw IllegalStateException(
                        "Invalid content section: " + dropsCampaignStatus
                    )
                }
            }
        }
    }

    override fun getViewHolderResId(): Int = R.layout.empty_campaign_recycler_item

    /**
     * Pairs with getViewHolderResId: the layout is inflated elsewhere and passed in here as
     * itemView.
     */
    override fun newViewHolderGenerator() =
        ViewHolderGenerator { itemView: View ->
            EmptyCampaignViewHolder(
                itemView
            )
        }
}
