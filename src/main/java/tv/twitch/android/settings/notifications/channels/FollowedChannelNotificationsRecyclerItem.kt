/*
 * Shows one followed channel as a list row with its image, name and a notification switch, and
 * reports each flip of the switch. The adapter inflates the layout, builds a view holder through
 * the generator, and then calls bindToViewHolder to fill that holder from the model. A flip writes
 * the new state back into the model and pushes a ChannelToggled event to the shared event
 * dispatcher.
 */
package tv.twitch.android.settings.notifications.channels

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.settings.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class FollowedChannelNotificationsRecyclerItem(
    fragmentActivity: FragmentActivity,
    channel: FollowedUserModel,
    private val eventDispatcher: EventDispatcher<ChannelNotificationSettingsListEvent>
) : ModelRecyclerAdapterItem<FollowedUserModel>(fragmentActivity, channel) {

    override fun getViewHolderResId(): Int =
        R.layout.followed_channel_notification_item

    override fun newViewHolderGenerator() = ViewHolderGenerator { view ->
        FollowedChannelViewHolder(view)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? FollowedChannelViewHolder)?.let { followedChannelViewHolder ->
            followedChannelViewHolder.thumbnail.setImageURL(
                model.profileImageUrl
            )
            followedChannelViewHolder.channel.text = model.displayName
            followedChannelViewHolder.toggle.apply {
                // Recycled holders still carry the listener of the row they showed before, so
                // setting isChecked first would fire it, changing the wrong model and sending a
                // false event.
                setOnCheckedChangeListener(null)
                isChecked = model.notificationsEnabled
                setOnCheckedChangeListener { _, isChecked ->
                    model.notificationsEnabled = isChecked
                    eventDispatcher.pushEvent(ChannelNotificationSettingsListEvent.ChannelToggled(model, isChecked))
                }
            }
        }
    }

    /**
     * Each view is looked up once when the holder is made, and every later bind reuses it.
     */
    class FollowedChannelViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val thumbnail: NetworkImageWidget = view.findViewById(R.id.thumbnail)
        val channel: TextView = view.findViewById(R.id.channel_name)
        val toggle: SwitchCompat = view.findViewById(R.id.toggle)
    }
}
