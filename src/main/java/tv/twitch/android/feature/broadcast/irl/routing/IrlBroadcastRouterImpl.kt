/*
 * Opens the IRL broadcast screen by handing a new IrlBroadcastFragment to the injected fragment
 * router under one fixed tag, with the caller's flag choosing between two router calls.
 */
package tv.twitch.android.feature.broadcast.irl.routing

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IrlBroadcastRouter

class IrlBroadcastRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : IrlBroadcastRouter {

    companion object {
        /**
         * Both branches register the fragment under this one tag.
         */
        private const val TAG = "IrlBroadcastFragmentTag"
    }

    override fun showIrlBroadcast(activity: FragmentActivity, removeBackStack: Boolean) {
        // When true, the call without a back stack is used; when false, addOrRecreateFragment is
        // called with a null last argument.
        if (removeBackStack) {
            fragmentRouter.addDefaultFragmentWithoutBackStack(
                activity,
                IrlBroadcastFragment(),
                TAG
            )
        } else {
            fragmentRouter.addOrRecreateFragment(activity, IrlBroadcastFragment(), TAG, null)
        }
    }
}
