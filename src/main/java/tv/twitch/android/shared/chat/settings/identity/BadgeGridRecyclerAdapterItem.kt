/*
 * Supplies one cell of a badge picker grid, showing either a badge image or a cancel icon when no
 * badge is set, with the activated state reflecting selection. Tapping the cell reads the item
 * currently bound to the holder and dispatches a selection event: a global one when channelId is
 * null and a channel-scoped one otherwise. The holder wraps the inflated NetworkImageWidget, so
 * the badge_grid_item layout root must be that widget.
 */
package tv.twitch.android.shared.chat.settings.identity

import androidx.core.content.res.ResourcesCompat
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.shared.chat.settings.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class BadgeGridRecyclerAdapterItem(
    val badgeModel: BadgeModel?,
    val isSelected: Boolean,
    val channelId: String?,
    val eventDispatcher: EventDispatcher<ChatIdentityUpdateEvent>
) : RecyclerAdapterItem {
    override fun getViewHolderResId(): Int = R.layout.badge_grid_item

    override fun newViewHolderGenerator() = ViewHolderGenerator { parent ->
        val view = parent as NetworkImageWidget
        BadgeGridViewHolder(view)
    }

    class BadgeGridViewHolder(private val view: NetworkImageWidget) :
        AbstractTwitchRecyclerViewHolder(view) {

        init {
            view.setOnClickListener {
                // The bound item is read at click time rather than captured, so a recycled holder
                // dispatches for the item it shows now. A null item dispatches nothing.
                val data = getBindingDataItem() as BadgeGridRecyclerAdapterItem?
                data?.run {
                    val event =
                        if (channelId == null) {
                            ChatIdentityUpdateEvent.GlobalBadgeSelected(badgeModel)
                        } else {
                            ChatIdentityUpdateEvent.ChannelBadgeSelected(badgeModel, channelId)
                        }
                    eventDispatcher.pushEvent(event)
                }
            }
        }
        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as BadgeGridRecyclerAdapterItem?)?.run {
                view.setImageURL(badgeModel?.imageUrl)
                view.isActivated = isSelected
                // A null badge model is the no-badge choice. It is drawn as a tinted prohibit icon
                // after setImageURL has been given null.
                if (badgeModel == null) {
                    val imageDrawable = ResourcesCompat.getDrawable(
                        view.resources,
                        tv.twitch.android.core.resources.R.drawable.ic_no_prohibit_cancel,
                        null
                    )
                    imageDrawable?.setTint(
                        ResourcesCompat.getColor(
                            view.resources,
                            tv.twitch.android.core.resources.R.color.text_alt_2,
                            null
                        )
                    )
                    view.setImageDrawable(imageDrawable)
                }
            }
        }
    }
}
