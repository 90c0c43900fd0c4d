/*
 * Reports censored chat messages to analytics: both public methods forward to one private builder,
 * which fills a property map from the message id, the channel and the triggered filter flags and
 * sends it under a fixed event name.
 */
package tv.twitch.android.shared.chat.chatfilters

import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.chat.tracking.CensoredMessageTrackingInfo

class FilteredMessageTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {
    /**
     * Impression and interaction events carry identical properties; only the event name passed to
     * the builder differs.
     */
    fun chatFilteredMessageImpression(channelInfo: ChannelInfo, messageId: String, trackingInfo: CensoredMessageTrackingInfo) {
        chatFilteredMessageEvent("chat_filtered_message_impression", messageId, channelInfo, trackingInfo)
    }
    fun chatFilteredMessageInteraction(channelInfo: ChannelInfo, messageId: String, trackingInfo: CensoredMessageTrackingInfo) {
        chatFilteredMessageEvent("chat_filtered_message_interaction", messageId, channelInfo, trackingInfo)
    }

    private fun chatFilteredMessageEvent(eventName: String, messageId: String, channelInfo: ChannelInfo, tracking: CensoredMessageTrackingInfo) {
        // Values are typed Any? so that strings, ids and filter flags can share one map, which is
        // handed straight to trackEvent.
        val properties = mutableMapOf<String, Any?>()
        properties[PropertyKeys.MSG_ID] = messageId
        // The "word" property holds the original message part recorded in the tracking info.
        properties[PropertyKeys.WORD] = tracking.originalMessagePart
        properties[PropertyKeys.CHANNEL_NAME] = channelInfo.name
        properties[PropertyKeys.CHANNEL_ID] = channelInfo.id
        // Each of the four filter categories is sent as its own property, read from
        // chatFiltersTriggered.
        properties[PropertyKeys.IDENTITY_LANGUAGE_DETECTED] = tracking.chatFiltersTriggered.identityLanguageDetected
        properties[PropertyKeys.SEXUAL_LANGUAGE_DETECTED] = tracking.chatFiltersTriggered.sexuallyExplicitLanguageDetected
        properties[PropertyKeys.AGGRESSIVE_LANGUAGE_DETECTED] = tracking.chatFiltersTriggered.aggressiveLanguageDetected
        properties[PropertyKeys.PROFANE_LANGUAGE_DETECTED] = tracking.chatFiltersTriggered.profanityDetected
        analyticsTracker.trackEvent(eventName, properties)
    }

    companion object {
        /**
         * Constant names do not always match the keys that are sent: SEXUAL_LANGUAGE_DETECTED
         * sends "explicit_language_detected" and CHANNEL_NAME sends "channel".
         */
        object PropertyKeys {
            const val MSG_ID = "msg_id"
            const val WORD = "word"
            const val CHANNEL_NAME = "channel"
            const val CHANNEL_ID = "channel_id"
            const val IDENTITY_LANGUAGE_DETECTED = "identity_language_detected"
            const val SEXUAL_LANGUAGE_DETECTED = "explicit_language_detected"
            const val AGGRESSIVE_LANGUAGE_DETECTED = "aggressive_language_detected"
            const val PROFANE_LANGUAGE_DETECTED = "profane_language_detected"
        }
    }
}
