/*
 * Records onboarding analytics by turning UI moments into page views, UI interaction events,
 * custom events and latency measurements, each sent through one of the injected trackers.
 * Interaction events are built with UiInteractionEvent.Builder from the screen, item and
 * interaction-type constants in the companion object. There are two separate latency paths. The
 * games-activities page load is timed with TimeProfiler and then reported through LatencyTracker,
 * while the games-loaded measurement is handled entirely by LatencyTracker's start, stop and
 * cancel calls. Each path uses one fixed timer name, so an end or cancel call acts on whatever the
 * matching start call began.
 */
package tv.twitch.android.shared.onboarding

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.onboarding.OnboardingGameWrapper
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.analytics.UiInteractionEvent

class OnboardingTracker @Inject constructor(
        private val pageViewTracker: PageViewTracker,
        private val accountManager: TwitchAccountManager,
        private val timeProfiler: TimeProfiler,
        private val latencyTracker: LatencyTracker,
        private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Reports a page view for the given page, tagged with the current account's user id, and
     * leaves the five other optional fields null.
     */
    fun pageview(page: String) {
        pageViewTracker.pageView(page, null, null, null, null, null, accountManager.userId)
    }

    /**
     * Logs an interaction with a game cell, recording the game's name and its list position. The
     * interaction type follows the game's isSelected value at call time: "select" when it is true
     * and "deselect" otherwise.
     */
    fun gameSelect(game: OnboardingGameWrapper, index: Int) {
        pageViewTracker.uiInteraction(
                UiInteractionEvent.Builder()
                        .setScreenName(SCREEN_NAME_GAMES_ACTIVITIES)
                        .setItemName(ITEM_NAME_GAME_ACTIVITY_CELL)
                        .setCellName(game.name)
                        .setCellIndex(index)
                        .setInteractionType(if (game.isSelected) INTERACTION_TYPE_SELECT else INTERACTION_TYPE_DESELECT)
                        .build()
        )
    }

    /**
     * Logs a next-button tap on the given screen, with the step index sent as the cell index.
     */
    fun advanceStep(screen: String, index: Int) {
        pageViewTracker.uiInteraction(
                UiInteractionEvent.Builder()
                        .setScreenName(screen)
                        .setItemName(ITEM_NAME_NEXT_BUTTON)
                        .setCellIndex(index)
                        .setInteractionType(INTERACTION_TYPE_TAP)
                        .build()
        )
    }

    /**
     * Sends a custom surf-action event with two parameters.
     */
    fun trackSurfAction(action: String, pageIndex: Int) {
        analyticsTracker.trackEvent(
                EVENT_ONBOARDING_SURF_ACTION,
                hashMapOf<String, Any>(
                        PARAM_ACTION to action,
                        PARAM_VIEW_NUMBER to pageIndex + 1,
                )
        )
    }

    fun startOnboarding() {
        // The start and complete events carry no parameters, only the event name.
        analyticsTracker.trackEvent(EVENT_ONBOARDING_START, hashMapOf<String, Any>())
    }

    fun finishOnboarding() {
        analyticsTracker.trackEvent(EVENT_ONBOARDING_COMPLETE, hashMapOf<String, Any>())
    }

    fun noThanksButtonClicked() {
        pageViewTracker.uiInteraction(
                UiInteractionEvent.Builder()
                        .setScreenName(SCREEN_NAME_DELAYED_ONBOARDING)
                        .setItemName(ITEM_NAME_NO_THANKS_BUTTON)
                        .setInteractionType(INTERACTION_TYPE_TAP)
                        .build()
        )
    }

    fun dismissDialog() {
        pageViewTracker.uiInteraction(
                UiInteractionEvent.Builder()
                        .setScreenName(SCREEN_NAME_DELAYED_ONBOARDING)
                        .setInteractionType(INTERACTION_TYPE_DISMISS)
                        .build()
        )
    }

    /**
     * Starts the TimeProfiler timer for the games-activities page load. Either endPageLoadLatency
     * or cancelPageLoadLatency stops it.
     */
    fun startPageLoadLatencyTimer() {
        timeProfiler.startTimer(SCREEN_NAME_GAMES_ACTIVITIES_LATENCY_TIMER)
    }

    fun endPageLoadLatency() {
        // endTimer can return null, and in that case no latency event is sent. Otherwise the
        // elapsed value is reported as a page-loaded event for the games-activities screen.
        timeProfiler.endTimer(SCREEN_NAME_GAMES_ACTIVITIES_LATENCY_TIMER)?.let {
            latencyTracker.latencyEventPageLoaded(it, SCREEN_NAME_GAMES_ACTIVITIES, null)
        }
    }

    fun cancelPageLoadLatency() {
        // Ends the same timer but drops its result, so the measurement is discarded without
        // reporting anything.
        timeProfiler.endTimer(SCREEN_NAME_GAMES_ACTIVITIES_LATENCY_TIMER)
    }

    /**
     * The games-loaded measurement is kept by LatencyTracker under its own key. It is finished by
     * the stop call or dropped by the cancel call.
     */
    fun startOnboardingGamesLoadedLatencyTimer() {
        latencyTracker.startTracking(SCREEN_NAME_GAMES_LOADED_LATENCY_TIMER)
    }

    fun endOnboardingGamesLoadedLatencyTimer() {
        latencyTracker.stopTracking(SCREEN_NAME_GAMES_LOADED_LATENCY_TIMER)
    }

    fun cancelOnboardingGamesLoadedLatencyTimer() {
        latencyTracker.cancelTracking(SCREEN_NAME_GAMES_LOADED_LATENCY_TIMER)
    }

    companion object {
        private const val SCREEN_NAME_GAMES_ACTIVITIES = "onboarding_flow_games_activities"
        /**
         * Expands to "page_loaded_onboarding_flow_games_activities", which keeps the timer name
         * tied to the screen name.
         */
        private const val SCREEN_NAME_GAMES_ACTIVITIES_LATENCY_TIMER = "page_loaded_$SCREEN_NAME_GAMES_ACTIVITIES"
        private const val SCREEN_NAME_GAMES_LOADED_LATENCY_TIMER = "onboarding_games_loaded"
        private const val SCREEN_NAME_DELAYED_ONBOARDING = "delayed_onboarding"

        private const val ITEM_NAME_GAME_ACTIVITY_CELL = "game_activity_cell"
        private const val ITEM_NAME_NEXT_BUTTON = "next_button"
        private const val ITEM_NAME_NO_THANKS_BUTTON = "no_thanks_button"

        private const val INTERACTION_TYPE_SELECT = "select"
        private const val INTERACTION_TYPE_DESELECT = "deselect"
        private const val INTERACTION_TYPE_TAP = "tap"
        private const val INTERACTION_TYPE_DISMISS = "dismiss"

        private const val EVENT_ONBOARDING_START = "onboarding_start"
        private const val EVENT_ONBOARDING_COMPLETE = "onboarding_complete"
        private const val EVENT_ONBOARDING_SURF_ACTION = "onboarding_surf_action"

        private const val PARAM_ACTION = "action"
        private const val PARAM_VIEW_NUMBER = "view_number"
    }
}
