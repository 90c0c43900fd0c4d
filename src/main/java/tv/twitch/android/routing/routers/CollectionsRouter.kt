package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.CollectionModel

/**
 * Routes to video collections.
 */
interface CollectionsRouter {
    /**
     * Opens the list of the videos in the collection.
     */
    fun showCollectionItems(activity: FragmentActivity, collection: CollectionModel)
}
