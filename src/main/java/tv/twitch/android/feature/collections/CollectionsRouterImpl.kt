/*
 * Opens a collection's video list. It builds the list fragment with the collection as a parcelable
 * argument, then has the fragment router replace the default fragment with it.
 */
package tv.twitch.android.feature.collections

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.routing.routers.CollectionsRouter
import tv.twitch.android.routing.routers.IFragmentRouter

class CollectionsRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : CollectionsRouter {
    override fun showCollectionItems(activity: FragmentActivity, collection: CollectionModel) {
        val fragment = CollectionItemsListFragment().apply {
            arguments = Bundle().apply { putParcelable("collection", collection) }
        }
        fragmentRouter.replaceDefaultFragment(activity, fragment, "CollectionItemsListFragment")
    }
}
