/*
 * Three routes to Discover; the two that add it also take an arguments bundle.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface DiscoveryRouter {
    fun addOrReturnToDiscover(activity: FragmentActivity, args: Bundle)
    fun addDiscoverIfEmpty(activity: FragmentActivity, args: Bundle)
    fun showDiscover(activity: FragmentActivity)
}
