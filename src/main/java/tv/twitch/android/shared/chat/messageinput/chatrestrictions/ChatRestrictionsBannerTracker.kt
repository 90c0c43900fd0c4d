/*
 * Sends analytics events for the chat-restrictions banner, one when it is shown and one when it is
 * used. Each public method skips NONE. Otherwise it builds a map of channel name, channel id and a
 * label derived from the display type, then sends it under a fixed event name. The two private
 * mappings differ: impression labels name the mode shown, while action labels name the step
 * offered to the user. Types with no mapping are passed to ThrowableUtil.throwInDebug and then
 * yield an empty label.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import java.util.HashMap
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.ThrowableUtil

class ChatRestrictionsBannerTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * NONE sends nothing. Any other type sends one viewed_chatbox_interaction event; for example,
     * FOLLOWER_TIMED gives impression_type 'follow_mode_timer'.
     */
    fun chatInputImpression(channelInfo: ChannelInfo, displayType: ChatRestrictionsDisplayType) {
        if (displayType != ChatRestrictionsDisplayType.NONE) {
            val map = HashMap<String, Any?>()
            map["channel"] = channelInfo.name
            map["channel_id"] = channelInfo.id
            map["impression_type"] = getImpressionFromDisplayType(displayType)
            analyticsTracker.trackEvent("viewed_chatbox_interaction", map)
        }
    }

    private fun getImpressionFromDisplayType(displayType: ChatRestrictionsDisplayType): String =
        when (displayType) {
            ChatRestrictionsDisplayType.FOLLOWER -> "follow_mode"
            ChatRestrictionsDisplayType.FOLLOWER_TIMED -> "follow_mode_timer"
            // All three subscriber variants share one label, so the event does not tell them
            // apart.
            ChatRestrictionsDisplayType.SUBSCRIBER_INELIGIBLE,
            ChatRestrictionsDisplayType.SUBSCRIBER_TIER_2_PLUS,
            ChatRestrictionsDisplayType.SUBSCRIBER -> "subscriber_mode"
            ChatRestrictionsDisplayType.VERIFIED -> "verified_mode"
            ChatRestrictionsDisplayType.LOGIN -> "logged_out_mode"
            ChatRestrictionsDisplayType.PHONE_VERIFICATION -> "phone_verification_yellow_iron"
            ChatRestrictionsDisplayType.EMOTE_ONLY -> "emote_mode"
            ChatRestrictionsDisplayType.SLOW_MODE -> "slow_mode"
            ChatRestrictionsDisplayType.CHANNEL_EMAIL_VERIFICATION -> "email_verified_mode"
            ChatRestrictionsDisplayType.CHANNEL_PHONE_VERIFICATION -> "phone_verified_chat_mode"
            ChatRestrictionsDisplayType.EMAIL_ALIAS_BANNED -> "email_alias_banned_from_channel"
            ChatRestrictionsDisplayType.PHONE_ALIAS_BANNED -> "phone_number_alias_banned_from_channel"
            else -> {
                // Reached by any type not listed above; if the call returns, the label sent is an
                // empty string.
                ThrowableUtil.throwInDebug(IllegalStateException(), "Unexpected display type: $displayType")
                ""
            }
        }

    /**
     * Mirrors chatInputImpression but sends used_chatbox_interaction with action_type. For
     * example, FOLLOWER and FOLLOWER_TIMED both give 'follow'.
     */
    fun chatInputAction(channelInfo: ChannelInfo, displayType: ChatRestrictionsDisplayType) {
        if (displayType != ChatRestrictionsDisplayType.NONE) {
            val map = HashMap<String, Any?>()
            map["channel"] = channelInfo.name
            map["channel_id"] = channelInfo.id
            map["action_type"] = getActionFromDisplayType(displayType)
            analyticsTracker.trackEvent("used_chatbox_interaction", map)
        }
    }

    private fun getActionFromDisplayType(displayType: ChatRestrictionsDisplayType): String =
        when (displayType) {
            ChatRestrictionsDisplayType.FOLLOWER,
            ChatRestrictionsDisplayType.FOLLOWER_TIMED -> "follow"
            // The three subscriber variants collapse to one 'subscribe' action.
            ChatRestrictionsDisplayType.SUBSCRIBER_INELIGIBLE,
            ChatRestrictionsDisplayType.SUBSCRIBER_TIER_2_PLUS,
            ChatRestrictionsDisplayType.SUBSCRIBER -> "subscribe"
            ChatRestrictionsDisplayType.VERIFIED -> "go_to_settings"
            ChatRestrictionsDisplayType.LOGIN -> "go_to_login"
            ChatRestrictionsDisplayType.PHONE_VERIFICATION -> "phone_verification_yellow_iron"
            ChatRestrictionsDisplayType.EMOTE_ONLY -> "emote_mode"
            ChatRestrictionsDisplayType.SLOW_MODE -> "slow_mode"
            ChatRestrictionsDisplayType.CHANNEL_EMAIL_VERIFICATION -> "go_to_settings_email_verify"
            ChatRestrictionsDisplayType.CHANNEL_PHONE_VERIFICATION -> "go_to_settings_phone_verify"
            else -> {
                // The two alias-banned types have impression labels but no action label, so they
                // end in this branch here.
                ThrowableUtil.throwInDebug(IllegalStateException(), "Unexpected display type: $displayType")
                ""
            }
        }

    companion object
}
