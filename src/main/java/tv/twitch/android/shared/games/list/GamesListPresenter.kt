/*
 * Shows a paged list of game categories: pages come from the fetcher, are bound into the adapter
 * binder, and a loading, empty, loaded or error state is pushed for the view to render. Clicks and
 * state changes are subscribed in init, while rendering, pull-to-refresh, paging and impression
 * tracking need a view delegate passed to attachViewDelegate. The filter tag and sort option are
 * shared state. applyTags changes them and restarts the fetch, and every fetch, analytics event
 * and navigation reads them. Page-view tracking fires at most once per active period.
 */
package tv.twitch.android.shared.games.list

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.Browse
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Tag
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.shared.filterable.content.FilterableContentProvider
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.games.list.dagger.GamesListSortMethodProvider
import tv.twitch.android.shared.ui.cards.game.BrowseGamesRecyclerItem
import tv.twitch.android.shared.ui.cards.game.CompactGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * Acts as a FilterableContentProvider, so a host can supply the sort methods, apply a tag and sort
 * choice, and set the nav tag used for navigation.
 */
class GamesListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val gamesListFetcher: IGamesListFetcher,
    private val gamesListAdapterBinder: IGamesListAdapterBinder,
    private val tracker: GamesListTracker,
    private val categoryRouter: CategoryRouter,
    private val impressionTracker: ImpressionTracker,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    private val experience: Experience,
    private val gamesListSortMethodProvider: GamesListSortMethodProvider,
    availabilityTracker: AvailabilityTracker
) : RxPresenter<GamesListPresenter.State, ContentListViewDelegate>(), FilterableContentProvider {

    /**
     * Every state reports the CategoriesList component to availability tracking. Empty and loaded
     * count as available, error as unavailable with the throwable's message as reason, and loading
     * as neither.
     */
    sealed class State : PresenterState, AvailabilityTrackable {
        override val component: AvailabilityComponent get() = AvailabilityComponent.CategoriesList
        object GamesLoading : State()

        object GamesEmpty : State(), AvailableState

        object GamesLoaded : State(), AvailableState

        data class GamesError(override val reason: String?) : State(), UnavailableState
    }

    private var viewDelegate: ContentListViewDelegate? = null
    private val defaultNavTag: Browse.Games.Top = Browse.Games.Top
    private var navTag: NavTag = defaultNavTag
    private var trackedPageView = false
    private var filteredTag: CuratedTag? = null
    private var sortOption: BrowseSortMethod = BrowseSortMethod.ViewerHighToLow
    /**
     * Holds only the initial fetch. It is tied to DisposeOn.INACTIVE, so that subscription is
     * bound to the presenter's active period.
     */
    private var fetchDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)

    init {
        // Each emission is a delegate and state pair, destructured here and handed to
        // onStateChanged, which does the analytics and rendering.
        viewAndStateObserver().directSubscribe { (delegate, state) ->
            onStateChanged(delegate, state)
        }
        observeItemClicks()
        registerAvailabilityTracker(availabilityTracker)
    }

    override fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        // The delegate is kept so onConfigurationChanged can later push a new list config to it.
        this@GamesListPresenter.viewDelegate = viewDelegate
        super.attach(viewDelegate)
        bindViewDelegate(viewDelegate)
    }

    private fun bindViewDelegate(delegate: ContentListViewDelegate) {
        delegate.setIsHeaderDelegate(gamesListAdapterBinder)
        delegate.setAdapter(gamesListAdapterBinder.getAdapter())
        delegate.enablePullToRefresh()
        delegate.eventObserver().directSubscribe { event ->
            when (event) {
                // A pull-to-refresh reloads from scratch with the current filter. Unlike onActive,
                // it does not start the latency timers first.
                ContentListViewDelegate.ListViewEvent.PullToRefresh -> fetchInitialData()
                // Reaching the bottom appends the next page. Reaching the top needs no action.
                ContentListViewDelegate.ListViewEvent.ScrolledToBottom -> requestMoreTopGames()
                ContentListViewDelegate.ListViewEvent.ScrolledToTop -> { }
            }
        }

        impressionTracker.setListener(object : ImpressionTracker.Listener {
            override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
                // Impressions that arrive while the presenter is inactive are dropped, so they are
                // not reported after the screen leaves.
                if (!isActive()) return
                for (item in viewedItems) {
                    (item.recyclerAdapterItem as? BrowseGamesRecyclerItem)?.let {
                        tracker.trackGameViewed(
                            gameModel = it.model,
                            isFiltered = hasActiveFilters(),
                            position = item.position,
                            sortType = sortOption
                        )
                    }
                    (item.recyclerAdapterItem as? CompactGameRecyclerItem)?.let {
                        tracker.trackGameViewed(
                            gameModel = it.model,
                            isFiltered = hasActiveFilters(),
                            position = item.position,
                            sortType = sortOption
                        )
                    }
                }
            }
        })
        delegate.addImpressionTracker(impressionTracker)
    }

    private fun onStateChanged(delegate: ContentListViewDelegate, state: State) {
        when (state) {
            // Loaded and Empty both count as a page view. An error instead stops the latency
            // timers with false, while trackPageViewed stops them with true.
            State.GamesLoaded, State.GamesEmpty -> {
                trackPageViewed()
            }
            GamesListPresenter.State.GamesLoading -> { }
            is GamesListPresenter.State.GamesError -> tracker.stopLatencyTimers(false)
        }

        // The mapping is one to one: each presenter state picks exactly one ListViewState.
        delegate.render(
            when (state) {
                State.GamesLoading -> ListViewState.Loading
                State.GamesEmpty -> ListViewState.Empty
                State.GamesLoaded -> ListViewState.Loaded
                is State.GamesError -> ListViewState.Error
            }
        )
    }

    private fun observeItemClicks() {
        gamesListAdapterBinder.itemEventObserver().directSubscribe { event ->
            when (event) {
                is GamesListItemEvent.GameClicked -> {
                    // A game tap is logged, then navigates with the current navTag. A tag tap is
                    // only logged here, because the tag itself reaches the host through
                    // getOnTagClickSubject.
                    val gameModel = event.model.gameModel
                    tracker.trackTapGame(
                        gameModel = gameModel,
                        isFiltered = hasActiveFilters(),
                        position = event.adapterPosition,
                        sortType = sortOption
                    )
                    navigateToGame(gameModel, navTag)
                }
                is GamesListItemEvent.TagClicked -> {
                    tracker.trackTapTag(
                        gameModel = event.model.gameModel,
                        tag = event.tag,
                        isFiltered = hasActiveFilters(),
                        position = event.adapterPosition
                    )
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Content is refetched only when the fetcher asks for it. Otherwise the bound list stays
        // and only the once-per-activation page view is recorded.
        if (gamesListFetcher.shouldRefresh()) {
            tracker.startLatencyTimers()
            fetchInitialData()
        } else {
            trackPageViewed()
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Clearing the flag lets the next activation record a page view again.
        trackedPageView = false
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // The list is rebuilt only when the tablet or phone layout the binder shows differs from
        // what the device now needs. Rebinding from cached content avoids a network fetch, then
        // the span config is updated.
        if (gamesListAdapterBinder.isShowingTabletUI() != experience.shouldShowTabletUI(activity)) {
            gamesListAdapterBinder.clearAll()
            gamesListAdapterBinder.bindGames(gamesListFetcher.getCachedContent())

            viewDelegate?.updateListViewConfig(getListViewConfig())
        }
    }

    /**
     * By default the tags come from filteredTag: an empty list with no filter, a one-element list
     * otherwise.
     */
    internal fun fetchInitialData(tags: List<CuratedTag> = listOfNotNull(filteredTag)) {
        // Old rows are cleared first so they do not stay visible under the loading state.
        gamesListAdapterBinder.clearAll()
        pushState(State.GamesLoading)

        fetchDisposable = gamesListFetcher
            .fetchInitial(
                argBundle = GameListArgBundle(
                    tags = tags,
                    sortOption = sortOption
                )
            )
            .async()
            .safeSubscribe(
                { collections ->
                    gamesListAdapterBinder.bindGames(collections)
                    // Empty or loaded is decided by the binder's contents after binding, not by
                    // the raw response.
                    if (gamesListAdapterBinder.isEmpty()) {
                        pushState(State.GamesEmpty)
                    } else {
                        pushState(State.GamesLoaded)
                    }
                },
                { throwable ->
                    pushState(State.GamesError(throwable.message))
                }
            )
    }

    /**
     * Uses the same tag and sort as the initial fetch, so the next page matches the filtered list.
     * This subscription is not stored in fetchDisposable.
     */
    private fun requestMoreTopGames(tags: List<CuratedTag> = listOfNotNull(filteredTag)) {
        gamesListFetcher
            .fetchMore(
                argBundle = GameListArgBundle(
                    tags = tags,
                    sortOption = sortOption
                )
            )
            .asyncSubscribe(
                {
                    // An empty page binds nothing and changes no state. An error, however,
                    // switches the whole list to GamesError even though earlier pages stay bound.
                    if (it.isNotEmpty()) {
                        gamesListAdapterBinder.bindGames(it)
                    }
                },
                {
                    pushState(State.GamesError(it.message))
                }
            )
    }

    private fun trackPageViewed() {
        // Both onActive and onStateChanged call this, so the guard keeps it to one page view and
        // one timer stop per active period.
        if (!trackedPageView) {
            trackedPageView = true
            tracker.trackPageViewed()
            tracker.stopLatencyTimers(true)
        }
    }

    private fun navigateToGame(gameModel: GameModelBase, navTag: NavTag) {
        var newNavTag = navTag
        // When a filter is active, Tag is appended to the nav tag passed to the category screen.
        // Without a filter, the nav tag goes through unchanged.
        if (filteredTag != null) {
            newNavTag = newNavTag.append(Tag)
        }
        categoryRouter.showCategory(
            activity,
            gameModel,
            newNavTag,
            Bundle().apply {
                // Each extra is added only when present. With no video args, or a model that is
                // not a GameModel with a tracking id, the bundle simply lacks that key.
                videoPlayArgBundle?.let { putParcelable("parcelablevideoPlayArgsBundle", it) }
                (gameModel as? GameModel)?.trackingInfo?.itemTrackingId?.let {
                    putString("trackingId", it)
                }
            }
        )
    }

    override fun getSortMethods(): List<FilterableContentSortMethod> {
        return gamesListSortMethodProvider.getSortMethods()
    }

    override fun getUserSavedDefaultSortMethod(): FilterableContentSortMethod {
        return gamesListSortMethodProvider.getUserSavedDefaultSortMethod()
    }

    override fun getGlobalDefaultSortMethod(): FilterableContentSortMethod {
        return gamesListSortMethodProvider.getGlobalDefaultSortMethod()
    }

    override fun applyTags(tag: tv.twitch.android.models.tags.Tag?, sortMethod: FilterableContentSortMethod?) {
        val newFilterTag = tag as? CuratedTag
        // A null sort, or one that is not a BrowseSortMethod, falls back to ViewerHighToLow.
        val newSortOption = sortMethod as? BrowseSortMethod ?: BrowseSortMethod.ViewerHighToLow
        // Reapplying the same tag and sort does nothing, so no refetch and no preference write
        // happen. For example, a null tag with ViewerHighToLow on a fresh presenter is a no-op.
        if (filteredTag != newFilterTag || sortOption != newSortOption) {
            filteredTag = newFilterTag
            sortOption = newSortOption
            // The raw sortMethod, possibly null, is passed here rather than the fallback value.
            gamesListSortMethodProvider.manageSavedUserSortPreference(sortMethod)
            // The new tag is passed explicitly; it equals filteredTag, which was just assigned.
            fetchInitialData(tags = listOfNotNull(newFilterTag))
        }
    }

    override fun getListViewConfig(): ListViewDelegateConfig {
        return ListViewDelegateConfig.custom(
            itemDecoration = ListOrGridSpacingItemDecoration(activity),
            spanCountStrategy = if (Experience.getInstance().shouldShowTabletUI(activity)) {
                SpanCountStrategy.MaxItemWidth(
                    maxWidthDimenResId = R.dimen.max_grid_view_element_width_game_box
                )
            } else {
                SpanCountStrategy.singleColumn
            }
        )
    }

    /**
     * Narrows the adapter's item events to tag clicks and emits just the tag, so the host can
     * react to tag taps.
     */
    override fun getOnTagClickSubject(): Observable<CuratedTag> =
        gamesListAdapterBinder.itemEventObserver()
            .ofType(GamesListItemEvent.TagClicked::class.java)
            .map { it.tag }
            .toObservable()

    private fun hasActiveFilters(): Boolean = filteredTag != null

    override fun setNavTag(navTag: NavTag?) {
        // Passing null resets navigation to Browse.Games.Top.
        this.navTag = navTag ?: defaultNavTag
    }

    override fun supportsFilterByTag(): Boolean = true
}
