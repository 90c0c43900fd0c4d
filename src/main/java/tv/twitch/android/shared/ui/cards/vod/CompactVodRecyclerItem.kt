/*
 * Binds a compact video card for one VodModelBase: the item supplies the compact_vod_item layout
 * and a generator for CompactVodItemViewHolder, and bindToViewHolder fills that holder's text,
 * images, resume progress and tags. The holder looks up its child views once, so binding only sets
 * values. Card, channel-area and tag clicks all go to the one VodClickedListener, and the
 * resume-watching fetcher is asked for the saved position on every bind.
 */
package tv.twitch.android.shared.ui.cards.vod

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.cards.getRelativeDate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class CompactVodRecyclerItem(context: Context, model: VodModelBase, private val listener: VodClickedListener, private val showResumeWatchingProgress: Boolean, private val resumeWatchingFetcher: IResumeWatchingFetcher) : ModelRecyclerAdapterItem<VodModelBase>(context, model) {

    /**
     * Caches view lookups so recycled rows skip findViewById on each bind; the tag row delegate is
     * built on the tags container at the same time.
     */
    class CompactVodItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val channelTitle: TextView = view.findViewById(R.id.channel_title)
        val timeGameSubtitle: TextView = view.findViewById(R.id.time_game_subtitle)
        val broadcastTitle: TextView = view.findViewById(R.id.broadcast_title)
        val avatar: NetworkImageWidget = view.findViewById(R.id.channel_avatar)
        val streamPreview: NetworkImageWidget = view.findViewById(R.id.stream_preview)
        val length: TextView = view.findViewById(R.id.vod_length)
        val channelInfoLayout: View = view.findViewById(R.id.channel_info_layout)
        val progressWatchedSeekBar: ProgressBar = view.findViewById(R.id.vod_progress_watched)
        private val tagsContainer: ViewGroup = view.findViewById(R.id.tags_container)
        val tagsVd: TagRowViewDelegate = TagRowViewDelegate(itemView.context, tagsContainer)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.compact_vod_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view: View -> CompactVodItemViewHolder(view) }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is left untouched, so nothing is bound.
        if (viewHolder !is CompactVodItemViewHolder) {
            return
        }
        viewHolder.channelTitle.text = model.displayName
        viewHolder.broadcastTitle.text = model.title
        viewHolder.timeGameSubtitle.text = context.getString(
            StringsR.string.vod_time_game_subtitle,
            model.getRelativeDate(context),
            model.gameDisplayName)
        // model.length is in seconds and is shown as hours, minutes and seconds.
        viewHolder.length.text = DateUtil.convertSecondsToHMS(model.length)
        viewHolder.streamPreview.setImageURL(model.thumbnailUrl, true, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL)
        val logoUrl = model.channel?.logo
        if (logoUrl == null) {
            // Both branches set visibility because holders are recycled; a holder that last showed
            // an avatar would otherwise keep it for a channel with no logo.
            viewHolder.avatar.visibility = View.GONE
        } else {
            viewHolder.avatar.visibility = View.VISIBLE
            viewHolder.avatar.setImageURL(logoUrl)
        }
        // The position is read once here and captured by the click lambda, so a click reports the
        // position as of this bind.
        val position = viewHolder.getAdapterPosition()
        viewHolder.itemView.setOnClickListener {
            // Tags are read from the row delegate when the click happens, after the bind below has
            // filled them, and only CuratedTag entries are passed on.
            listener.onVodClicked(model, position, viewHolder.streamPreview, viewHolder.tagsVd.tags.filterIsInstance<CuratedTag>())
        }
        viewHolder.channelInfoLayout.setOnClickListener {
            val channelName = model.channelName
            if (channelName != null) {
                listener.onChannelAvatarClicked(channelName, model.channel)
            }
        }

        // resume watching progress bar
        if (model is VodModel) {
            // The local copy gives typed access to the VodModel members, since the inherited model
            // property cannot be smart-cast by the is check.
            val model = model as VodModel
            // A missing saved position counts as 0, which hides the bar.
            val lastWatchedPosition = resumeWatchingFetcher.getLastWatchedPositionInSecondsForVod(model) ?: 0
            if (showResumeWatchingProgress && lastWatchedPosition > 0) {
                // Both ends are in seconds: a 3600 second video watched to 900 gets max 3600 and
                // progress 900, filling a quarter of the bar.
                viewHolder.progressWatchedSeekBar.max = model.length
                viewHolder.progressWatchedSeekBar.progress = lastWatchedPosition
                viewHolder.progressWatchedSeekBar.visibility = View.VISIBLE
            } else {
                // Hidden explicitly so a recycled holder does not keep a bar from an earlier
                // video.
                viewHolder.progressWatchedSeekBar.visibility = View.GONE
            }
        } else {
            viewHolder.progressWatchedSeekBar.visibility = View.GONE
        }

        // tags related metadata
        viewHolder.tagsVd.bind(model.tags) {
            listener.onTagClicked(it)
        }
    }

}
