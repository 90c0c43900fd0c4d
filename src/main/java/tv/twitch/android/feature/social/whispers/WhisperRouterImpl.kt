/*
 * Routes whisper navigation to fragments through the shared fragment router. The three thread
 * views, built from an existing thread model, a username for a pending thread, or only a thread
 * id, each build a WhisperDialogFragment and show it with removeAndShowFragment under the same
 * tag. The user search dialog uses its own tag, and the whispers list goes through
 * addOrReturnToFragment instead.
 */
package tv.twitch.android.feature.social.whispers

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.feature.social.whispers.list.WhispersListFragment
import tv.twitch.android.models.social.SearchReason
import tv.twitch.android.models.social.UserSearchDialogFragmentListener
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.routing.routers.IFragmentRouter

class WhisperRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : WhisperRouter {

    override fun showThread(activity: FragmentActivity, thread: WhisperThreadModel) {
        val fragment = WhisperDialogFragment.newInstanceForWhisper(thread, false)
        fragmentRouter.removeAndShowFragment(
            activity,
            fragment,
            "WhisperDialogTag"
        )
    }

    override fun showPendingThread(activity: FragmentActivity, username: String) {
        // Short form of the overload below, with no tracking source, a position of -1 and no
        // whisper text.
        return showPendingThread(activity, username, null, -1, null)
    }

    override fun showPendingThread(activity: FragmentActivity, username: String, trackingSource: String?, position: Int, whisperText: String?) {
        val fragment = WhisperDialogFragment.newInstanceForPendingWhisper(username,
            trackingSource, position, whisperText)
        fragmentRouter.removeAndShowFragment(
            activity,
            fragment,
            "WhisperDialogTag"
        )
    }

    override fun showThreadForId(activity: FragmentActivity, threadId: String) {
        val fragment = WhisperDialogFragment.newInstanceForWhisperThreadId(threadId)
        fragmentRouter.removeAndShowFragment(
            activity,
            fragment,
            "WhisperDialogTag"
        )
    }

    override fun openWhisperUserList(
        activity: FragmentActivity,
        listener: UserSearchDialogFragmentListener,
        searchReason: SearchReason
    ) {
        // Builds the same dialog under the same tag as UserSearchRouterImpl, so both routers open
        // an identical search dialog.
        val fragment = UserSearchDialogFragment.create(listener, searchReason)
        fragmentRouter.removeAndShowFragment(
            activity,
            fragment,
            "UserSearchDialogFragment"
        )
    }

    override fun showWhisperListFragment(activity: FragmentActivity) {
        // A new list fragment is created on every call; addOrReturnToFragment gets the tag
        // "WhispersListFragment" and a null last argument.
        val fragment = WhispersListFragment()
        fragmentRouter.addOrReturnToFragment(
            activity,
            fragment,
            "WhispersListFragment",
            null)
    }
}
