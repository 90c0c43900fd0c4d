/*
 * Routes to the discovery screen in three ways: adding it or returning to it through the fragment
 * router, adding it only when the container is empty, or navigating through the activity's
 * navigation controller with an intent as fallback.
 */
package tv.twitch.android.feature.discovery.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.discovery.DynamicContentFragment
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DiscoveryRouter
import tv.twitch.android.routing.routers.HasNavigationController
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IntentRouter
import tv.twitch.android.shared.player.routing.PlayerRouter

class DiscoveryRouterImpl @Inject constructor(
  private val fragmentRouter: IFragmentRouter,
  private val intentRouter: IntentRouter,
  private val playerRouter: PlayerRouter
) :
  DiscoveryRouter {
  /**
   * Both fragment methods build a new DynamicContentFragment.Discovery with the same tag,
   * "DiscoverFragment", so a change to the tag must be made in both.
   */
  override fun addOrReturnToDiscover(activity: FragmentActivity, args: Bundle) {
    fragmentRouter.addOrReturnToFragment(
      activity,
      DynamicContentFragment.Discovery(),
      "DiscoverFragment",
      args
    )
  }

  override fun addDiscoverIfEmpty(activity: FragmentActivity, args: Bundle) {
    fragmentRouter.addFragmentIfEmpty(
      activity,
      DynamicContentFragment.Discovery(),
      "DiscoverFragment",
      args
    )
  }

  override fun showDiscover(activity: FragmentActivity) {
    ((activity as? HasNavigationController)?.let { nav ->
      playerRouter.minimizePlayerIfVisible(activity)
      nav.navigationController.navigateTo(Destinations.Discover)
    } ?: intentRouter.goToDiscover(activity, Bundle()))
  }
}
