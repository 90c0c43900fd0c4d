/*
 * Drives a live-streams list screen. attachViewDelegate wires the adapter binder, the scroll and
 * refresh callbacks and impression tracking into the view, then shows any cached streams. onActive
 * either refetches or only records a page view. fetchInitialData and scroll-driven fetchMore both
 * deliver results to onStreamsLoaded or onError, which update progress, the empty state, latency
 * timers and availability. The selected tag and sort option are shared state: fetches, analytics
 * calls and the click listener all read them, and applyTags changes them, saves the sort
 * preference and restarts the fetch.
 */
package tv.twitch.android.shared.streams.list

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.Browse
import tv.twitch.android.models.Game
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.shared.filterable.content.FilterableContentProvider
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.tags.util.TagBundleHelper
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController
import tv.twitch.android.shared.ui.cards.live.StreamAndTrackingInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItem
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.util.Optional

class StreamsListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val streamsListFetcher: StreamsListFetcher,
    private val streamsListAdapterBinder: StreamsListAdapterBinder,
    private val streamsListTracker: StreamsListTracker,
    private val impressionTracker: ImpressionTracker,
    private val livePreviewController: LivePreviewController,
    @Named(IntentExtras.StringGameName) private val gameName: Optional<String>,
    private val profileRouter: ProfileRouter,
    private val theatreRouter: TheatreRouter,
    private val tagBundleHelper: TagBundleHelper,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    @Named(IntentExtras.StringTrackingId) private val previousTrackingId: String?,
    private val streamsListSortMethodProvider: StreamsListSortMethodProvider,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter(), FilterableContentProvider {

    /**
     * Holds only the current initial fetch, so a later fetchInitialData can dispose it before its
     * results arrive; fetchMore subscriptions are not kept here.
     */
    private var fetchDisposable: Disposable? = null
    private var viewDelegate: ContentListViewDelegate? = null
    private var selectedTag: Tag? = null
    /**
     * Guards trackPageView so the page view and the latency stop are reported once per active
     * period; onInactive resets it.
     */
    private var trackedPageView = false
    /**
     * Initialised from gameName, which as a constructor parameter is already set when this runs.
     */
    private var navTag: NavTag = getDefaultNavTag()
    /**
     * Becomes ViewerHighToLow again whenever applyTags receives null or a method that is not a
     * BrowseSortMethod.
     */
    private var customSortOption: BrowseSortMethod = BrowseSortMethod.ViewerHighToLow
    /**
     * Emits tags tapped on stream cards; nothing in this class subscribes, and consumers reach it
     * through getOnTagClickSubject.
     */
    private val tagClickSubject = PublishSubject.create<Tag>()

    override fun getOnTagClickSubject(): Observable<Tag> {
        return tagClickSubject
    }

    override fun setNavTag(tag: NavTag?) {
        // A null tag restores the default chosen from gameName rather than leaving the previous
        // tag.
        navTag = tag ?: getDefaultNavTag()
    }

    private fun getDefaultNavTag(): NavTag {
        // A present game name means a category page, so it uses Game.Live; otherwise
        // Browse.Popular.
        return if (gameName.isPresent()) {
            Game.Live
        } else {
            Browse.Popular()
        }
    }

    /**
     * Falls back to 1 when no view delegate is attached yet.
     */
    private fun getNumRows() = viewDelegate?.getItemsPerRow() ?: 1

    override fun getListViewConfig(): ListViewDelegateConfig = ListViewDelegateConfig.cardsInListOrGrid(activity)

    override fun supportsFilterByTag(): Boolean = true

    override fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        viewDelegate.setIsHeaderDelegate(streamsListAdapterBinder)
        viewDelegate.setAdapter(streamsListAdapterBinder.getAdapter())
        // Scrolling pages in more results; pull-to-refresh restarts from scratch, and does nothing
        // while the presenter is inactive.
        viewDelegate.setOnScrollListener { requestMoreStreams() }
        viewDelegate.setOnRefreshListener { fetchInitialData() }

        viewDelegate.addImpressionTracker(impressionTracker)
        // Must be stored before configureForRecyclerView so getNumRows reads this delegate's items
        // per row instead of the fallback of 1.
        this.viewDelegate = viewDelegate

        livePreviewController.configureForRecyclerView(viewDelegate.gridView, getNumRows())

        impressionTracker.setListener(object : ImpressionTracker.Listener {
            override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
                // Impressions reported after the screen goes inactive are dropped.
                if (!isActive()) {
                    return
                }

                for (item in viewedItems) {
                    val recyclerItem = item.recyclerAdapterItem
                    if (recyclerItem is StreamRecyclerItem) {
                        // The filtered flag is true exactly when a tag is selected, and the sort
                        // option in use travels with each impression.
                        streamsListTracker.trackStreamViewed(
                                recyclerItem.model.streamModel,
                                selectedTag != null,
                                item.position,
                                previousTrackingId,
                                customSortOption
                        )
                    }
                }
            }
        })

        // Clearing before rebinding the cache keeps a reattached view from showing duplicate rows;
        // with an empty cache the progress indicator stays until a fetch finishes.
        streamsListAdapterBinder.clear()

        val cachedStreams = streamsListFetcher.getCachedContent()
        if (cachedStreams.isNotEmpty()) {
            viewDelegate.hideProgress()
            streamsListAdapterBinder.bindFilteredStreams(cachedStreams, streamClickedListener)
        }

        // The no-results view appears only when the adapter is empty and the fetcher reports no
        // further pages.
        updateNoContentVisibility()
    }

    override fun applyTags(selectedTag: Tag?, method: FilterableContentSortMethod?) {
        this.selectedTag = selectedTag
        // For example, passing null keeps the fetch on ViewerHighToLow even if another option was
        // chosen earlier.
        customSortOption = (method as? BrowseSortMethod) ?: BrowseSortMethod.ViewerHighToLow
        manageSavedUserSortPreference(method)
        // A cleared tag gives an empty filter list, so the refetch is unfiltered.
        fetchInitialData(listOfNotNull(selectedTag))
    }

    private fun manageSavedUserSortPreference(method: FilterableContentSortMethod?) {
        // if user selects default option, clear the preferences file option
        val method =
            if (method == this.getGlobalDefaultSortMethod()) {
                null
            } else {
                method.toString()
            }

        // The category key is written when a game name is present, otherwise the all-streams key,
        // mirroring how the provider reads them back.
        if (gameName.isPresent()) streamsListSortMethodProvider.saveCategoryLiveSortOption(
            method
        ) else streamsListSortMethodProvider.saveBrowseLiveSortOption(method)
    }

    override fun getSortMethods(): List<FilterableContentSortMethod> {
        return streamsListSortMethodProvider.getSortMethods()
    }

    override fun getUserSavedDefaultSortMethod(): FilterableContentSortMethod? {
        return streamsListSortMethodProvider.getUserSavedDefaultSortMethod()
    }

    override fun getGlobalDefaultSortMethod(): FilterableContentSortMethod {
        return streamsListSortMethodProvider.getGlobalDefaultSortMethod()
    }

    override fun onActive() {
        super.onActive()

        // On refresh the page view is recorded later in onStreamsLoaded, after the latency timers
        // started here; otherwise the existing content counts as loaded now.
        if (streamsListFetcher.shouldRefresh()) {
            streamsListTracker.startLatencyTimers()
            fetchInitialData()
        } else {
            trackPageView()
        }

        livePreviewController.setActive(true)
    }

    override fun onInactive() {
        super.onInactive()
        livePreviewController.setActive(false)
        // Resetting lets the next activation report a fresh page view.
        trackedPageView = false
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()

        viewDelegate?.onConfigurationChanged()
        // Items per row can change with the configuration, so the live preview is reconfigured
        // with the new count.
        livePreviewController.configureForRecyclerView(viewDelegate?.gridView, getNumRows())
    }

    /**
     * Passed to bindFilteredStreams for every batch, so all three card actions share the
     * presenter's tag, sort and nav state.
     */
    private val streamClickedListener = object : StreamClickedListener {
        override fun onStreamClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, position: Int, view: View?, displayedTags: List<Tag>) {
            val streamModel = streamAndTrackingInfoProvider.streamModel

            streamsListTracker.trackTapStream(streamModel, hasActiveFilters(), position, previousTrackingId, customSortOption)

            // The bundle starts from the content tag id derived from the card's tags and the
            // selected tag, then gains the play args and tracking id.
            val arguments: Bundle = tagBundleHelper.getContentTagId(displayedTags, selectedTag)
            videoPlayArgBundle?.let {
                arguments.putParcelable("parcelablevideoPlayArgsBundle", it)
            }

            arguments.putString(
                "trackingId",
                (streamModel as? StreamModel)?.trackingInfo?.itemTrackingId
            )

            val tag = maybeAppendNavTag(navTag)
            theatreRouter.show(activity, streamModel, arguments, view, tag)
        }

        override fun onChannelAvatarClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, streamModelUser: ChannelModel?, position: Int) {
            val streamModel = streamAndTrackingInfoProvider.streamModel
            streamsListTracker.trackTapProfile(streamModel, hasActiveFilters(), position, previousTrackingId, customSortOption)

            val tag = maybeAppendNavTag(navTag)
            // A full channel model is preferred; without one the profile is opened from the
            // stream's channel id and name.
            if (streamModelUser != null) {
                profileRouter.showProfile(activity, streamModelUser, tag)
            } else {
                profileRouter.showProfile(activity, streamModel.channelId, streamModel.channelName, tag)
            }
        }

        override fun onTagClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, tag: Tag, position: Int) {
            val streamModel = streamAndTrackingInfoProvider.streamModel
            streamsListTracker.trackTapTag(streamModel, tag, hasActiveFilters(), position)
            // Only forwards the tag to subscribers; no fetch is started here.
            tagClickSubject.onNext(tag)
        }
    }

    private fun maybeAppendNavTag(tag: NavTag): NavTag {
        // When a tag filter is active the Tag segment is appended, unless the current navTag
        // content already ends in "tag", which keeps it from being added twice.
        return if (selectedTag != null && !navTag.content().endsWith("tag")) {
            tag.append(tv.twitch.android.models.Tag)
        } else {
            tag
        }
    }

    /**
     * Starts a new request and deletes any existing data
     * @param tags List of tags that will be used to filter the request
     */
    internal fun fetchInitialData(tags: List<Tag> = listOfNotNull(selectedTag)) {
        // Returns while inactive; onActive fetches again if the fetcher says a refresh is needed.
        if (!isActive()) {
            return
        }

        // Resetting the fetcher, clearing rows and disposing the old request come before the new
        // subscription, so stale pages or late results cannot mix into the new list.
        streamsListFetcher.reset()
        streamsListAdapterBinder.clear()
        viewDelegate?.showProgress()
        fetchDisposable?.dispose()
        // The subscription is also registered with addDisposable, so the base presenter can
        // dispose it as well.
        fetchDisposable =
            streamsListFetcher.fetchInitial(StreamListArgBundle(tags, customSortOption))
            .subscribe(::onStreamsLoaded, ::onError)
            .also { addDisposable(it) }
    }

    private fun requestMoreStreams(tags: List<Tag> = listOfNotNull(selectedTag)) {
        // Uses the same tag and sort option as the initial fetch, so appended pages match the
        // first one.
        addDisposable(streamsListFetcher.fetchMore(StreamListArgBundle(tags, customSortOption))
                .subscribe(::onStreamsLoaded, ::onError))
    }

    private fun trackPageView() {
        if (!trackedPageView) {
            trackedPageView = true
            streamsListTracker.trackPageViewed()
            // True marks a successful load; onError stops the timers with false.
            streamsListTracker.stopLatencyTimers(true)
        }
    }

    private fun updateNoContentVisibility() {
        viewDelegate?.setNoResultsVisible(!streamsListAdapterBinder.hasContent() && !streamsListFetcher.hasMoreContent())
    }

    /**
     * A null result still hides progress, ends refreshing and updates the empty state, but binds
     * nothing.
     */
    private fun onStreamsLoaded(streams: List<StreamModelBase>?) {
        viewDelegate?.hideProgress()
        viewDelegate?.setRefreshing(false)
        streams?.let {
            streamsListAdapterBinder.bindFilteredStreams(it, streamClickedListener)
        }

        updateNoContentVisibility()
        trackPageView()
        availabilityTracker.trackAvailability(AvailabilityComponent.StreamsList, Availability.Available)
    }

    private fun onError(throwable: Throwable) {
        // Rows already bound stay in the adapter; only the error view and the empty state change.
        viewDelegate?.showError()
        updateNoContentVisibility()
        streamsListTracker.stopLatencyTimers(false)
        availabilityTracker.trackAvailability(
            AvailabilityComponent.StreamsList,
            Availability.Unavailable(throwable.message)
        )
    }

    /**
     * Only a selected tag counts as a filter; a non-default sort does not.
     */
    private fun hasActiveFilters(): Boolean = selectedTag != null
}
