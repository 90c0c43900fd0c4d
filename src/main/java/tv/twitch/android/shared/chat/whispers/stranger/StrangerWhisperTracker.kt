/*
 * Sends one analytics event each time the sender is prompted before whispering a stranger, tagged
 * with that user's id.
 */
package tv.twitch.android.shared.chat.whispers.stranger

import javax.inject.Inject

import tv.twitch.android.shared.analytics.AnalyticsTracker

class StrangerWhisperTracker
@Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun whisperStrangerPrompt(targetUserId: Int) {
        val properties: MutableMap<String, Any> = mutableMapOf()
        // The target user id is the only property sent with this event.
        properties["target_user_id"] = targetUserId
        analyticsTracker.trackEvent("whisper_stranger_prompt", properties)
    }
}
