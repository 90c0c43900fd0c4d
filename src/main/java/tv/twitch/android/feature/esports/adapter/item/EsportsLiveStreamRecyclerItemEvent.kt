/*
 * Defines the events an esports live-stream card can emit. Each event carries the card's view
 * model plus the providers a handler needs for tracking and playback, so the receiver of the
 * event, not the card, decides what a tap does.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.view.View
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

sealed class EsportsLiveStreamRecyclerItemEvent {
    data class OnLiveStreamMoreOptionsClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider
    ) : EsportsLiveStreamRecyclerItemEvent()

    /**
     * transitionView is nullable, so a handler must cope with there being no shared view to
     * animate from.
     */
    data class OnLiveStreamClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
    ) : EsportsLiveStreamRecyclerItemEvent()

    data class OnLiveStreamProfileClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val trackingInfoProvider: VerticalTrackingInfoProvider
    ) : EsportsLiveStreamRecyclerItemEvent()
}
