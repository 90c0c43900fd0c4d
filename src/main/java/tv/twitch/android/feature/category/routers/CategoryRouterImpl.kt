/*
 * Opens the category screen either right away from a known name or game model, or after loading
 * the category by id. Every path ends in show, which applies an optional navigation tag, writes
 * the name and id into the arguments bundle and adds or recreates a CategoryFragment tagged with
 * the name.
 */
package tv.twitch.android.feature.category.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.core.isInvalid
import tv.twitch.android.feature.category.CategoryFragment
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.NavTagManager
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.util.async

@Singleton
class CategoryRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val gamesApi : GamesApi
) : CategoryRouter {

    override fun showCategory(activity: FragmentActivity, name: String?, categoryId : String?, tag: NavTag?, bundle: Bundle?) {
        // A non-null name wins: the categoryId is then dropped and null is stored instead, and if
        // both are null nothing is shown.
        if (name != null) {
            show(activity, name, null, tag, bundle ?: Bundle())
        } else if (categoryId != null) {
            gamesApi.getCategoryById(categoryId)
                .async()
                .subscribe({ category: GameModel ->
                    if (activity.isInvalid()) return@subscribe
                    val gameName = category.name
                    val gameId= category.id.toString()
                    val args = Bundle().apply {
                        putParcelable("selectedCategory", category)
                    }
                    // In the id path no navigation tag is applied, and the caller's bundle is
                    // replaced by a new one that holds the loaded category.
                    show(activity, gameName, gameId, null, args)
                }, { _: Throwable -> })
        }
    }

    override fun showCategory(activity: FragmentActivity, game: GameModelBase, tag: NavTag?, bundle: Bundle?) {
        val args = bundle ?: Bundle()
        // When a bundle is passed in, that same bundle is changed and handed on to the fragment.
        args.putParcelable("selectedCategory", game)
        show(activity, game.name, game.id.toString(), tag, args)
    }

    private fun show(activity: FragmentActivity, name: String, categoryId: String?, tag: NavTag?, bundle: Bundle) {
        if (tag != null) {
            NavTagManager.setOrAppend(tag)
        }
        bundle.putString("game", name)
        bundle.putString("categoryId", categoryId)
        fragmentRouter.addOrRecreateFragment(activity, CategoryFragment(), "CategoryFragment-$name)", bundle)
    }
}
