/*
 * Opens the user-search dialog through the fragment router, either with a listener the caller
 * passes in or, for whispers, with a listener built here that opens a pending whisper thread for
 * the chosen user. Both public entry points go through one private helper, so the dialog is always
 * shown under the same tag.
 */
package tv.twitch.android.feature.social.whispers

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.models.social.SearchReason
import tv.twitch.android.models.social.UserSearchDialogFragmentListener
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.UserSearchRouter

class UserSearchRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val whisperRouter: WhisperRouter
) : UserSearchRouter {

    override fun showSearchUserDialog(
        fragmentActivity: FragmentActivity,
        userSearchDialogFragmentListener: UserSearchDialogFragmentListener,
        searchReason: SearchReason
    ) {
        showUserSearchDialog(fragmentActivity, userSearchDialogFragmentListener, searchReason)
    }

    override fun showUserSearchDialogForWhisper(activity: FragmentActivity) {
        showUserSearchDialog(
            activity,
            object : UserSearchDialogFragmentListener {
                override fun onUserSelected(user: String, trackingSource: String, position: Int) {
                    // Forwards the selected user, tracking source and list position unchanged, and
                    // passes null as the whisper text.
                    whisperRouter.showPendingThread(activity, user, trackingSource, position, null)
                }
            },
            SearchReason.WHISPER
        )
    }

    private fun showUserSearchDialog(activity: FragmentActivity, listener: UserSearchDialogFragmentListener, reason: SearchReason) {
        val fragment = UserSearchDialogFragment.create(listener, reason)
        // This fixed tag is the same one WhisperRouterImpl.openWhisperUserList uses for the same
        // dialog.
        fragmentRouter.removeAndShowFragment(
            activity,
            fragment,
            "UserSearchDialogFragment"
        )
    }
}
