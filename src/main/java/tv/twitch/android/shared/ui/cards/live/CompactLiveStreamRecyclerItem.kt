/*
 * Binds one stream model into a compact card row of a RecyclerView list: a view holder looks up
 * the row's child views once, and bindToViewHolder fills them from the model and wires click
 * handlers. Hosted streams get a hosting title and indicator. Other streams pick a rerun or live
 * indicator from their stream type. Clicks on the row, the channel info area, the more-options
 * button and each tag are forwarded to the optional listeners, along with a provider that wraps
 * the model with no tracking info.
 */
package tv.twitch.android.shared.ui.cards.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ChannelIdProvider
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.getHostingTitle
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

class CompactLiveStreamRecyclerItem(context: Context, model: StreamModelBase, private val listener: StreamClickedListener?, private val moreOptionsListener: CompactStreamMoreOptionsClickListener? = null)
    : ModelRecyclerAdapterItem<StreamModelBase>(context, model), ChannelIdProvider {

    /**
     * Holds the row's child views, looked up once when the holder is created, so binding a
     * recycled row does no view searches.
     */
    class CompactLiveStreamItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val channelTitle: TextView = view.findViewById(R.id.channel_title)
        val gameTitle: TextView = view.findViewById(R.id.game_title)
        val broadcastTitle: TextView = view.findViewById(R.id.broadcast_title)
        val avatar: NetworkImageWidget = view.findViewById(R.id.channel_avatar)
        val streamPreview: NetworkImageWidget = view.findViewById(R.id.stream_preview)
        val viewerCount: TextView = view.findViewById(R.id.channel_viewer_count)
        val liveIndicator: View = view.findViewById(R.id.live_indicator)
        val channelInfoLayout: View = view.findViewById(R.id.channel_info_layout)
        private val tagsContainer: ViewGroup = view.findViewById(R.id.tags_container)
        val tagsVd = TagRowViewDelegate(itemView.context, tagsContainer)
        val moreOptionsButton: ImageView = view.findViewById(R.id.more_options)
    }

    override fun getViewHolderResId() = R.layout.compact_stream_item

    override val channelId: Int = model.channelId

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view -> CompactLiveStreamItemViewHolder(view) }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is left untouched, so this item binds only rows created by its own
        // generator.
        if (viewHolder !is CompactLiveStreamItemViewHolder) {
            return
        }

        // Listener callbacks receive this wrapper, which always reports null tracking info.
        val streamTrackingProvider = object : StreamAndTrackingInfoProvider {
            override val trackingInfo: ItemImpressionTrackingInfo? = null
            override val streamModel: StreamModelBase = model
        }

        // A hosted model takes this branch whatever its stream type, so it never gets the rerun or
        // live indicator.
        if (model is HostedStreamModel) {
            viewHolder.channelTitle.text = (model as HostedStreamModel).getHostingTitle(context)
            viewHolder.liveIndicator.setBackgroundResource(CoreR.drawable.hosted_indicator)
        } else {
            viewHolder.channelTitle.text = model.channelDisplayName
            // RERUN gets the rerun indicator, and every other stream type gets the live indicator.
            when(model.streamType) {
                StreamType.RERUN -> viewHolder.liveIndicator.setBackgroundResource(CoreR.drawable.rerun_indicator)
                else -> viewHolder.liveIndicator.setBackgroundResource(CoreR.drawable.live_indicator)
            }
        }
        viewHolder.broadcastTitle.text = model.broadcastTitle
        viewHolder.gameTitle.text = model.gameDisplayName
        viewHolder.streamPreview.setImageURL(model.previewImageURL, true, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL)
        // Visibility is set in both branches because a recycled holder may still show the state
        // from its previous model.
        if (model.channelLogoURL == null) {
            viewHolder.avatar.visibility = View.GONE
        } else {
            viewHolder.avatar.visibility = View.VISIBLE
            viewHolder.avatar.setImageURL(model.channelLogoURL)
        }
        // The viewer count is widened to Long for the abbreviation call.
        viewHolder.viewerCount.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(model.viewerCount.toLong())
        // The position is read once at bind time, so the row, channel and tag clicks report it as
        // of the last bind.
        val adapterPosition = viewHolder.adapterPosition
        viewHolder.itemView.setOnClickListener { listener?.onStreamClicked(streamTrackingProvider, adapterPosition, viewHolder.streamPreview, viewHolder.tagsVd.tags) }
        // Only a StreamModel supplies its channel; any other model type passes null.
        viewHolder.channelInfoLayout.setOnClickListener { listener?.onChannelAvatarClicked(streamTrackingProvider, (model as? StreamModel)?.channel, adapterPosition) }

        // The button is shown only when a more-options listener was given; its click reads the
        // holder's position at click time.
        if (moreOptionsListener != null) {
            viewHolder.moreOptionsButton.visibility = View.VISIBLE
            viewHolder.moreOptionsButton.setOnClickListener { moreOptionsListener.onMoreOptionsClicked(model, viewHolder.adapterPosition) }
        } else {
            viewHolder.moreOptionsButton.visibility = View.GONE
        }

        // Each tag click passes the clicked tag to the listener along with the bind-time position.
        viewHolder.tagsVd.bindTags(model.tags) { listener?.onTagClicked(streamTrackingProvider, it, adapterPosition) }
    }
}
