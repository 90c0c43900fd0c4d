/*
 * Turns a list of collection entries into recycler items and appends them to the injected adapter
 * in list order. Each item gets the activity as its context, the shared resume-watching fetcher
 * and the listener from the caller. clear empties the adapter so it can be filled again.
 */
package tv.twitch.android.feature.collections

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher

/**
 * CollectionItemsAdapterBinder is responsible for binding the playable items of a collection into the
 * adapter.
 */
class CollectionItemsAdapterBinder
@Inject constructor(private val activity: FragmentActivity,
                    val adapter: TwitchAdapter,
                    private val resumeWatchingFetcher: IResumeWatchingFetcher
) {

    fun bindCollectionItems(
        collectionVodModels: List<CollectionVodModel>,
        listener: CollectionItemClickedListener?
    ) {
        for (item in collectionVodModels) {
            // Entries without a playable VOD are skipped, so the adapter can end up with fewer
            // items than the list.
            val playable = item.playable ?: continue
            val recyclerItem =
                CollectionItemRecyclerItem(
                    activity,
                    playable,
                    listener,
                    resumeWatchingFetcher
                )
            adapter.addItem(recyclerItem)
        }
    }

    fun clear() {
        adapter.clear()
    }
}
