/*
 * Defines the closed set of requests an updater can receive: add a highlight model, remove by
 * type, expand a highlight into a given view and placement, collapse by type, or toggle compact
 * mode.
 */
package tv.twitch.android.shared.community.highlights

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

sealed class CommunityHighlightUpdate {
    data class AddCommunityHighlight(
        val model: CommunityHighlightViewModel,
    ) : CommunityHighlightUpdate()
    /**
     * highlightId defaults to null, so a removal can be built from the event type alone.
     */
    data class RemoveCommunityHighlight(
        val eventType: CommunityHighlightType,
        val highlightId: String? = null,
    ) : CommunityHighlightUpdate()
    data class ExpandHighlight(
        val highlightId: String,
        val expandedViewDelegate: BaseViewDelegate,
        val expandedPlacement: CommunityHighlightExpandedPlacement,
    ) : CommunityHighlightUpdate()
    data class CollapseHighlight(
        val eventType: CommunityHighlightType,
    ) : CommunityHighlightUpdate()
    object ToggleCompact : CommunityHighlightUpdate()
}
