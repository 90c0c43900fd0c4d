/*
 * Both routes hand the fragment router a newly built FollowingFragment, the shared tag and the
 * caller's arguments.
 */
package tv.twitch.android.feature.followed.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.followed.FollowingFragment
import tv.twitch.android.routing.routers.FollowedRouter
import tv.twitch.android.routing.routers.IFragmentRouter

/**
 * Opens the Following page. Both methods pass the same tag, so they refer to one fragment entry.
 */
class FollowedRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : FollowedRouter {

    /**
     * Whether an existing entry under the tag is reused is left to the fragment router's
     * add-or-return call.
     */
    override fun showFollowing(activity: FragmentActivity, args: Bundle?) {
        fragmentRouter.addOrReturnToFragment(activity, FollowingFragment(), TAG, args)
    }

    override fun addFollowingIfEmpty(activity: FragmentActivity, args: Bundle?) {
        fragmentRouter.addFragmentIfEmpty(activity, FollowingFragment(), TAG, args)
    }

    /**
     * Changing this tag would make both methods address a different fragment entry.
     */
    private companion object {
        const val TAG = "FollowingFragment"
    }
}
