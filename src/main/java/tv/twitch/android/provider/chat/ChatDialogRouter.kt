package tv.twitch.android.provider.chat

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.UserModel

interface ChatDialogRouter {
    fun showIgnoreReasonDialog(activity: FragmentActivity, user: UserModel)

    /**
     * @param messageIndex the position of the message holding the emote, for tracking.
     */
    fun showEmoteCardDialog(
        activity: FragmentActivity,
        emoteId: String,
        userId: Int?,
        userName: String?,
        displayName: String?,
        messageIndex: Int,
        messageSource: String,
        screenName: String
    )
}
