/*
 * Records whisper analytics. Page views go to PageViewTracker, while sent and received whispers,
 * reads, verify-email prompts, and conversation moderation and creation go to AnalyticsTracker as
 * named events built from the signed-in account and the given ids. It also times whisper history
 * loads and message sends with LatencyTracker. Each start call opens a timer under a key built
 * from a thread or message id, and the matching end call must pass the same id to close it.
 */
package tv.twitch.android.shared.chat.tracking

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.social.IWhispersTracker
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimerData

class WhispersTracker @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val analyticsTracker: AnalyticsTracker,
    private val latencyTracker: LatencyTracker,
    private val pageViewTracker: PageViewTracker
): IWhispersTracker {
    companion object {

    }

    fun trackPageView() {
        pageViewTracker.pageView("whisper")
    }

    /**
     * The flag picks the event name: true sends "whisper" and false sends "whisper_received". The
     * conversation id may be null, and room_type is always "conversations".
     */
    override fun whisper(to: String, from: String, whisper: Boolean, isConvoId: String?) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("to", to)
            put("from", from)
            put("conversation_id", isConvoId)
            put("is_turbo", accountManager.hasTurbo)
            put("room_type", "conversations")
        }
        analyticsTracker.trackEvent(if (whisper) "whisper" else "whisper_received", properties)
    }

    /**
     * The signed-in account is recorded as the recipient and the other user as the sender. source
     * becomes read_mode.
     */
    fun chatWhisperRead(
        otherUserId: Int,
        otherUserName: String,
        threadId: String?,
        tempDpPermitted: Boolean,
        messageId: String,
        source: String
    ) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("recipient_id", accountManager.userId)
            put("recipient_login", accountManager.username)
            put("sender_id", otherUserId)
            put("sender_login", otherUserName)
            put("conversation_id", threadId)
            put("message_id", messageId)
            put("sender_temp_permitted", tempDpPermitted)
            put("read_mode", source)
        }
        analyticsTracker.trackEvent("chat_whisper_read", properties)
    }

    /**
     * Sends the same event name as unverifiedWhispererFromChat. The two differ only in ui_context.
     */
    fun unverifiedWhispererFromWhispers() {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("user_id", accountManager.userId)
            put("ui_context", "whisper_product")
        }
        analyticsTracker.trackEvent("whisper_client_verify_email_prompt", properties)
    }

    fun unverifiedWhispererFromChat() {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("user_id", accountManager.userId)
            put("ui_context", "chat_input")
        }
        analyticsTracker.trackEvent("whisper_client_verify_email_prompt", properties)
    }

    fun whispersConversationMod(threadId: String, action: String) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("conversation_id", threadId)
            put("action", action)
        }
        analyticsTracker.trackEvent("chat_convo_mod", properties)
    }

    fun startWhisperHistoryLoad(threadId: String) {
        // Unlike the chat timers, this one starts with no extra timer data. It is closed with
        // event "whisper_history".
        latencyTracker.startTracking(getWhisperHistoryTrackingKey(threadId))
    }

    fun endWhisperHistoryLoad(threadId: String) {
        latencyTracker.stopTracking(getWhisperHistoryTrackingKey(threadId), TimerData(), "whisper_history")
    }

    fun startWhisperMessageSent(messageId: String) {
        // The key comes from the message id, so endWhisperMessageSent must receive the same id.
        latencyTracker.startTracking(getWhisperMessageSentTrackingKey(messageId))
    }

    fun endWhisperMessageSent(messageId: String) {
        latencyTracker.stopTracking(getWhisperMessageSentTrackingKey(messageId), TimerData(), "whisper_sent")
    }

    fun whisperConversationCreate(threadId: String, source: String, searchResultRank: Int) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("conversation_id", threadId)
            put("source", source)
            // The rank is sent only when positive. A rank of 0 or below leaves the key out.
            if (searchResultRank > 0) {
                put("search_result_rank", searchResultRank)
            }
        }
        analyticsTracker.trackEvent("chat_convo_create", properties)
    }

    /**
     * For thread "abc" this returns "whisper_historyfor_whisper_threadabc".
     */
    internal fun getWhisperHistoryTrackingKey(threadId: String): String {
        return "whisper_historyfor_whisper_thread$threadId"
    }

    /**
     * For message "m1" this returns "whisper_sentfor_whisper_messagem1". It is shared by the start
     * and end send timers.
     */
    internal fun getWhisperMessageSentTrackingKey(messageId: String): String {
        return "whisper_sentfor_whisper_message$messageId"
    }
}
