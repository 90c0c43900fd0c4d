/*
 * Routes to esports: the landing screen, adding it or returning to it, adding it only when empty,
 * and one category.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel

interface EsportsRouter {
    fun addOrReturnToEsports(activity: FragmentActivity, bundle: Bundle?)
    fun showEsportsLanding(activity: FragmentActivity, bundle: Bundle?)
    fun addEsportsIfEmpty(activity: FragmentActivity, bundle: Bundle?)
    /**
     * Every route in this interface accepts a null bundle.
     */
    fun showEsportsCategory(
        activity: FragmentActivity,
        categoryLauncherModel: EsportsCategoryLauncherModel,
        bundle: Bundle?
    )
}
