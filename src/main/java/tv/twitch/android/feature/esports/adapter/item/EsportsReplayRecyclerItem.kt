/*
 * Binds a replay model into one recycler row and turns taps on that row into events. The adapter
 * inflates the layout named by getViewHolderResId and builds a ViewHolder from it through
 * newViewHolderGenerator. bindToViewHolder then fills the cached views and attaches a click
 * listener that pushes an OnReplayClicked event to the shared dispatcher. It also asks the
 * resume-watching fetcher how far the user got and shows that as a progress bar. The item also
 * acts as a VerticalTrackingInfoProvider by passing those calls to the injected provider.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

/**
 * An item that can be used in any adapter that shows a twitch replay in esports format.
 */
class EsportsReplayRecyclerItem(
    context: Context,
    model: EsportsReplayViewModel,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val trackingInfoProvider: VerticalTrackingInfoProvider,
    private val theatrePlayableProvider: TheatrePlayableProvider,
    private val eventDispatcher: EventDispatcher<Event>,
) : ModelRecyclerAdapterItem<EsportsReplayViewModel>(context, model),
    VerticalTrackingInfoProvider by trackingInfoProvider {

    /**
     * The hierarchy is sealed, so a when over Event can be exhaustive; OnReplayClicked is its only
     * case so far.
     */
    sealed class Event {
        /**
         * Carries the thumbnail as a transition view and both providers, so the receiver can open
         * the replay without looking up the row again.
         */
        data class OnReplayClicked(
            val replayModel: VerticalShelfContentNode.Replay,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : Event()
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    class ViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val thumbnail: AspectRatioMaintainingNetworkImageWidget =
            root.findViewById(R.id.stream_preview)
        val replayDurationText: TextView = root.findViewById(R.id.vod_length)
        val progressBar: ProgressBar = root.findViewById(R.id.vod_progress_watched)
        val profileIcon: NetworkImageWidget = root.findViewById(R.id.esports_replay_profile_icon)
        val displayName: TextView = root.findViewById(R.id.esports_replay_channel_name)
        val replayTitle: TextView = root.findViewById(R.id.replay_title)
        val replaySubtitle: TextView = root.findViewById(R.id.replay_subtitle)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is left unbound.
        if (viewHolder is ViewHolder) {
            val vodModel = model.replayNode.vodModel

            viewHolder.thumbnail.setImageURL(vodModel.thumbnailUrl)
            viewHolder.replayDurationText.text =
                DateUtil.convertSecondsToHMS(vodModel.length)
            viewHolder.profileIcon.setImageURL(vodModel.channel?.logo)
            viewHolder.displayName.text = vodModel.displayName
            viewHolder.replayTitle.text = vodModel.title
            viewHolder.replaySubtitle.text = model.subtitle

            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // item's click target. adapterPosition is read when the tap happens, not at bind time.
            viewHolder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(
                    Event.OnReplayClicked(
                        model.replayNode,
                        viewHolder.adapterPosition,
                        viewHolder.thumbnail,
                        trackingInfoProvider,
                        theatrePlayableProvider
                    )
                )
            }

            /**
             * If the user has watched some part of this VOD, display the progress watched
             */
            val positionInSeconds = resumeWatchingFetcher.getLastWatchedPositionInSecondsForVod(vodModel)
            // let returns non-null, so the run branch handles only a null or non-positive
            // position. For example, 0 gives INVISIBLE, while 600 against a length of 1800 fills a
            // third of the bar.
            positionInSeconds?.takeUnless { it <= 0 }?.let {
                // Position and length share the bar's scale, so both must be in the same unit.
                viewHolder.progressBar.max = vodModel.length
                viewHolder.progressBar.progress = it
                viewHolder.progressBar.visibility = View.VISIBLE
            } ?: run {
                // Hiding must be explicit, because a recycled holder may still show the bar from
                // an earlier item. INVISIBLE keeps the bar's space, so rows keep the same height.
                viewHolder.progressBar.visibility = View.INVISIBLE
            }
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    /**
     * This layout must contain every ID that ViewHolder looks up, or findViewById fails when the
     * holder is built.
     */
    override fun getViewHolderResId(): Int {
        return R.layout.esports_replay_recycler_item
    }

}
