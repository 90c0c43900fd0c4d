/*
 * Opens the catalog drawer by passing a new CatalogDrawerFragment to the injected fragment
 * router's removeAndShowFragment, with the same fixed tag string on every call.
 */
package tv.twitch.android.catalog.router

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.catalog.ui.CatalogDrawerFragment
import tv.twitch.android.routing.routers.CatalogRouter
import tv.twitch.android.routing.routers.IFragmentRouter

class CatalogRouterImpl @Inject constructor(private val fragmentRouter: IFragmentRouter) : CatalogRouter {
    override fun showCatalog(activity: FragmentActivity) {
        fragmentRouter.removeAndShowFragment(
            activity,
            CatalogDrawerFragment(),
            "CatalogDrawerFragmentTag"
        )
    }
}
