package tv.twitch.android.provider.social

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.social.SearchReason
import tv.twitch.android.models.social.UserSearchDialogFragmentListener
import tv.twitch.android.provider.social.model.WhisperThreadModel

interface WhisperRouter {
    fun showThread(activity: FragmentActivity, thread: WhisperThreadModel)

    fun showPendingThread(activity: FragmentActivity, username: String)

    /**
     * @param position the position of [username] in the list it was picked from, for tracking.
     * @param whisperText text to put in the message input.
     */
    fun showPendingThread(
        activity: FragmentActivity,
        username: String,
        trackingSource: String?,
        position: Int,
        whisperText: String?
    )

    fun showThreadForId(activity: FragmentActivity, threadId: String)

    fun openWhisperUserList(activity: FragmentActivity, listener: UserSearchDialogFragmentListener, searchReason: SearchReason)

    fun showWhisperListFragment(activity: FragmentActivity)
}
