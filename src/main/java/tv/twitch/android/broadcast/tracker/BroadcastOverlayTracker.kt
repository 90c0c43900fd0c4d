/*
 * Records analytics for the in-stream overlay and the feedback form that follows a game broadcast,
 * passing every report through an injected PageViewTracker or AnalyticsTracker. Most methods pick
 * a component name and route through trackTapUiInteraction, which fixes the page to the injected
 * screenName and the action to "tap". Feedback submission sends both a tap interaction and a
 * custom event. The class keeps no state of its own, so its methods can be called in any order.
 */
package tv.twitch.android.broadcast.tracker

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class BroadcastOverlayTracker @Inject constructor(
    @param:Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker
) {

    fun trackExpandHudTapped() {
        trackTapUiInteraction("expand_streamer_hud", "mb_streamer_hud")
    }

    fun trackCollapseHudTapped() {
        trackTapUiInteraction("collapse_streamer_hud", "mb_streamer_hud")
    }

    fun trackMuteToggled(muted: Boolean) {
        val component = if (muted) "disable_mute" else "enable_mute"
        trackTapUiInteraction(component, "mb_streamer_hud")
    }

    /**
     * The caller passes the state before the tap, so streaming = true is reported as
     * "end_broadcast" and false as "start_broadcast".
     */
    fun trackBroadcastButtonTapped(streaming: Boolean) {
        val component = if (streaming) "end_broadcast" else "start_broadcast"
        trackTapUiInteraction(component, "mb_streamer_hud")
    }

    fun trackChatButtonTapped() {
        trackTapUiInteraction("open_chat", "mb_streamer_hud")
    }

    fun trackFeedbackFormShown() {
        pageViewTracker.pageView(screenName, "mb_feedback_form")
    }

    private fun trackFeedbackSubmitted() {
        trackTapUiInteraction("submit_feedback", "mb_feedback_form")
    }

    fun trackFeedbackSkipped() {
        trackTapUiInteraction("skip_feedback", "mb_feedback_form")
    }

    /**
     * Sends two reports in order: first the "submit_feedback" tap, then a
     * "game_broadcasting_feedback" event carrying the rating and the message. A null feedbackMsg
     * is put into the map as null rather than left out.
     */
    fun submitUserFeedback(rating: Int, feedbackMsg: String?) {
        trackFeedbackSubmitted()
        analyticsTracker.trackEvent(
            "game_broadcasting_feedback",
            mapOf(
                "rating" to rating,
                "message" to feedbackMsg
            )
        )
    }

    /**
     * A swipe, not a tap, so it skips the shared helper and calls uiInteraction directly with
     * action "swipe". It adds broadcast_status, "streaming" or "idle", taken from the state at the
     * time of the drag.
     */
    fun trackDragToDismiss(wasStreaming: Boolean) {
        val broadcastStatus = if (wasStreaming) "streaming" else "idle"
        pageViewTracker.uiInteraction(
            screenName,
            "swipe",
            section = "mb_streamer_hud",
            object_ = "drag_dismiss_streamer_hud",
            session_id = analyticsTracker.appSessionId,
            broadcast_status = broadcastStatus
        )
    }

    fun trackViewerCountTap() {
        trackTapUiInteraction("open_viewer_count_list", "mb_streamer_hud")
    }

    /**
     * Passes only the page, action, section and object to uiInteraction, with no session_id or
     * content.
     */
    fun trackCopyChatMessageLongPress() {
        pageViewTracker.uiInteraction(
            pageName = screenName,
            action = "long_press",
            section = "mb_streamer_hud",
            object_ = "copy_chat_message"
        )
    }

    /**
     * The when is an expression, so it must cover every Scene value; adding a scene means adding
     * its component name here. For example, Scene.BRB is reported as the "brb_scene" tap in
     * "mb_streamer_hud".
     */
    fun trackSceneTap(scene: Scene) {
        val componentName = when (scene) {
            Scene.CHATTING -> "just_chatting_scene"
            Scene.BRB -> "brb_scene"
            Scene.GAMING -> "game_scene"
        }
        trackTapUiInteraction(componentName, "mb_streamer_hud")
    }

    /**
     * The session id is read from analyticsTracker on each call, not cached. So an interaction
     * reported after the session changes carries the new id.
     */
    private fun trackTapUiInteraction(element: String, section: String?) {
        pageViewTracker.uiInteraction(
            pageName = screenName,
            action = "tap",
            section = section,
            object_ = element,
            session_id = analyticsTracker.appSessionId
        )
    }

    companion object
}
