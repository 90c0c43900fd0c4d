/*
 * Sends analytics for the esports directory and its sub-screens. Item impressions, item clicks,
 * profile clicks and recommendation-feedback actions are handed unchanged to the shared vertical
 * tracker. Clicks on non-content elements are built here into an item_click event. That event's
 * properties come from the click's section, component, game name and shelf type, plus the injected
 * item page. Screen views go to the page view tracker with the injected page name, sub-screen and
 * game name.
 */
package tv.twitch.android.feature.esports.tracker

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.verticals.tracker.VerticalTracker
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider
import tv.twitch.android.util.Optional

class EsportsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    @Named(ModelDependencyNames.PageName) private val pageName: String,
    @Named(IntentExtras.StringGameName) private val optionalGameName: Optional<String>,
    @Named(IntentExtras.StringVerticalItemPage) private val itemPage: String,
    private val verticalTracker: VerticalTracker,
    @Named(ModelDependencyNames.SubScreenName) private val optionalSubScreen: Optional<String>
) {

    /**
     * Maps each esports sub-screen to the string reported for it.
     */
    enum class SubScreen(val trackingStr: String) {
        GameSpecific("game_specific"),
        ShowAllLiveMatches("show_all_live_matches"),
        ShowAllReplays("show_all_replays"),
        ShowAllProPlayer("show_all_pro_player")
    }

    enum class SubSection(val trackingStr: String) {
        GameShelf("game_shelf"),
        LiveMatch("live_match"),
        Replay("replay"),
        ProPlayer("pro_player")
    }

    /**
     * ShowAllProPlayers reports the singular string "show_all_pro_player", the same value as
     * SubScreen.ShowAllProPlayer.
     */
    enum class ItemPage(val trackingStr: String){
        EsportsDirectory("esports_directory"),
        EsportsGameSpecific("esports_game_specific"),
        ShowAllLiveMatches("show_all_live_matches"),
        ShowAllReplays("show_all_replays"),
        ShowAllProPlayers("show_all_pro_player")
    }

    fun trackItemImpression(trackingInfoProvider: VerticalTrackingInfoProvider) {
        verticalTracker.trackItemImpression(trackingInfoProvider = trackingInfoProvider)
    }

    fun trackItemClick(trackingInfoProvider: VerticalTrackingInfoProvider) {
        verticalTracker.trackItemClick(trackingInfoProvider = trackingInfoProvider)
    }

    fun trackItemRecFeedbackClick(trackingInfoProvider: VerticalTrackingInfoProvider) {
        verticalTracker.trackItemRecFeedbackClick(trackingInfoProvider = trackingInfoProvider)
    }

    fun trackProfileItemClick(trackingInfoProvider: VerticalTrackingInfoProvider) {
        verticalTracker.trackProfileItemClick(trackingInfoProvider = trackingInfoProvider)
    }

    /**
     * The event name is fixed, so non-content clicks differ from each other only by their
     * properties.
     */
    fun trackNonContentNodeClick(nonContentNodeClick: NonContentNodeClick) {
        analyticsTracker.trackEvent(
            eventName = "item_click",
            properties = createCommonNonContentProperties(nonContentNodeClick)
        )
    }

    /**
     * Reports the feedback as an undo click on the vertical tracker, and passes the nullable type,
     * text and category through as given.
     */
    fun recFeedbackClick(
        recommendationInfo: RecommendationInfo,
        type: RecommendationFeedbackType?,
        feedbackText: String?,
        category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory?
    ) {
        verticalTracker.trackRecFeedbackUndoClick(
            recommendationInfo,
            type,
            feedbackText,
            category
        )
    }

    fun trackScreenView() {
        // Sub-screen and category come from injected optionals fixed at construction, so every
        // call on one instance reports the same values.
        pageViewTracker.pageView(
            viewName = pageName,
            subScreen = optionalSubScreen.get(),
            category = optionalGameName.get()
        )
    }

    /**
     * The four fixed keys are always present, and category is null when the click has no game
     * name. content_type is added only when the click has a shelf type. It holds null if that
     * shelf type has no mapping. Example: ShowAllClick(section = s, shelfType = ShelfType.Replays)
     * adds content_type set to ContentType.Vod's trackingStr.
     */
    private fun createCommonNonContentProperties(click: NonContentNodeClick) = mutableMapOf<String, String?>(
        "section" to click.section.trackingStr,
        "item_page" to itemPage,
        "component" to click.component.trackingStr,
        "category" to click.gameName
    ).apply {
        click.shelfType?.let {
            put(
                "content_type",
                getContentTypeTrackingStrFromShelfType(it)
            )
        }
    }

    /**
     * Only Replays, Profiles, Streams and Categories map to a content type, and any other shelf
     * type gives null. The trailing ?.trackingStr turns the result into the reported string or
     * null.
     */
    private fun getContentTypeTrackingStrFromShelfType(type: ShelfType) = when (type) {
        ShelfType.Replays -> VerticalTracker.ContentType.Vod
        ShelfType.Profiles -> VerticalTracker.ContentType.Channel
        ShelfType.Streams -> VerticalTracker.ContentType.Live
        ShelfType.Categories -> VerticalTracker.ContentType.Game
        else -> null
    }?.trackingStr
}
