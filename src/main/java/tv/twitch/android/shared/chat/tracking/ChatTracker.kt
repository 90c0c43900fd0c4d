/*
 * Builds analytics events for chat actions such as room joins, sent messages, mentions,
 * moderation, the emote picker, suggestions and ignores, and passes them to AnalyticsTracker by
 * name. Report taps go to PageViewTracker as UI interactions instead. It also times chat
 * connection, chat loading and message delivery through LatencyTracker: each start call opens a
 * timer under a string key built from a channel id or message text, and the matching end call must
 * rebuild the same key to close it. Once registered as a minute-watched listener, it adds the
 * broadcaster language from the last channel info it was given.
 */
package tv.twitch.android.shared.chat.tracking

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.ChatConnectLatencyContentType
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.chat.ChatBitsToken
import tv.twitch.chat.ChatChannelInfo
import tv.twitch.chat.ChatEmoticonToken
import tv.twitch.chat.ChatMentionToken
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatTextToken
import tv.twitch.chat.ChatUrlToken
import tv.twitch.chat.ChatUserInfo

class ChatTracker @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    private val latencyTracker: LatencyTracker,
    @Named("chatScreenName") private val screenName: String,
    @Named("chatSubScreenName") private val subScreen: String
) : AnalyticsTracker.MinuteWatchedListener {

    companion object {

    }
    /**
     * Set only by setChatChannelInfo. Until then it is null, and minute-watched updates still
     * write the language key, with a null value.
     */
    private var mChannelInfo: ChatChannelInfo? = null

    override fun updateMinuteWatchedProperties(properties: MutableMap<String, Any>) {
        val broadcasterLanguage = mChannelInfo?.broadcasterLanguage
        // An empty language leaves the map untouched. A null language, or no channel info yet,
        // makes the condition false, so the key is written with null.
        if ((broadcasterLanguage != null && broadcasterLanguage.isEmpty())) {
            return
        }
        (properties as MutableMap<String, Any?>)["BLC_language"] = mChannelInfo?.broadcasterLanguage
    }

    fun setChatChannelInfo(chatChannelInfo: ChatChannelInfo) {
        this.mChannelInfo = chatChannelInfo
    }

    /**
     * Must be balanced with deregister. While registered, the analytics tracker calls
     * updateMinuteWatchedProperties on this instance.
     */
    fun register() {
        analyticsTracker.registerMinuteWatchedListener(this)
    }

    fun deregister() {
        analyticsTracker.deregisterMinuteWatchedListener(this)
    }

    /**
     * conn_retry_count is always 1 when isConnectRetry is true and absent otherwise, so it is a
     * flag rather than a running count.
     */
    fun chatRoomJoin(channelInfo: ChannelInfo?, isConnectRetry: Boolean) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("channel", channelInfo?.name)
            put("channel_id", channelInfo?.id)
            if (isConnectRetry) {
                put("conn_retry_count", 1)
            }
        }
        analyticsTracker.trackEvent("chat_room_join", properties)
    }

    fun chatMessageSent(
        channelInfo: ChannelInfo?,
        broadcastId: Long?,
        subOnlyMode: Boolean,
        playSessionId: String?,
        isHostMode: Boolean,
        live: Boolean,
        isRitualNca: Boolean = false,
        isBroadcaster: Boolean = false,
        sendAction: ChatSendAction? = null,
        viewerContext: String? = null
    ) {
        // A null channelInfo leaves out all four channel keys instead of sending them as null.
        // LinkedHashMap keeps the keys in insertion order.
        val properties = LinkedHashMap<String, Any?>().apply {
            if (channelInfo != null) {
                put("channel_id", channelInfo.id)
                put("channel", channelInfo.name)
                put("game", channelInfo.game)
                put("partner", channelInfo.isPartner)
            }
            put("sub_only_mode", subOnlyMode)
            put("play_session_id", playSessionId)
            // A missing broadcast id is sent as -1 rather than null.
            put("broadcast_id", broadcastId ?: -1L)
            put("live", live)
            put("is_host_mode", isHostMode)
            // send_action and viewer_context are added only when non-null, while play_session_id
            // is always written, even as null.
            sendAction?.let { put("send_action", it.trackingName) }
            viewerContext?.let{put("viewer_context", it)}
            put("ritual_nca", isRitualNca)
            // source is added only for broadcasters. Other senders have no source key.
            if (isBroadcaster) {
                put("source", "mobile_broadcast")
            }
        }
        analyticsTracker.trackEvent("chat", properties)
    }

    fun trackChatMention(mentionedUsername: String, channelInfo: ChannelInfo?) {
        // Unlike chatMessageSent, a null channelInfo keeps channel_id and channel_name as keys
        // with null values.
        val properties = mutableMapOf<String, Any?>(
            "mentioned_user_display_name" to mentionedUsername,
            "channel_id" to channelInfo?.id,
            "channel_name" to channelInfo?.name
        )
        analyticsTracker.trackEvent("chat_mention_used", properties)
    }

    fun trackModerationEvent(channelInfo: ChannelInfo?, chatUserInfo: ChatUserInfo?, action: String, interaction: String) {
        val properties = LinkedHashMap<String, Any?>().apply {
            val userMode = chatUserInfo?.userMode
            // The first matching role wins, checked in the order broadcaster, staff,
            // administrator, moderator. For example, a user flagged as both staff and moderator
            // reports "staff". With no role or null user info, user_status is absent.
            when {
                userMode?.broadcaster == true -> put("user_status", "broadcaster")
                userMode?.staff == true -> put("user_status", "staff")
                userMode?.administrator == true -> put("user_status", "administrator")
                userMode?.moderator == true -> put("user_status", "moderator")
            }
            put("action", action)
            put("interface", interaction)
            // channel_id is converted to Long here, while the other chat events put the id as it
            // is.
            put("channel_id", channelInfo?.id?.toLong())
            put("channel", channelInfo?.name)
            put("game", channelInfo?.game)
            put("partner", channelInfo?.isPartner)
        }
        analyticsTracker.trackEvent("chat_mobile_moderation_client", properties)
    }

    fun chatEmoteOpen(channelInfo: ChannelInfo?, isSubbedToChannel: Boolean, location: String) {
        val properties = LinkedHashMap<String, Any?>().apply {
            // Channel details are included only when the location starts with "channel". Any other
            // location sends just the location key.
            if (location.startsWith("channel")) {
                put("partner", channelInfo?.isPartner)
                put("channel", channelInfo?.name)
                put("subscriber", isSubbedToChannel)
            }
            put("location", location)
        }
        analyticsTracker.trackEvent("chat_emote_open", properties)
    }

    fun chatEmoteClick(channelInfo: ChannelInfo?, isSubbedToChannel: Boolean, location: String?, emoteText: String, useRecentlyUsedEmote: Boolean) {
        val properties = LinkedHashMap<String, Any?>().apply {
            // location may be null here. A null location skips the channel details and is still
            // written as a null "location" value.
            if (location != null && location.startsWith("channel")) {
                put("partner", channelInfo?.isPartner)
                put("channel", channelInfo?.name)
                put("subscriber", isSubbedToChannel)
            }
            put("location", location)
            put("emote", emoteText)
            put("recently_used", useRecentlyUsedEmote)
        }
        analyticsTracker.trackEvent("chat_emote_click", properties)
    }

    fun chatCompletedSuggestion(context: String, chattersTokenDisplayName: String) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("context", context)
            put("selection", chattersTokenDisplayName)
        }
        analyticsTracker.trackEvent("chat-completed-suggestion", properties)
    }

    fun chatIgnore(context: String, userId: Int, ignoreType: String) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("ui_context", context)
            // from_id is the signed-in account's id, and ignored_id is the user being ignored.
            put("from_id", accountManager.userId)
            put("ignored_id", userId)
            put("reason", ignoreType)
        }
        analyticsTracker.trackEvent("chat_ignore_client", properties)
    }

    fun chatReport(badgeUserId: Int) {
        // The screen and subscreen names are fixed literals, not the injected screenName and
        // subScreen used for latency timers.
        val event = UiInteractionEvent.Builder()
            .setScreenName("chat")
            .setSubscreen("chat_settings")
            .setItemName("report_user")
            .setInteractionType("tap")
            .setTargetUserId(badgeUserId)
            .build()
        pageViewTracker.uiInteraction(
            event
        )
    }

    fun trackChatDisconnectedAfterAuthRefresh(channelId: Int) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("channel_id", channelId)
        }
        analyticsTracker.trackEvent("chat_disconnected_after_auth_refresh",
            properties)
    }

    fun trackChatRetryConnection(channelId: Int) {
        val properties = LinkedHashMap<String, Any?>().apply {
            put("channel_id", channelId)
        }
        analyticsTracker.trackEvent("chat_retry_connection",
            properties)
    }

    //Latency Tracker
    fun startChatConnect(channelId: Int, channel: String?) {
        // Connect and loading timers carry identical data. Only their keys and stop event names
        // differ, so both can run for the same channel at once.
        val timerData = TimerData()
        timerData.put("content_type", ChatConnectLatencyContentType.CHANNEL_CHAT.connectContentType)
        timerData.put("screen_name", screenName)
        timerData.put("sub_screen", subScreen)
        timerData.put("channel_id", channelId)
        // The channel name is attached only when it is known.
        channel?.let{timerData.put("channel", it)}
        // For channel 42 the key is "chat_connectedfor_channel42". endChatConnect must receive the
        // same id to stop this timer.
        latencyTracker.startTracking(getChatConnectTrackingKey(channelId), timerData)
    }

    fun startChatLoading(channelId: Int, channel: String?) {
        val timerData = TimerData()
        timerData.put("content_type", ChatConnectLatencyContentType.CHANNEL_CHAT.connectContentType)
        timerData.put("screen_name", screenName)
        timerData.put("sub_screen", subScreen)
        timerData.put("channel_id", channelId)
        channel?.let{timerData.put("channel", it)}
        // Uses the "connecting" key. For channel 42 that is "chat_connectingfor_channel42", which
        // endChatLoading closes.
        latencyTracker.startTracking(getChatConnectingTrackingKey(channelId), timerData)
    }

    fun endChatConnect(channelId: Int) {
        // Stops with empty extra data. The start data and the "chat_connected" event name identify
        // the measurement.
        latencyTracker.stopTracking(getChatConnectTrackingKey(channelId), TimerData(), "chat_connected")
    }

    fun endChatLoading(channelId: Int) {
        latencyTracker.stopTracking(getChatConnectingTrackingKey(channelId), TimerData(), "chat_connecting")
    }

    fun startLiveChatMessageSent(message: String) {
        val timerData = TimerData()
        timerData.put("content_type", ChatConnectLatencyContentType.CHANNEL_CHAT.connectContentType)
        // The key is built from the raw message text, so the end side must reproduce that exact
        // text.
        latencyTracker.startTracking(getMessageSentTrackingKey(message), timerData)
    }

    fun endLiveChatMessageSent(chatMessageInfo: ChatMessageInfo) {
        // The incoming message is reduced to text by rejoining its tokens. The timer is stopped
        // only if that text equals what was passed to startLiveChatMessageSent.
        latencyTracker.stopTracking(getMessageSentTrackingKey(rehydrateChatTokens(chatMessageInfo)), TimerData(), "chat_message_sent")
    }

    private fun rehydrateChatTokens(chatMessageInfo: ChatMessageInfo) : String {
        val reorderedTokens = chatMessageInfo.tokens?.map { chatMessageToken ->
            when (chatMessageToken) {
                is ChatBitsToken -> {
                    ""
                }
                is ChatTextToken -> {
                    chatMessageToken.text
                }
                is ChatEmoticonToken -> {
                    chatMessageToken.emoticonText
                }
                is ChatUrlToken -> {
                    chatMessageToken.url
                }
                is ChatMentionToken -> {
                    "@${chatMessageToken.userName}"
                }
                else -> {
                    ""
                }
            }
        } ?: listOf()
        return reorderedTokens.joinToString("")
    }

    /**
     * For channel 7 this returns "chat_connectingfor_channel7". It is shared by startChatLoading
     * and endChatLoading.
     */
    internal fun getChatConnectingTrackingKey(channelId: Int): String {
        return "chat_connectingfor_channel$channelId"
    }

    /**
     * For channel 7 this returns "chat_connectedfor_channel7". It is shared by startChatConnect
     * and endChatConnect.
     */
    internal fun getChatConnectTrackingKey(channelId: Int): String {
        return "chat_connectedfor_channel$channelId"
    }

    /**
     * Callers pass message text here, not an id: startLiveChatMessageSent passes the text as
     * typed, and endLiveChatMessageSent passes the rehydrated text.
     */
    internal fun getMessageSentTrackingKey(messageId: String): String {
        return "chat_connectedfor_live_chat_message$messageId"
    }
}
