/*
 * Two routes to Following, each with an optional arguments bundle.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface FollowedRouter {
    fun showFollowing(activity: FragmentActivity, args: Bundle?)
    fun addFollowingIfEmpty(activity: FragmentActivity, args: Bundle?)
}
