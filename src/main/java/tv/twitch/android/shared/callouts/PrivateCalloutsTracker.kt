/*
 * Builds property maps for three private-callout chat analytics events (impression, click and
 * action) and sends each one through AnalyticsTracker under its own event name. Each method first
 * adds the channel id and login when a channel is given. It then adds the signed-in user's id and
 * login from TwitchAccountManager, the callout's type and id, and the session id passed in by the
 * caller. No state is kept between calls, so the methods can be called in any order.
 */
package tv.twitch.android.shared.callouts

import javax.inject.Inject

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel

class PrivateCalloutsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val twitchAccountManager: TwitchAccountManager
) {
    /**
     * Sends "has_cta" as true only when the callout model's actions value is non-null.
     */
    fun calloutImpression(channelInfo: ChannelInfo?, sessionId: String, calloutsCommonModel: PrivateCalloutsCommonModel) {

        val eventProperties = mutableMapOf<String, Any?>()

        // When channelInfo is null, the channel_id and channel_login keys are left out of the map
        // entirely rather than sent with null values.
        channelInfo?.let {
            eventProperties.putAll(
                mapOf(
                    "channel_id" to it.id,
                    "channel_login" to it.name
                )
            )
        }

        // None of these keys overlap the channel keys, so adding them after the channel block
        // overwrites nothing.
        eventProperties.putAll(
            mapOf(
                "login" to twitchAccountManager.username,
                "user_id" to twitchAccountManager.userId,
                "has_cta" to (calloutsCommonModel.actions != null),
                "callout_type" to calloutsCommonModel.type,
                "private_callout_sid" to sessionId,
                "event_id" to calloutsCommonModel.id
            )
        )
        analyticsTracker.trackEvent("private_callout_chat_impression", eventProperties)
    }

    /**
     * clickType defaults to "click_share". It comes before required parameters, so a caller that
     * leaves it out must pass the later arguments by name.
     */
    fun calloutChatClick(
        channelInfo: ChannelInfo?,
        clickType: String = "click_share",
        uiContext: UIContext,
        sessionId: String,
        calloutsCommonModel: PrivateCalloutsCommonModel
    ) {
        // The map is typed Any? so it can hold nullable values such as the account's username and
        // id.
        val eventProperties = mutableMapOf<String, Any?>()

        channelInfo?.let {
            eventProperties.putAll(
                mapOf(
                    "channel_id" to it.id,
                    "channel_login" to it.name
                )
            )
        }

        eventProperties.putAll(
            mapOf(
                "user_id" to twitchAccountManager.userId,
                "login" to twitchAccountManager.username,
                "click_type" to clickType,
                "ui_context" to uiContext,
                "callout_type" to calloutsCommonModel.type,
                "private_callout_sid" to sessionId,
                "event_id" to calloutsCommonModel.id
            )
        )
        analyticsTracker.trackEvent("private_callout_chat_click", eventProperties)
    }

    /**
     * msgBody and displayStreak default to null. They are still put into the map, so the event
     * carries those keys with null values.
     */
    fun calloutChatAction(
        channelInfo: ChannelInfo?,
        uiContext: UIContext,
        msgBody: String? = null,
        usedPrompt: Boolean,
        displayStreak: Boolean? = null,
        sessionId: String,
        calloutsCommonModel: PrivateCalloutsCommonModel
    ) {
        val eventProperties = mutableMapOf<String, Any?>()

        channelInfo?.let {
            eventProperties.putAll(
                mapOf(
                    "channel_id" to it.id,
                    "channel_login" to it.name
                )
            )
        }
        eventProperties.putAll(
            mapOf(
                "user_id" to twitchAccountManager.userId,
                "login" to twitchAccountManager.username,
                "action" to (calloutsCommonModel.actions == null),
                "ui_context" to uiContext,
                "msg_body" to msgBody,
                "used_prompt" to usedPrompt,
                "display_streak" to displayStreak,
                "callout_type" to calloutsCommonModel.type,
                "private_callout_sid" to sessionId,
                "event_id" to calloutsCommonModel.id
            )
        )

        analyticsTracker.trackEvent("private_callout_chat_action", eventProperties)
    }

    /**
     * Each constant carries a snake_case string in value.
     */
    enum class UIContext(val value: String) {
        PrivateCallout("private_callout"),
        PrivateCalloutChat("private_callout_chat"),
    }

    companion object
}
