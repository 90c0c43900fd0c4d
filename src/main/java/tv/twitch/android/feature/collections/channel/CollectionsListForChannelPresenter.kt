/*
 * Shows a channel's collections. attachViewDelegate wires the adapter and pull-to-refresh and
 * binds the cached collections. onActive fetches when needed, and fetch binds the results or shows
 * the error view and a toast. A tapped collection is tracked with its index and id, then opened
 * through the router.
 */
package tv.twitch.android.feature.collections.channel

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.routing.routers.CollectionsRouter
import tv.twitch.android.shared.ui.cards.collection.CollectionRecyclerItem
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.videos.list.sectioned.VideoCollectionsFetcher
import tv.twitch.android.util.ToastUtil

/**
 * Lists a channel's collections; a tapped one opens its videos.
 */
class CollectionsListForChannelPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val fetcher: VideoCollectionsFetcher,
    private val tracker: CollectionsListTracker,
    private val collectionsRouter: CollectionsRouter,
    private val toastUtil: ToastUtil
) : BasePresenter() {

    private val adapter = TwitchAdapter()
    private var listViewDelegate: ContentListViewDelegate? = null

    private val collectionListener = CollectionRecyclerItem.CollectionListener { collection, index ->
        tracker.trackCollectionTapped(index, collection.id)
        collectionsRouter.showCollectionItems(activity, collection)
    }

    fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        listViewDelegate = viewDelegate
        viewDelegate.setAdapter(adapter)
        viewDelegate.setOnRefreshListener { fetch() }
        // Cached results show without waiting for a fetch; an empty cache renders the empty view.
        bind(fetcher.cachedContent)
    }

    override fun onActive() {
        super.onActive()
        // An empty adapter always starts a fetch, even after an empty result. Otherwise only the
        // fetcher's refresh check decides.
        if (adapter.itemCount == 0 || fetcher.shouldRefresh()) {
            fetch()
        }
        // The page view is tracked on every activation, whether or not a fetch starts.
        tracker.trackViewEvents()
    }

    private fun fetch() {
        listViewDelegate?.render(ListViewState.Loading)
        asyncSubscribe(fetcher.fetchInitialData(), { bind(it.collections) }, {
            listViewDelegate?.render(ListViewState.Error)
            toastUtil.showToast(R.string.network_error)
        })
    }

    private fun bind(collections: List<CollectionModel>) {
        adapter.setAdapterItems(collections.map { CollectionRecyclerItem(activity, it, false, collectionListener) })
        // Stops the pull-to-refresh spinner whether the data came from the cache or a fetch.
        listViewDelegate?.setRefreshing(false)
        listViewDelegate?.render(if (collections.isEmpty()) ListViewState.Empty else ListViewState.Loaded)
    }
}
