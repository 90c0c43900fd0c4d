/*
 * Binds one claimed drop into a list row and reports taps on that row as inventory-drop click
 * events through the shared dispatcher.
 */
package tv.twitch.android.feature.drops.inventory.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.shared.api.pub.drops.DropRewardModel

class ClaimedDropRecyclerItem constructor(
    val dropModel: DropRewardModel,
    private val eventDispatcher: EventDispatcher<InventoryAdapterBinder.ClickEvent>
) : RecyclerAdapterItem {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ClaimedDropViewHolder)?.apply {
            // The connection-required label shows only when the drop is not connected.
            connectionRequired.visibilityForBoolean(!dropModel.isConnected)
            dropName.text = dropModel.dropName
            gameName.text = dropModel.gameName
            count.text = dropModel.totalCount.toString()
            icon.setImageURL(dropModel.imageUrl)
            awardDate.text = DateUtil.getFormattedDateString(viewHolder.itemView.context, dropModel.lastAwardedAt.time)
        }

        // Setting the listener on each bind replaces the one left by any earlier item this
        // recycled row showed.
        viewHolder.itemView.setOnClickListener {
            eventDispatcher.pushEvent(InventoryAdapterBinder.ClickEvent.InventoryDropClicked(dropModel))
        }
    }

    override fun getViewHolderResId(): Int {
        return ClaimedDropViewHolder.resId
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { instance -> ClaimedDropViewHolder(instance) }
    }
}
