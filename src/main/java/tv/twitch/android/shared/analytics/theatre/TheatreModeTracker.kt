/*
 * Reports theater-mode player analytics: taps and swipes on the full and mini player, load-time
 * timers, host-mode and push events, and clip-edit steps. The timers pair by name in the latency
 * tracker. startPlayerLoadTimer and startVideoStartTimer open "player_loaded" and "video_start"
 * with a cold_start flag. The matching stop calls close them with extra data and the current
 * playback session id, then record the step with the FMP tracker. No method here starts the
 * "deeplink_launch" timer; it is only stopped. Clip and minutes-watched calls forward unchanged to
 * other trackers.
 */
package tv.twitch.android.shared.analytics.theatre

import java.util.HashMap

import javax.inject.Inject

import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager

/**
 * Holds no state of its own; every method sends through one of the five injected trackers.
 */
class TheatreModeTracker @Inject constructor(
    private val mPageViewTracker: PageViewTracker,
    private val mLatencyTracker: LatencyTracker,
    private val mAnalyticsTracker: AnalyticsTracker,
    private val mClipEditTracker: ClipEditTracker,
    private val fmpTracker: FmpTracker
) {
    /**
     * Logged on subscreen video_player, while the expand and dismiss events below are logged on
     * mini_player.
     */
    fun trackMinimizePlayer() {
        mPageViewTracker.uiInteraction(
            UiInteractionEvent.Builder()
                .setScreenName(SCREEN_NAME)
                .setSubscreen("video_player")
                .setInteractionType("tap")
                .setItemName("minimize_button")
                .build()
        )
    }

    fun trackMiniPlayerExpanded() {
        mPageViewTracker.uiInteraction(
            UiInteractionEvent.Builder()
                .setScreenName(SCREEN_NAME)
                .setSubscreen("mini_player")
                .setInteractionType("tap")
                .setItemName("expand_miniplayer")
                .build()
        )
    }

    /**
     * The only event here with interaction type swipe; all other UI interactions are taps.
     */
    fun trackMiniPlayerDismissed() {
        mPageViewTracker.uiInteraction(
            UiInteractionEvent.Builder()
                .setScreenName(SCREEN_NAME)
                .setSubscreen("mini_player")
                .setInteractionType("swipe")
                .setItemName("dismiss_miniplayer")
                .build()
        )
    }

    /**
     * Call before stopPlayerLoadTimer, which closes the same player_loaded key; channel goes into
     * the timer data even when it is null.
     */
    fun startPlayerLoadTimer(channelId: Int, channel: String?) {
        mLatencyTracker.startTracking(
            "player_loaded",
            TimerData().apply {
                // cold_start is set to true on every start, whatever the launch path.
                put("cold_start", true)
                put("channel_id", channelId)
                put("channel", channel)
            })
    }

    fun stopPlayerLoadTimer(playable: Playable, animatedTransition: Boolean) {
        mLatencyTracker.stopTracking(
            "player_loaded",
            TimerData().apply {
                put("animated_transition", animatedTransition)
                // The session id is read at stop time, so it is the one current when loading
                // finished.
                put(EventProperty.PLAY_SESSION_ID.toString(), PlaybackSessionIdManager.getPlaybackSessionId())
            })
        // Runs after the latency stop and tags the playable's process as player_loaded.
        fmpTracker.updateMostRecentProcess(FmpTrackingId.fromPlayable(playable), "player_loaded")
    }

    fun startVideoStartTimer() {
        mLatencyTracker.startTracking(
            "video_start",
            TimerData().apply {
                put("cold_start", true)
            })
    }

    fun stopVideoStartTimer(
        prerollPlayed: Boolean,
        channel: ChannelModel?,
        quality: String,
        contentType: String
    ) {
        mLatencyTracker.stopTracking(
            "video_start",
            TimerData().apply {
                // Sent as a number, so a played preroll gives 1 and none gives 0.
                put("preroll_ad_played", if (prerollPlayed) 1 else 0)
                put("quality", quality)
                put("content_type", contentType)
                // With a null channel the event carries no channel_id or channel field.
                channel?.let { channel ->
                    put("channel_id", channel.id)
                    put("channel", channel.name)
                }
                put(EventProperty.PLAY_SESSION_ID.toString(), PlaybackSessionIdManager.getPlaybackSessionId())
            })
        // A null channel passes a null name to fromChannelName.
        fmpTracker.updateMostRecentProcess(FmpTrackingId.fromChannelName(channel?.name), "video_start")
    }

    /**
     * Channel fields are added only when channel is not null, as in stopVideoStartTimer.
     */
    fun trackDeeplinkToVideoLoadedLatency(channel: ChannelModel?) {
        mLatencyTracker.stopTracking(
            "deeplink_launch",
            TimerData().apply {
                put("screen_name", SCREEN_NAME)
                channel?.let {
                    put("channel", channel.name)
                    put("channel_id", channel.id)
                }
            })
    }

    /**
     * Remove it with deregisterMinutesWatchedListener, passing the same listener instance.
     */
    fun registerMinutesWatchedListener(listener: AnalyticsTracker.MinuteWatchedListener) {
        mAnalyticsTracker.registerMinuteWatchedListener(listener)
    }

    fun deregisterMinutesWatchedListener(listener: AnalyticsTracker.MinuteWatchedListener) {
        mAnalyticsTracker.deregisterMinuteWatchedListener(listener)
    }

    /**
     * These four clip methods only forward to the clip edit tracker.
     */
    fun trackPreEditView() {
        mClipEditTracker.trackPreEditView()
    }

    fun trackPostEditView() {
        mClipEditTracker.trackPostEditView()
    }

    fun trackStartCreateClip() {
        mClipEditTracker.trackStartCreateClip()
    }

    fun trackEndCreateClip(clip: ClipModel) {
        mClipEditTracker.trackEndCreateClip(clip)
    }

    /**
     * Same tap event as minimize, plus the target user id of the host button.
     */
    fun trackHostModeJoinButtonClicked(targetId: Int) {
        mPageViewTracker.uiInteraction(
            UiInteractionEvent.Builder()
                .setScreenName(SCREEN_NAME)
                .setSubscreen("video_player")
                .setInteractionType("tap")
                .setItemName("host_stream_button")
                .setTargetUserId(targetId)
                .build()
        )
    }

    fun trackHostModeChatAction(chatChannel: ChannelInfo, ownerChannel: ChannelModel, hostTargetName: String) {
        // Sent as a named event with a property map rather than as a UI interaction.
        mAnalyticsTracker.trackEvent(
            "host_mode_chat_action",
            HashMap<String, Any>().apply {
                put("chat_channel_id", chatChannel.id)
                put("channel_id", ownerChannel.id)
                put("host_target", hostTargetName)
            })
    }

    fun trackOfflineFromPush(channelId: Int, userId: Int) {
        mAnalyticsTracker.trackEvent(
            "offline_theatre_from_push",
            HashMap<String, Any>().apply {
                put("channel_id", channelId)
                put("user_id", userId)
            })
    }

    companion object {
        /**
         * Screen name attached to every UI interaction and to the deeplink timer data.
         */
        const val SCREEN_NAME = "theater_mode"
    }
}
