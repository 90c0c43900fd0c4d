/*
 * Records analytics for the chat user card: a page view when the card is shown, and a theater-mode
 * tap interaction when an action on the card is clicked.
 */
package tv.twitch.android.shared.analytics.theatre

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class ChatUserDialogTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {

    fun trackUserCardShown() {
        pageViewTracker.pageView(
                CHAT_PROFILE_CARD_PAGEVIEW_NAME,
                "")
    }

    /**
     * The action string is sent as the click value. The item name, click area and screen name are
     * fixed, and the channel and target user ids go in as extra properties.
     */
    fun trackCardActionClick(action: String, targetUserId: Int, channelId: Int) {
        pageViewTracker.uiInteraction(
                screenName = THEATER_SCREEN_NAME,
                interactionType = THEATER_CLICK_INTERACTION_TYPE,
                itemName = CHAT_PROFILE_CARD_SCREEN_NAME,
                click = action,
                clickArea = SIDE_COLUMN_CLICK_AREA,
                extraProperties = hashMapOf(CHANNEL_ID_PARAM to channelId, TARGET_USER_ID_PARAM to targetUserId)
        )
    }

    companion object {
        private const val THEATER_SCREEN_NAME = "theater_mode"
        private const val THEATER_CLICK_INTERACTION_TYPE = "tap"
        private const val CHAT_PROFILE_CARD_PAGEVIEW_NAME = "chat_profile_card"
        private const val CHAT_PROFILE_CARD_SCREEN_NAME = "chat_profile_card"
        private const val SIDE_COLUMN_CLICK_AREA = "side_column"
        private const val CHANNEL_ID_PARAM = "channel_id"
        private const val TARGET_USER_ID_PARAM = "target_user_id"
    }
}
