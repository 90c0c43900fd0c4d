/*
 * Records analytics for the selection screen through PageViewTracker. It logs one page view that
 * carries the optional injected medium, plus tap interactions that share the same page name and
 * the current app session id.
 */
package tv.twitch.android.broadcast.onboarding.selection

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class BroadcastSelectionTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val analyticsTracker: AnalyticsTracker,
    @param:Named(IntentExtras.StringMedium) private val medium: String?
) {
    fun trackBroadcastSelectionPageView() = pageViewTracker.pageView(
        "mobile_broadcast",
        "broadcast_selection",
        medium = medium
    )

    fun communityGuidelinesTapped() = trackTapUiInteraction("community_guidelines")

    fun streamIrlTapped() = trackTapUiInteraction("stream_irl")

    fun streamGamesTapped() = trackTapUiInteraction("stream_games")

    /**
     * Public, so any item name can be logged under this page. The session id is read at call time,
     * not at construction.
     */
    fun trackTapUiInteraction(itemName: String) = pageViewTracker.uiInteraction(
        "mobile_broadcast",
        "tap",
        page = "broadcast_selection",
        item = itemName,
        appSessionId = analyticsTracker.appSessionId
    )

    companion object
}
