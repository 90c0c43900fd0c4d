/*
 * Turns multistream tracking events into analytics calls: observeEvents subscribes to the event
 * stream and, for each event, picks one private helper by event type, which builds a string-keyed
 * property map and sends it with a fixed event name to the AnalyticsTracker. Stream selector
 * events report a channel and its position, viewer actions report the parent channel plus an
 * action string, and banner events report the stream's channel. The returned Disposable holds the
 * subscription, so the caller must dispose it to stop tracking.
 */
package tv.twitch.android.feature.theatre.multi

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tv.twitch.android.models.multistream.MultiStreamSelectable
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.ClickBanner
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.DismissBanner
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.Exit
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.ExpandVideo
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.ShowChat
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.StreamSelector
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.StreamSelectorImpression
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.StreamSelectorSelection
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents.ViewBanner
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver
import tv.twitch.android.util.safeSubscribe

class MultiViewTracker(private val tracker: AnalyticsTracker) : MultiStreamTrackingObserver {

    override fun observeEvents(observable: Observable<MultiStreamTrackingEvents>): Disposable =
            observable.safeSubscribe {
                // ExpandVideo is recorded as the hide_chat action and ShowChat as show_chat;
                // banner events with a null streamModel send nothing, and event types not listed
                // fall to the empty else branch and are ignored.
                when (it) {
                    is StreamSelectorImpression -> trackMultiviewStreamDirectoryImpression(item = it.item, position = it.position)
                    is StreamSelectorSelection -> trackMultiviewStreamDirectorySelection(item = it.item, position = it.position)
                    is ExpandVideo -> trackMultiviewViewerAction(
                            parentChannel = it.parentChannel.name,
                            parentChannelId = it.parentChannel.id,
                            action = "hide_chat"
                    )
                    is ShowChat -> trackMultiviewViewerAction(
                            parentChannel = it.parentChannel.name,
                            parentChannelId = it.parentChannel.id,
                            action = "show_chat"
                    )
                    is StreamSelector -> trackMultiviewViewerAction(
                            parentChannel = it.parentChannel.name,
                            parentChannelId = it.parentChannel.id,
                            action = "channel_selector"
                    )
                    is Exit -> trackMultiviewViewerAction(
                            parentChannel = it.parentChannel.name,
                            parentChannelId = it.parentChannel.id,
                            action = "exit"
                    )
                    is ViewBanner -> it.streamModel?.let { trackMultiviewMobileBannerImpression(it) }
                    is DismissBanner -> it.streamModel?.let { trackMultiviewMobileBannerAction(it, "dismiss") }
                    is ClickBanner -> it.streamModel?.let { trackMultiviewMobileBannerAction(it, "click") }
                    else -> {}
                }
            }

    /**
     * position goes out as selection_order, and the channel name and id come from the selectable's
     * streamModel, so a selection at position 2 of channel id 123 sends selection_order 2 and
     * channel_id 123.
     */
    private fun trackMultiviewStreamDirectorySelection(item: MultiStreamSelectable, position: Int) {
        val streamModel = item.streamModel
        tracker.trackEvent("multiview_stream_directory_selection", hashMapOf<String, Any>(
                "selection_order" to position,
                "channel" to streamModel.channelName,
                "channel_id" to streamModel.channelId
        ))
    }

    /**
     * Same properties as a selection under the impression event name, so both events can be
     * matched by channel and selection_order.
     */
    private fun trackMultiviewStreamDirectoryImpression(item: MultiStreamSelectable, position: Int) {
        val streamModel = item.streamModel
        tracker.trackEvent("multiview_stream_directory_impression", hashMapOf<String, Any>(
                "selection_order" to position,
                "channel" to streamModel.channelName,
                "channel_id" to streamModel.channelId
        ))
    }

    /**
     * parent_channel_id is sent as an Int alongside the channel name and the action string chosen
     * in observeEvents.
     */
    private fun trackMultiviewViewerAction(parentChannel: String, parentChannelId: Int, action: String) {
        tracker.trackEvent("multiview_viewer_action", hashMapOf<String, Any>(
                "action" to action,
                "parent_channel" to parentChannel,
                "parent_channel_id" to parentChannelId
        ))
    }

    /**
     * Banner events read the id and display name from streamModel.channel, not the channelName and
     * channelId used by the stream selector events.
     */
    private fun trackMultiviewMobileBannerAction(streamModel: StreamModel, action: String) {
        tracker.trackEvent("multiview_banner_action", hashMapOf<String, Any>(
                "channel_id" to streamModel.channel.id,
                "channel" to streamModel.channel.displayName,
                "action" to action
        ))
    }

    /**
     * Like the banner action event but with no action property.
     */
    private fun trackMultiviewMobileBannerImpression(streamModel: StreamModel) {
        tracker.trackEvent("multiview_banner_impression", hashMapOf<String, Any>(
                "channel_id" to streamModel.channel.id,
                "channel" to streamModel.channel.displayName
        ))
    }

   companion object
}
