/*
 * Sends chat-notice analytics events through the injected AnalyticsTracker. It has no state of its
 * own, and each public method sends at most one event. One method turns a single notice id into a
 * phone-verification event, and the other reports a notice that has no localized text.
 */
package tv.twitch.android.shared.chat.tracking

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.EventProperty

class ChannelNoticeTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Every other notice id is ignored, so no event is sent for it.
     */
    fun maybeSendNoticeTrackingEvent(channelId: Int, noticeId: String) {
        if (noticeId == "msg_requires_verified_phone_number") {
            sendPhoneVerificationEvent(channelId)
        }
    }

    private fun sendPhoneVerificationEvent(channelId: Int) {
        analyticsTracker.trackEvent(
            PHONE_VERIFICATION_EVENT_NAME,
            mapOf(EventProperty.ERROR_TYPE.toString() to PHONE_VERIFICATION_ERROR_TYPE_VALUE,
                    EventProperty.CHANNEL_ID.toString() to channelId))
    }

    /**
     * A null text is sent as "empty", so the default_text property is always present.
     */
    fun unlocalizedChannelNoticeEvent(noticeId: String, text: String?) {
        analyticsTracker.trackEvent(
            UNLOCALIZED_NOTICE_EVENT,
            mapOf(NOTICE_KEY to noticeId, DEFAULT_TEXT to (text ?: "empty"))
        )
    }

    companion object {
        private const val UNLOCALIZED_NOTICE_EVENT = "unlocalized_chat_notice"
        private const val NOTICE_KEY = "notice_key"
        private const val DEFAULT_TEXT = "default_text"
        private const val PHONE_VERIFICATION_ERROR_TYPE_VALUE = "chat_phone_verification"
        private const val PHONE_VERIFICATION_EVENT_NAME = "phone_verification_mobile_error"
    }

}
