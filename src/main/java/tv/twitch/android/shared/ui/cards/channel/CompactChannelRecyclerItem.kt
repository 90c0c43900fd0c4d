/*
 * Binds an offline channel model to a compact list row that shows the display name and avatar.
 * When there are new videos, the row also shows a pluralized count and an indicator. The adapter
 * builds the holder through getViewHolderResId and newViewHolderGenerator, and bindToViewHolder
 * fills it. A click passes the model, its position and a new-videos flag to the optional listener.
 */
package tv.twitch.android.shared.ui.cards.channel

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.models.base.OfflineChannelModelBase
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class CompactChannelRecyclerItem(activity: FragmentActivity, model: OfflineChannelModelBase,
                                 private val listener: OfflineChannelClickedListener?)
    : ModelRecyclerAdapterItem<OfflineChannelModelBase>(activity, model) {

    class CompactChannelItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val channelTitle: TextView = view.findViewById(R.id.channel_title)
        val subText: TextView = view.findViewById(R.id.channel_subtext)
        val avatar: NetworkImageWidget = view.findViewById(R.id.channel_avatar)
        val newVideosIndicator: View = view.findViewById(R.id.new_videos_indicator)

    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is ignored silently, and the row stays unbound.
        if (viewHolder !is CompactChannelItemViewHolder) {
            return
        }

        viewHolder.channelTitle.text = DisplayNameFormatter.internationalizedDisplayName(ApplicationContext.instance.context
                , model.displayName, model.name)
        viewHolder.avatar.setImageURL(model.profileImageUrl)
        // A null count is treated as zero, which hides both the subtext and the indicator.
        val newVideosCount = model.newVideoCount ?: 0
        if (newVideosCount > 0) {
            viewHolder.subText.visibility = View.VISIBLE
            // The count is passed twice, once to choose the plural form and once as the format
            // argument, so 1 and 3 can pick different forms, each filled with its number.
            viewHolder.subText.text = context.resources.getQuantityString(StringsR.plurals.new_videos_count,
                    newVideosCount, newVideosCount)

            viewHolder.newVideosIndicator.visibility = View.VISIBLE
        } else {
            viewHolder.subText.visibility = View.GONE
            viewHolder.newVideosIndicator.visibility = View.GONE
        }

        // The position is read at bind time and captured, so a click reports it even if the row
        // has moved since without a rebind.
        val adapterPosition = viewHolder.adapterPosition
        viewHolder.itemView.setOnClickListener {
            // The flag is true only for followed-user models with at least one new video.
            listener?.onChannelClicked(model, adapterPosition,
                    model is FollowedUserModel && newVideosCount > 0)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.compact_followed_channel_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { CompactChannelItemViewHolder(it) }
    }
}
