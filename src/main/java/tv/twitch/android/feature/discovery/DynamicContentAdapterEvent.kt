/*
 * Defines the closed set of events that dynamic content list items raise. Because the class is
 * sealed, an exhaustive when must handle all seven cases. Four of the cases carry
 * DynamicContentTrackingInfo for analytics alongside the clicked model.
 */
package tv.twitch.android.feature.discovery

import android.view.View
import tv.twitch.android.models.DynamicContentTrackingInfo
import tv.twitch.android.models.Playable
import tv.twitch.android.models.VerticalSelectorModel
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.models.tags.Tag

sealed class DynamicContentAdapterEvent {
    /**
     * transitionView is nullable, so a playable click can arrive without a view to animate from.
     */
    data class PlayableContentClicked(
        val trackingInfo: DynamicContentTrackingInfo,
        val theatreItem: Playable,
        val transitionView: View?,
        val position: Int,
        val displayedTags: List<Tag>,
    ) : DynamicContentAdapterEvent()

    data class GameClicked(
        val trackingInfo: DynamicContentTrackingInfo,
        val gameModel: GameModelBase,
    ) : DynamicContentAdapterEvent()

    data class ChannelAvatarClicked(
        val trackingInfo: DynamicContentTrackingInfo,
        val channelName: String,
    ) : DynamicContentAdapterEvent()

    data class TagClicked(
        val trackingInfo: DynamicContentTrackingInfo,
        val contentType: FilterableContentType,
        val tag: Tag,
    ) : DynamicContentAdapterEvent()

    /**
     * This case is a singleton object because the click carries no data.
     */
    object ClipfinitySummaryClicked : DynamicContentAdapterEvent()

    data class BrowseVerticalClicked(
        val verticalSelectorModel: VerticalSelectorModel,
    ) : DynamicContentAdapterEvent()

    data class MoreOptionsBottomSheetRequested(
        val recommendation: RecommendationInfo,
    ) : DynamicContentAdapterEvent()
}
