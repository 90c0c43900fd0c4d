package tv.twitch.android.shared.gamesearch

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.routing.routers.IFragmentRouter

/**
 * Opens the full-screen category search as a dialog over the activity (not while one is already
 * shown); the category the user picks goes to the callback.
 */
class CategorySearchRouterImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter
) : CategorySearchRouter {

    override fun showCategorySearch(onCategorySelected: (GameModelBase) -> Unit) {
        val dialog = GamesSearchDialogFragment()
        dialog.onCategorySelected = onCategorySelected
        fragmentRouter.showDialogFragmentIfEmpty(activity, dialog, TAG)
    }

    private companion object {
        const val TAG = "GamesSearchDialogFragment"
    }
}
