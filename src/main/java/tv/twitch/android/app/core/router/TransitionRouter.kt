/*
 * Declares one operation for dismissing a transition on a FragmentActivity.
 */
package tv.twitch.android.app.core.router

import androidx.fragment.app.FragmentActivity

interface TransitionRouter {
    fun dismissTransition(activity: FragmentActivity)
}
