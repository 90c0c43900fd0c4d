/*
 * Binds one autohost channel model into a list row and turns clicks on that row into events. The
 * model's subtype decides which controls are shown. A pending model shows a progress bar. A
 * channel to add, an added channel or a channel to reorder shows an action icon. Reorder mode also
 * shows a close button. Click listeners are set once per view holder and look up the item bound at
 * click time, so a recycled holder acts on its current model. Add and remove events go to the
 * dispatcher carried by that item.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.NoWhenBranchMatchedException
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel.AutohostChannelAdded
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel.AutohostChannelStatePending
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel.AutohostChannelToAdd
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel.AutohostChannelToDisplay
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel.AutohostChannelToReorder
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

/**
 * The model's subtype drives the row's look, and the dispatcher receives the add and remove events
 * from this row.
 */
class AutohostListRecyclerItem(
    private val model: AutohostItemViewModel,
    private val eventDispatcher: EventDispatcher<AutohostListItemEvent>
) : RecyclerAdapterItem {

    override fun getViewHolderResId(): Int {
        return R.layout.autohost_list_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> AutohostListViewHolder(view) }
    }

    class AutohostListViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {

        private val profileImage: NetworkImageWidget = view.findViewById(R.id.profile_image)
        private val userName: TextView = view.findViewById(R.id.username)
        private val reorderCloseButton: ImageView = view.findViewById(R.id.hostlist_reorder_close_button)
        private val actionIcon: ImageView = view.findViewById(R.id.hostlist_action_button)
        private val actionProgressBar: ProgressBar = view.findViewById(R.id.hostlist_action_progress_bar)

        /**
         * Items of any other type are skipped, and the row keeps whatever it showed before.
         */
        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? AutohostListRecyclerItem)?.let { listRecyclerItem ->
                val autohostListItemViewModel: AutohostItemViewModel = listRecyclerItem.model
                val context = itemView.context

                profileImage.setImageURL(autohostListItemViewModel.channel.profileImageUrl)
                userName.text = autohostListItemViewModel.channel.displayName
                // Shown only while the model is pending.
                actionProgressBar.visibilityForBoolean(autohostListItemViewModel is AutohostChannelStatePending)
                actionIcon.visibilityForBoolean(isActionIconVisible(autohostListItemViewModel))
                // The close button exists only in reorder mode.
                reorderCloseButton.visibilityForBoolean(autohostListItemViewModel is AutohostChannelToReorder)

                // There is no branch for display-only or pending models, so their icon keeps its
                // previous image and description; it is hidden by the visibility call above.
                when {
                    // In reorder mode the icon becomes a drag handle, and both controls get
                    // descriptions built from the channel's display name.
                    autohostListItemViewModel is AutohostChannelToReorder -> {
                        actionIcon.setImageResource(ResourcesR.drawable.ic_drag_handle)
                        actionIcon.contentDescription = context.getString(
                            StringsR.string.hosting_list_channel_to_reorder,
                            autohostListItemViewModel.channel.displayName
                        )
                        reorderCloseButton.contentDescription = context.getString(
                            StringsR.string.hosting_list_channel_to_remove,
                            autohostListItemViewModel.channel.displayName
                        )
                    }
                    autohostListItemViewModel is AutohostChannelAdded -> {
                        actionIcon.setImageResource(ResourcesR.drawable.ic_check)
                        actionIcon.contentDescription = context.getString(
                            StringsR.string.hosting_list_added_channel,
                            autohostListItemViewModel.channel.displayName
                        )
                    }
                    autohostListItemViewModel is AutohostChannelToAdd -> {
                        actionIcon.setImageResource(ResourcesR.drawable.ic_plus)
                        actionIcon.contentDescription = context.getString(
                            StringsR.string.hosting_list_channel_to_add,
                            autohostListItemViewModel.channel.displayName
                        )
                    }
                }
            }
        }

        /**
         * Any subtype not listed here throws, so a new AutohostItemViewModel subtype needs a
         * branch here and in the binding code above.
         */
        private fun isActionIconVisible(model: AutohostItemViewModel): Boolean {
            return when {
                model is AutohostChannelToReorder -> true
                model is AutohostChannelToAdd -> true
                model is AutohostChannelAdded -> true
                model is AutohostChannelToDisplay -> false
                model is AutohostChannelStatePending -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The listeners are created here rather than on each bind, so they read the bound item
         * when a click happens.
         */
        init {
            // Handle when the button is clicked for adding a channel to the hosting list
            actionIcon.setOnClickListener {
                (bindingDataItem as? AutohostListRecyclerItem)?.let {
                    // The icon is also visible for reorder and added models, but clicks on it push
                    // an event only for a channel still to add.
                    if (it.model is AutohostChannelToAdd) {
                        it.eventDispatcher.pushEvent(AutohostListItemEvent.HostedChannelAdded(it.model.channel))
                    }
                }
            }

            // Handle when the button to delete a channel from the hosting list is clicked
            reorderCloseButton.setOnClickListener {
                // The adapter position is read once and used twice: to find the item and inside
                // the removal event, so the receiver knows which row to drop.
                val position = bindingAdapterPosition
                getBindingDataItem<AutohostListRecyclerItem>(position)?.let {
                    // The close button is visible only in reorder mode, and this check ignores
                    // clicks on any other model.
                    if (it.model is AutohostChannelToReorder) {
                        it.eventDispatcher.pushEvent(
                            AutohostListItemEvent.HostedChannelRemoved(
                                position,
                                it.model.channel
                            )
                        )
                    }
                }
            }
        }
    }
}
