/*
 * Declares two user search dialog calls. One takes a listener and a search reason; the one for
 * whispers takes only the activity.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.social.SearchReason
import tv.twitch.android.models.social.UserSearchDialogFragmentListener

interface UserSearchRouter {
    fun showSearchUserDialog(
        fragmentActivity: FragmentActivity,
        userSearchDialogFragmentListener: UserSearchDialogFragmentListener,
        searchReason: SearchReason
    )

    fun showUserSearchDialogForWhisper(activity: FragmentActivity)
}
