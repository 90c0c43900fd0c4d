/*
 * Opens the user search dialog in whisper mode. The listener given to it then hands the selected
 * user and the share text to the whisper router.
 */
package tv.twitch.android.shared.share.panel

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.models.social.SearchReason
import tv.twitch.android.models.social.UserSearchDialogFragmentListener
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.routing.routers.UserSearchRouter

/**
 * Shares by whisper: the user picks a recipient, whose whisper thread then opens with the share
 * text in its message input.
 */
class SharePanelWhisperHelper @Inject constructor(
    private val activity: FragmentActivity,
    private val userSearchRouter: UserSearchRouter,
    private val whisperRouter: WhisperRouter
) {
    fun shareViaWhisper(shareTextData: ShareTextData) {
        userSearchRouter.showSearchUserDialog(
            activity,
            object : UserSearchDialogFragmentListener {
                override fun onUserSelected(user: String, trackingSource: String, position: Int) {
                    // The text placed in the message input is the share body, or the URL when the
                    // body is null. The tracking source and position from the search pass through
                    // unchanged.
                    whisperRouter.showPendingThread(activity, user, trackingSource, position, shareTextData.body ?: shareTextData.url)
                }
            },
            SearchReason.WHISPER
        )
    }
}
