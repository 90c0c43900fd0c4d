/*
 * Turns vertical shelf content into sections of a shared section adapter and turns card clicks
 * from those sections into one stream of CardEvent values. A caller passes each shelf to
 * bindVerticalShelfContent, which keeps only the nodes that match the shelf type and asks
 * EsportsAdapterBinderHelper to add a profile, replay or live-stream section. The helper owns both
 * the adapter and the three per-card event dispatchers, so adapter, isHeaderDelegate and
 * eventDispatcher all read state held by that one helper instance. Clicks come back as
 * helper-specific events that eventDispatcher rewraps into CardEvent subtypes.
 */
package tv.twitch.android.feature.esports.adapter

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamRecyclerItemEvent
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsProfileRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsReplayRecyclerItem
import tv.twitch.android.feature.esports.common.EsportsTextTokenHelper
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

/**
 * The activity is used only to resolve spacing dimensions, and the text token helper only to build
 * live-stream names and subtitles.
 */
class EsportsContentListAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinderHelper: EsportsAdapterBinderHelper,
    private val esportsTextTokenHelper: EsportsTextTokenHelper
) {

    /**
     * Single event type for all card interactions, so a subscriber needs to handle just one sealed
     * hierarchy instead of three helper event types.
     */
    sealed class CardEvent {
        /**
         * Carries the same values as the helper's live-stream click event, including the optional
         * view used for a shared transition.
         */
        data class OnLiveStreamClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : CardEvent()

        /**
         * Adds the feedback info provider, which the other live-stream events do not carry.
         */
        data class OnLiveStreamMoreOptionsClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider
        ) : CardEvent()

        /**
         * Has no adapter position, unlike the other click events.
         */
        data class OnLiveStreamProfileClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : CardEvent()

        /**
         * Has no transition view, unlike the live-stream and replay click events.
         */
        data class OnProfileClicked(
            val profileModel: VerticalShelfContentNode.Profile,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : CardEvent()

        /**
         * Like OnLiveStreamClicked but holds the raw replay node instead of a view model.
         */
        data class OnReplayClicked(
            val replayModel: VerticalShelfContentNode.Replay,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : CardEvent()
    }

    /**
     * A getter, so each read builds a new merged Flowable over the helper's three observers;
     * events from the sources interleave in arrival order. Each map copies the helper event field
     * for field into the matching CardEvent subtype.
     */
    val eventDispatcher: Flowable<CardEvent>
        get() = Flowable.merge(
            listOf(
                adapterBinderHelper.liveEventDispatcher.eventObserver().map { event ->
                    when (event) {
                        is EsportsLiveStreamRecyclerItemEvent.OnLiveStreamClicked ->
                            CardEvent.OnLiveStreamClicked(
                                event.viewModel,
                                event.adapterPosition,
                                event.transitionView,
                                event.trackingInfoProvider,
                                event.theatrePlayableProvider
                            )
                        is EsportsLiveStreamRecyclerItemEvent.OnLiveStreamMoreOptionsClicked ->
                            CardEvent.OnLiveStreamMoreOptionsClicked(
                                event.viewModel,
                                event.adapterPosition,
                                event.trackingInfoProvider, event.recommendationFeedbackInfoProvider
                            )
                        is EsportsLiveStreamRecyclerItemEvent.OnLiveStreamProfileClicked ->
                            CardEvent.OnLiveStreamProfileClicked(event.viewModel, event.trackingInfoProvider)
                    }
                },
                adapterBinderHelper.profileEventDispatcher.eventObserver().map { event ->
                    when (event) {
                        is EsportsProfileRecyclerItem.Event.OnProfileClicked ->
                            CardEvent.OnProfileClicked(
                                event.profileModel,
                                event.adapterPosition,
                                event.trackingInfoProvider,
                                event.theatrePlayableProvider
                            )
                    }
                },
                adapterBinderHelper.replayEventDispatcher.eventObserver().map { event ->
                    when (event) {
                        is EsportsReplayRecyclerItem.Event.OnReplayClicked ->
                            CardEvent.OnReplayClicked(
                                event.replayModel,
                                event.adapterPosition,
                                event.transitionView,
                                event.trackingInfoProvider,
                                event.theatrePlayableProvider
                            )
                    }
                }
            )
        )

    /**
     * Returns the helper's adapter, so sections added by the bind methods show up here.
     */
    val adapter: TwitchSectionAdapter
        get() = adapterBinderHelper.adapter

    /**
     * Also taken from the helper, matching the sections it built.
     */
    val isHeaderDelegate: IsHeaderDelegate
        get() = adapterBinderHelper.headerDelegate

    /**
     * Adds at most one section per call, and adds nothing when no node matches the shelf type. For
     * example, a Replays shelf holding two Replay nodes and one LiveStream node binds a section of
     * just the two replays, while a Streams shelf with only Profile nodes adds nothing.
     */
    fun bindVerticalShelfContent(verticalShelfContent: VerticalShelfContent) {
        // Any shelf type other than the three handled throws IllegalArgumentException instead of
        // being ignored.
        when (verticalShelfContent.shelfType) {
            ShelfType.Profiles ->
                verticalShelfContent.contentList.filterIsInstance(VerticalShelfContentNode.Profile::class.java)
                    .takeIf { it.isNotEmpty() }?.let { bindProfiles(it) }
            ShelfType.Replays ->
                verticalShelfContent.contentList.filterIsInstance(VerticalShelfContentNode.Replay::class.java)
                    .takeIf { it.isNotEmpty() }?.let { bindReplays(it) }
            ShelfType.Streams ->
                verticalShelfContent.contentList.filterIsInstance(VerticalShelfContentNode.LiveStream::class.java)
                    .takeIf { it.isNotEmpty() }?.let { bindLiveStreams(it) }
            else -> throw IllegalArgumentException("Unsupported ShelfType")
        }
    }

    /**
     * The position is counted across all sections of the adapter, not within one section; the
     * returned ItemRemoved comes straight from the adapter.
     */
    fun removeRecommendedItemAtAbsolutePosition(absPosition: Int): ItemRemoved {
        return adapter.removeItemFromSectionWithAbsPos(absPosition)
    }

    private fun bindReplays(items: List<VerticalShelfContentNode.Replay>) {
        adapterBinderHelper.createAndAddReplaysSection(
            items,
            SpanCountStrategy.default
        )
    }

    /**
     * Wraps each live-stream node in a view model, marking every one as featured and precomputing
     * its display name and subtitle text.
     */
    private fun bindLiveStreams(items: List<VerticalShelfContentNode.LiveStream>) {
        // Single default margin, used only for the top inset.
        val verticalSpacing = activity.resources.getDimensionPixelSize(R.dimen.default_margin)
        // Double default margin, used for the left, right and bottom insets of the Rect below
        // (Rect takes left, top, right, bottom).
        val horizontalSpacing = activity.resources.getDimensionPixelSize(R.dimen.default_margin_double)
        adapterBinderHelper.createAndAddLiveStreamSection(
            items.map {
                // The stream model base feeds both the card's stream view model and the
                // display-name text; the subtitle is built from the whole node.
                EsportsLiveStreamViewModel(
                    streamRecyclerItemViewModel = StreamRecyclerItemViewModel(it.streamModelBase),
                    liveStream = it,
                    isFeatured = true,
                    channelName = esportsTextTokenHelper.createDisplayNameText(it.streamModelBase),
                    subtitle = esportsTextTokenHelper.createSubtitleText(it)
                )
            },
            Rect(
                horizontalSpacing,
                verticalSpacing,
                horizontalSpacing,
                horizontalSpacing
            ),
            SpanCountStrategy.default
        )
    }

    /**
     * Replays and profiles pass nodes through unchanged with the default span strategy and no
     * spacing Rect, unlike live streams.
     */
    private fun bindProfiles(items: List<VerticalShelfContentNode.Profile>) {
        adapterBinderHelper.createAndAddProfileSection(
            items,
            SpanCountStrategy.default
        )
    }

    /**
     * Notifies a change across the whole data set, so every bound row is rebound, not only its
     * thumbnail.
     */
    fun refreshThumbnails() {
        adapter.notifyDataSetChanged()
    }
}
