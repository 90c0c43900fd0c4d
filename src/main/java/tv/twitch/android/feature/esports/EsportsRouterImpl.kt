/*
 * Routes to the esports screens in two ways. The landing, category and content-list screens are
 * opened as fragment transactions through the fragment router. showEsportsLanding instead picks
 * between the activity's navigation controller and an intent. The landing fragment always uses one
 * fixed tag, while category and content-list fragments append an id to their tag and go through
 * addOrRecreateFragment. Nullable bundles are replaced with an empty Bundle wherever the code
 * needs to write to one or pass a non-null one.
 */
package tv.twitch.android.feature.esports

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.feature.esports.category.EsportsCategoryFragment
import tv.twitch.android.feature.esports.contentlist.EsportsContentListFragment
import tv.twitch.android.feature.esports.landing.EsportsLandingFragment
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.EsportsRouter
import tv.twitch.android.routing.routers.HasNavigationController
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IntentRouter
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.player.routing.PlayerRouter

@Singleton
class EsportsRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val intentRouter: IntentRouter,
    private val playerRouter: PlayerRouter
) : EsportsRouter {

    override fun addOrReturnToEsports(activity: FragmentActivity, bundle: Bundle?) {
        // This method and addEsportsIfEmpty use the same "EsportsLandingFragmentTag", so both
        // target the same tagged landing fragment.
        fragmentRouter.addOrReturnToFragment(activity, EsportsLandingFragment(), "EsportsLandingFragmentTag", bundle)
    }

    override fun showEsportsLanding(activity: FragmentActivity, bundle: Bundle?) {
        // The safe cast gives null for any activity that does not implement
        // HasNavigationController, and that case falls through to the intent route.
        val navController = (activity as? HasNavigationController)?.navigationController
        if (navController != null) {
            // The player is minimized first, and only then does the controller navigate to the
            // Esports destination.
            playerRouter.minimizePlayerIfVisible(activity)
            navController.navigateTo(Destinations.Esports)
        } else {
            // goToEsports receives a non-null bundle, so a missing one is replaced with an empty
            // Bundle.
            intentRouter.goToEsports(activity, bundle ?: Bundle())
        }
    }

    override fun addEsportsIfEmpty(activity: FragmentActivity, bundle: Bundle?) {
        fragmentRouter.addFragmentIfEmpty(activity, EsportsLandingFragment(), "EsportsLandingFragmentTag", bundle)
    }

    override fun showEsportsCategory(activity: FragmentActivity, categoryLauncherModel: EsportsCategoryLauncherModel, bundle: Bundle?) {
        val fragment = EsportsCategoryFragment()
        // The tag includes the category id; for example, id "42" gives
        // "EsportsCategoryFragmentTag42", so each category gets its own tag.
        val tag = "EsportsCategoryFragmentTag" + categoryLauncherModel.categoryId
        // When the caller supplies a bundle, that same object is mutated. The next two puts
        // overwrite any existing "categoryId" or "parcelableCategoryLauncherModel" entries in it.
        val fragmentArgs = bundle ?: Bundle()
        fragmentArgs.putString("categoryId", categoryLauncherModel.categoryId)
        fragmentArgs.putParcelable("parcelableCategoryLauncherModel", categoryLauncherModel)
        fragmentRouter.addOrRecreateFragment(activity, fragment, tag, fragmentArgs)
    }

    fun showEsportsContentList(activity: FragmentActivity, content: VerticalShelfContent, requestId: String, game: String?, bundle: Bundle?) {
        val fragment = EsportsContentListFragment()
        // The request id makes the tag distinct per request, in the same way as the category tag
        // above.
        val tag = "EsportsContentListFragmentTag" + requestId
        val fragmentArgs = bundle ?: Bundle()
        fragmentArgs.putParcelable("parcelableContentList", content)
        fragmentArgs.putString("stringRequestId", requestId)
        // game is nullable, and putString stores null under "game" when it is absent.
        fragmentArgs.putString("game", game)
        fragmentRouter.addOrRecreateFragment(activity, fragment, tag, fragmentArgs)
    }

}
