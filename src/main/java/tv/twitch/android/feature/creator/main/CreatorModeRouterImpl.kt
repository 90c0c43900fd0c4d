/*
 * Opens creator mode screens through the fragment router, which adds the fragment or returns to an
 * existing one with the same tag.
 */
package tv.twitch.android.feature.creator.main

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.feature.creator.content.CreatorContentFragment
import tv.twitch.android.feature.creator.main.home.CreatorHomeFragment
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.IFragmentRouter

class CreatorModeRouterImpl @Inject constructor(private val fragmentRouter: IFragmentRouter) : CreatorModeRouter {
    override fun openCreatorMode(activity: FragmentActivity, destination: Destinations?) {
        // Only CreatorContent gets its own fragment, with no arguments. Every other destination,
        // and null, lands on the home fragment.
        if (destination == Destinations.CreatorContent) {
            fragmentRouter.addOrReturnToFragment(
                activity = activity,
                fragment = CreatorContentFragment(),
                tag = "CreatorContentFragment",
                args = null
            )
        } else {
            // The destination travels as its enum ordinal, and null leaves the bundle empty. The
            // reader must resolve the index against the same Destinations order.
            val fragmentArgs = Bundle().apply {
                destination?.let {
                    putInt("destinationOrdinal", it.ordinal)
                }
            }
            fragmentRouter.addOrReturnToFragment(
                activity = activity,
                fragment = CreatorHomeFragment(),
                tag = "CreatorHomeFragment",
                args = fragmentArgs
            )
        }
    }
}
