/*
 * Turns a stream of multistream tracking events into squad analytics. Events whose type is not a
 * Squad, or whose squad has no id, are dropped, and each remaining event maps to a banner event
 * through AnalyticsTracker, or to a page view or UI interaction through PageViewTracker. Every
 * recording starts from a fresh property map holding the squad id, and each helper adds its own
 * keys to it. The interaction helpers all lead to trackInteraction, which picks the screen name
 * and builds the UiInteractionEvent. The subscription lasts until the caller disposes the returned
 * Disposable.
 */
package tv.twitch.android.shared.analytics.squads

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.util.safeSubscribe

class SquadTracker(private val tracker: AnalyticsTracker, private val pageViewTracker: PageViewTracker) : MultiStreamTrackingObserver {

    /**
     * The two early returns skip non-squad events and squads with a null id, so nothing is
     * recorded for them. StreamSelector records two things in order: a tap on the squad screen,
     * then a page view of the selector screen. StreamSelectorImpression and
     * StreamSelectorSelection are matched only so that they record nothing. ShowChat maps to
     * "toggle_chat_on" and ExpandVideo to "toggle_chat_off".
     */
    override fun observeEvents(observable: Observable<MultiStreamTrackingEvents>): Disposable = observable.safeSubscribe(onNext = { event ->
        val squadType = event.type as? MultiStreamLauncherModel.Type.Squad ?: return@safeSubscribe
        val squadId = squadType.squadId ?: return@safeSubscribe

        when (event) {
            is MultiStreamTrackingEvents.ViewBanner -> trackSquadStreamMobileBanner(squadId, "view")
            is MultiStreamTrackingEvents.DismissBanner -> trackSquadStreamMobileBanner(squadId, "dismiss")
            is MultiStreamTrackingEvents.ClickBanner -> trackSquadStreamMobileBanner(squadId, "click")
            is MultiStreamTrackingEvents.Viewing -> trackSquadPageView(squadId, event.numPlayers)
            is MultiStreamTrackingEvents.Exit -> trackSquadTapInteraction(squadId, "leave")
            is MultiStreamTrackingEvents.Settings -> trackSquadTapInteraction(squadId, "settings")
            is MultiStreamTrackingEvents.ShowChat -> trackSquadTapInteraction(squadId, "toggle_chat_on")
            is MultiStreamTrackingEvents.ExpandVideo -> trackSquadTapInteraction(squadId, "toggle_chat_off")
            is MultiStreamTrackingEvents.StreamSelector -> { trackSquadTapInteraction(squadId, "select_stream_button"); trackSelectorPageView(squadId) }
            is MultiStreamTrackingEvents.StreamSelectorCompleted -> trackSelectorTapInteraction(squadId, "select_stream_done")
            is MultiStreamTrackingEvents.StreamSelectorDismissed -> trackSelectorTapInteraction(squadId, "select_stream_cancel")
            is MultiStreamTrackingEvents.PrimarySwap -> trackSquadInteraction(squadId, "swipe", "select_primary_stream")
            is MultiStreamTrackingEvents.Zoom -> trackSquadInteraction(squadId, if (event.zoomIn) "zoom" else "pinch")
            is MultiStreamTrackingEvents.StreamSelectorImpression,
            is MultiStreamTrackingEvents.StreamSelectorSelection -> Unit
        }
    })

    /**
     * Banner actions go to AnalyticsTracker as their own event, not through PageViewTracker, with
     * properties {multi_stream_id: squadId, action: "view" | "dismiss" | "click"}.
     */
    private fun trackSquadStreamMobileBanner(squadId: String, action: String) {
        val properties = multiStreamProperties(squadId)
        properties[ACTION_KEY] = action
        tracker.trackEvent(SQUAD_STREAM_MOBILE_BANNER_EVENT, properties)
    }

    private fun trackSquadTapInteraction(squadId: String, interactionType: String) {
        trackSquadInteraction(squadId, TWITCH_ANDROID_INTERACTION_TAP, interactionType)
    }

    /**
     * itemName defaults to null, so Zoom records only the interaction type ("zoom" or "pinch"),
     * while PrimarySwap passes "swipe" with the item "select_primary_stream".
     */
    private fun trackSquadInteraction(squadId: String, interactionType: String, itemName: String? = null) {
        trackInteraction(squadId, SQUAD_MODE_SCREEN_NAME, interactionType, itemName)
    }

    private fun trackSelectorTapInteraction(squadId: String, itemName: String) {
        trackInteraction(squadId, SELECT_SQUAD_STREAM_SCREEN_NAME, TWITCH_ANDROID_INTERACTION_TAP, itemName)
    }

    /**
     * Every squad and selector interaction is built here. Only the screen name, interaction type
     * and item name differ, and the extra properties always hold just the squad id.
     */
    private fun trackInteraction(squadId: String, screenName: String, interactionType: String, itemName: String?) {
        pageViewTracker.uiInteraction(
            uiInteractionEvent = UiInteractionEvent.Builder()
                .setScreenName(screenName)
                .setItemName(itemName)
                .setInteractionType(interactionType)
                .setExtraProperties(multiStreamProperties(squadId))
                .build()
        )
    }

    /**
     * Called only after the StreamSelector tap is recorded, and it uses the same screen name as
     * the selector's done and cancel taps.
     */
    private fun trackSelectorPageView(squadId: String) {
        pageViewTracker.pageView(
            name = SELECT_SQUAD_STREAM_SCREEN_NAME,
            extraProperties = multiStreamProperties(squadId)
        )
    }

    /**
     * Example: squad "s1" with numPlayers 3 produces a squad_mode page view with {multi_stream_id:
     * "s1", num_squad_players: 3}.
     */
    private fun trackSquadPageView(squadId: String, numPlayers: Int) {
        val properties = multiStreamProperties(squadId)
        properties[NUM_SQUAD_PLAYERS_KEY] = numPlayers
        pageViewTracker.pageView(
            name = SQUAD_MODE_SCREEN_NAME,
            extraProperties = properties
        )
    }

    /**
     * Returns a new mutable HashMap on each call, so a caller can add keys without touching any
     * other event's properties. The Any? value type lets Int entries such as the player count sit
     * beside the id.
     */
    private fun multiStreamProperties(squadId: String) = hashMapOf<String, Any?>(
        MULTI_STREAM_ID_KEY to squadId
    )

    companion object {
        private const val ACTION_KEY = "action"
        private const val NUM_SQUAD_PLAYERS_KEY = "num_squad_players"
        private const val MULTI_STREAM_ID_KEY = "multi_stream_id"
        private const val TWITCH_ANDROID_INTERACTION_TAP = "tap"
        private const val SELECT_SQUAD_STREAM_SCREEN_NAME = "select_squad_stream"
        private const val SQUAD_MODE_SCREEN_NAME = "squad_mode"
        private const val SQUAD_STREAM_MOBILE_BANNER_EVENT = "squad_stream_mobile_banner"
    }
}
