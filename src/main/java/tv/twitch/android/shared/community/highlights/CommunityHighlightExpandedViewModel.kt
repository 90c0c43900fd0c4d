/*
 * A highlight model that copies id, event type, banner delegate and pill from a wrapped model. It
 * adds an expanded view delegate and the placement used when binding a row.
 */
package tv.twitch.android.shared.community.highlights

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

data class CommunityHighlightExpandedViewModel(
    val viewModel: CommunityHighlightViewModel,
    val expandedViewDelegate: BaseViewDelegate,
    val placement: CommunityHighlightExpandedPlacement
) : CommunityHighlightViewModel(
    highlightId = viewModel.highlightId,
    eventType = viewModel.eventType,
    bannerViewDelegate = viewModel.bannerViewDelegate,
    pillViewModel = viewModel.pillViewModel
)
