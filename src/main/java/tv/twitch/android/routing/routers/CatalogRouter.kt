/*
 * Declares a single route that shows the catalog within an activity.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface CatalogRouter {
    fun showCatalog(activity: FragmentActivity)
}
