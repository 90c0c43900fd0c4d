/*
 * Opens chat-related dialogs. The ignore-reason dialog goes through IgnoreReasonDialogController,
 * labelled with the source "chat_command". The emote card is built as a fragment whose argument
 * bundle carries the emote id, parcelable tracking metadata and the screen name. That fragment is
 * handed to the fragment router under a fixed tag, and only for a logged-in account.
 */
package tv.twitch.android.shared.chat

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.emotecard.EmoteCardTrackingMetadata
import tv.twitch.android.provider.chat.ChatDialogRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chat.emotecard.EmoteCardDialogFragment
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogController

class ChatDialogRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val accountManager: TwitchAccountManager
) : ChatDialogRouter {
    override fun showIgnoreReasonDialog(activity: FragmentActivity, user: UserModel) {
        // Passes the user's localized display name, login name and id, with the fixed source label
        // "chat_command".
        IgnoreReasonDialogController(fragmentRouter, activity, user.internationalDisplayName(activity), user.name, user.id, "chat_command").showDialog()
    }

    override fun showEmoteCardDialog(
        activity: FragmentActivity,
        emoteId: String,
        userId: Int?,
        userName: String?,
        displayName: String?,
        messageIndex: Int,
        messageSource: String,
        screenName: String
    ) {
        // A logged-out user gets no dialog and no other feedback from this method.
        if (accountManager.isLoggedIn()) {
            val emoteCardDialog = EmoteCardDialogFragment()
            val bundle = Bundle()
            bundle.putString("emoteId", emoteId)
            bundle.putParcelable(
                "parcelableEmoteCardTrackingMetadata",
                getEmoteCardTrackingMetadata(userId, userName, displayName, messageIndex, messageSource)
            )
            bundle.putString("screenName", screenName)
            emoteCardDialog.arguments = bundle

            fragmentRouter.showDialogFragmentIfEmpty(
                activity,
                emoteCardDialog,
                "EmoteCardDialogTag"
            )
        }
    }

    private fun getEmoteCardTrackingMetadata(
        userId: Int?,
        userName: String?,
        displayName: String?,
        messageIndex: Int,
        messageSource: String
    ): EmoteCardTrackingMetadata {
        // Null identity fields become empty strings, and the numeric values become strings. For
        // example, userId null and messageIndex 3 give "" and "3". The arguments are positional,
        // so their order must follow the EmoteCardTrackingMetadata constructor.
        return EmoteCardTrackingMetadata(
            userId?.toString().orEmpty(),
            userName.orEmpty(),
            messageSource,
            displayName.orEmpty(),
            messageIndex.toString()
        )
    }
}
