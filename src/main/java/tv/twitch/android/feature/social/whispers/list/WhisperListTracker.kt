/*
 * Sends whisper-list analytics: a page view, a latency span for loading the list, and tap
 * interactions on the start-whisper action, a thread cell and a profile button. Every event
 * carries the injected screen name together with the subscreen "whispers". All tap events share
 * the interaction type "tap" and differ by item name.
 */
package tv.twitch.android.feature.social.whispers.list

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class WhisperListTracker @Inject constructor(@param:Named(ModelDependencyNames.ScreenName) private val mScreenName: String,
                                             private val mPageViewTracker: PageViewTracker,
                                             private val mLatencyTracker: LatencyTracker) {

    fun trackPageView() {
        mPageViewTracker.pageView(mScreenName, "whispers")
    }

    fun trackStartNewWhisper() {
        val event = UiInteractionEvent.Builder()
                .setInteractionType(TapEvent)
                .setSubscreen("whispers")
                .setScreenName(mScreenName)
                .setItemName("start_whisper")
                .build()
        mPageViewTracker.uiInteraction(event)
    }

    /**
     * A null target id is sent as 0. The cellIndex is the row's index within the list section, as
     * the presenter passes it, and the cell name is the other participant's username, or null if
     * none was found.
     */
    fun trackTapWhisper(targetUserId: Int?, whisperUserName: String?, cellIndex: Int) {
        mPageViewTracker.uiInteraction(UiInteractionEvent.Builder()
                .setInteractionType(TapEvent)
                .setScreenName(mScreenName)
                .setSubscreen("whispers")
                .setItemName("whisper_cell")
                .setCellName(whisperUserName)
                .setCellIndex(cellIndex)
                .setTargetUserId(targetUserId ?: 0)
                .build())
    }

    /**
     * Built like trackTapWhisper but with the item name "profile_button"; here the target id is
     * the tapped participant's own, and null also becomes 0.
     */
    fun trackTapProfile(userId: Int?, userName: String?, cellIndex: Int) {
        mPageViewTracker.uiInteraction(UiInteractionEvent.Builder()
                .setInteractionType(TapEvent)
                .setScreenName(mScreenName)
                .setSubscreen("whispers")
                .setItemName("profile_button")
                .setCellName(userName)
                .setCellIndex(cellIndex)
                .setTargetUserId(userId ?: 0)
                .build())
    }

    /**
     * Paired with endWhisperListLoad through the shared key "whisper_list"; the presenter starts
     * the span on attach and stops it on each bind.
     */
    fun startWhisperListLoad() {
        mLatencyTracker.startTracking("whisper_list")
    }

    fun endWhisperListLoad() {
        mLatencyTracker.stopTracking("whisper_list")
    }

    companion object {
        private const val TapEvent = "tap"
    }
}
