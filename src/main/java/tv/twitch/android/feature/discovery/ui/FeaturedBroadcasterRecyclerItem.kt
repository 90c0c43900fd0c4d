/*
 * Binds a channel model to a featured-broadcaster row: the holder finds the logo, name and game
 * views in featured_broadcaster_item, bindToViewHolder fills them from the model, and a tap on the
 * logo goes to a listener supplied by the caller.
 */
package tv.twitch.android.feature.discovery.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.discovery.R
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * Views to represent broadcasters that will display in the Featured Channels section of Discover
 */
class FeaturedBroadcasterRecyclerItem(
    context: Context,
    model: ChannelModel,
    private val broadcasterClickedListener: BroadcasterClickedListener
) : ModelRecyclerAdapterItem<ChannelModel>(context, model) {

    /**
     * Receives the channel name and the holder's adapter position when a logo is tapped.
     */
    interface BroadcasterClickedListener {
        fun onChannelAvatarClicked(channelName: String, position: Int)
    }

    /**
     * The fields are non-null, so the layout must contain all three ids.
     */
    private class FeaturedBroadcasterViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val broadcasterLogo: NetworkImageWidget = view.findViewById(R.id.broadcaster_icon)
        val broadcasterDisplayName: TextView = view.findViewById(R.id.broadcaster_display_name)
        val broadcasterGameTitle: TextView = view.findViewById(R.id.broadcaster_game_title)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of another type is ignored: the safe cast gives null and nothing is bound.
        val discoverHeaderViewHolder = viewHolder as? FeaturedBroadcasterViewHolder
        discoverHeaderViewHolder?.apply {
            broadcasterLogo.setImageURL(model.logo)
            broadcasterDisplayName.text = model.internationalDisplayName(context)
            broadcasterGameTitle.text = model.game
            // adapterPosition is read when the click happens, not at bind time, so the listener
            // gets the holder's position at that moment.
            broadcasterLogo.setOnClickListener {
                broadcasterClickedListener.onChannelAvatarClicked(
                    model.name,
                    adapterPosition
                )
            }
        }
    }

    override fun getViewHolderResId() = R.layout.featured_broadcaster_item
    /**
     * Creates the holder type that bindToViewHolder expects.
     */
    override fun newViewHolderGenerator() = ViewHolderGenerator { FeaturedBroadcasterViewHolder(it) }
}
