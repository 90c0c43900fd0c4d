/*
 * One picker row, which shows a category's display name and emits a CategorySelectedEvent with
 * that category when tapped. The adapter asks the item for its layout id and for a generator that
 * wraps the inflated view in a BroadcastCategoryViewHolder. The holder sets its click listener
 * once and fills the name in onBindDataItem. Because the listener reads the item bound at tap time
 * rather than the one bound at creation, a recycled holder reports the category it currently
 * shows.
 */
package tv.twitch.android.broadcast.onboarding.config

import android.view.View
import android.widget.TextView
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class BroadcastCategoryRecyclerItem(private val category: BroadcastCategory, private val eventDispatcher: EventDispatcher<BroadcastCategoryPickerViewDelegate.CategorySelectedEvent>) : RecyclerAdapterItem {
    override fun getViewHolderResId(): Int {
        return R.layout.broadcast_category_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return object : ViewHolderGenerator {
            override fun generateViewHolder(v: View): AbstractTwitchRecyclerViewHolder {
                return BroadcastCategoryViewHolder(v)
            }
        }
    }

    class BroadcastCategoryViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {

        private val name: TextView = itemView.findViewById(R.id.category)

        init {

            itemView.setOnClickListener {
                // When no item is bound this is null and the tap is ignored.
                val item = getBindingDataItem() as BroadcastCategoryRecyclerItem?
                if (item != null) {
                    item.eventDispatcher.pushEvent(
                            BroadcastCategoryPickerViewDelegate.CategorySelectedEvent(
                                    item.category
                            )
                    )
                }
            }

        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            // A bound item of another type is skipped, so the TextView keeps whatever text it had
            // before.
            val categoryItem = item as? BroadcastCategoryRecyclerItem
            if (categoryItem != null) {
                name.text = categoryItem.category.categoryDisplayName
            }
        }
    }
}
