package tv.twitch.android.shared.community.highlights

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * View model of a community highlight
 *
 * @property highlightId Id of the given highlight event
 * @property eventType The community highlight type
 * @property bannerViewDelegate The view delegate of the highlight banner
 * @property pillViewModel The information shown in the pill for this highlight
 */
open class CommunityHighlightViewModel(
    open val highlightId: String,
    open val eventType: CommunityHighlightType,
    open val bannerViewDelegate: BaseViewDelegate,
    val pillViewModel: CommunityHighlightPillViewModel = CommunityHighlightPillViewModel.Default,
)
