/*
 * Declares one route to the IRL broadcast screen, with a back stack flag.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface IrlBroadcastRouter {
    fun showIrlBroadcast(activity: FragmentActivity, removeBackStack: Boolean)
}
