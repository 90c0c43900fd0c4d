/*
 * Factory.createPresenter builds one presenter per SectionType around its own adapter binder. init
 * subscribes to the binder's adapter and card event streams, so every row tap reaches one of the
 * private on*Event handlers, which track it and then route or call an API. attach and bind may
 * come in either order, since attach shows Loading until a response is bound. bind replaces the
 * results and paginate hands a further page to the binder; both keep the latest response, which
 * decides whether scrolling to the bottom pushes a request for more to the shared event
 * dispatcher.
 */
package tv.twitch.android.search.sectioned

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Search
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.search.bottomsheet.SearchFollowBottomSheetPresenter
import tv.twitch.android.search.sectioned.adapterbinder.MultiSectionSearchAdapterBinder
import tv.twitch.android.search.sectioned.adapterbinder.SearchRecyclerItemFactory
import tv.twitch.android.search.sectioned.adapterbinder.SectionedSearchAdapterBinder
import tv.twitch.android.search.sectioned.adapterbinder.SectionedSearchAdapterBinderEvent
import tv.twitch.android.search.sectioned.adapterbinder.SingleSectionSearchAdapterBinder
import tv.twitch.android.search.ui.section.SearchSectionCategoryRecyclerItem.CategoryEvents
import tv.twitch.android.search.ui.section.SearchSectionChannelRecyclerItem.ChannelEvents
import tv.twitch.android.search.ui.section.SearchSectionLiveRecyclerItem.LiveEvents
import tv.twitch.android.search.ui.section.SearchSectionVideoRecyclerItem.VideoEvents
import tv.twitch.android.search.util.SearchUtil
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.follow.button.NotificationsHelper
import tv.twitch.android.shared.preferences.RecentSearchManager
import tv.twitch.android.shared.search.SearchSessionIdProvider
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.search.pub.SearchApi
import tv.twitch.android.shared.search.pub.SectionTrackingProvider
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.SearchFollowResponse
import tv.twitch.android.shared.search.pub.model.SearchTrackingContentId
import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.search.pub.model.SubSection
import tv.twitch.android.shared.tags.search.TagSearchTracker
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * One page of the sectioned search: Top shows every section of a response (multi-section
 * binder), the others one section type that pages on scroll. Taps on results are tracked and
 * routed; follow and notification taps on channel rows are sent to the API.
 */
class SearchSectionPresenter(
    private val sectionType: SectionType,
    private val adapterBinder: SectionedSearchAdapterBinder,
    private val factory: Factory
) : BasePresenter() {

    private val activity = factory.activity
    /**
     * Fetched once per presenter from the provider and given this presenter's listener in init.
     */
    private val impressionTracker = factory.impressionTrackerProvider.get()
    /**
     * Null until attach; rendering, scroll-to-top and error snackbars are skipped until then.
     */
    private var viewDelegate: ContentListViewDelegate? = null
    /**
     * The latest response from bind or paginate. It is null until the first bind, which attach
     * shows as Loading, and its hasNextPage gates scroll paging.
     */
    private var response: AggregateSearchResponseModel? = null

    init {
        // The sheet presenter is a Factory field, so every presenter one Factory creates registers
        // and drives the same sheet instance.
        registerSubPresenterForLifecycleEvents(factory.searchFollowBottomSheetPresenter)
        // One listener serves both the vertical list and the binder's horizontal rows, so both are
        // tracked the same way.
        val impressionListener = object : ImpressionTracker.Listener {
            override fun onScrollFinished(items: Set<ImpressionTracker.Item>) {
                // it.position is an adapter position. Items that aren't a SectionTrackingProvider
                // become null and are skipped by trackImpression.
                items.forEach { trackImpression(it.position, it.recyclerAdapterItem as? SectionTrackingProvider) }
            }
        }
        impressionTracker.setListener(impressionListener)
        adapterBinder.setHorizontalImpressionListener(impressionListener)
        // Subscribed in init, before any view exists, so events can arrive while viewDelegate is
        // still null.
        adapterBinder.adapterEventDispatcher.eventObserver().directSubscribe { onAdapterEvent(it) }
        adapterBinder.streamCardDispatcher.eventObserver().directSubscribe { onLiveEvent(it) }
        adapterBinder.categoryCardDispatcher.eventObserver().directSubscribe { onCategoryEvent(it) }
        adapterBinder.channelCardDispatcher.eventObserver().directSubscribe { onChannelEvent(it) }
        adapterBinder.videoCardDispatcher.eventObserver().directSubscribe { onVideoEvent(it) }
    }

    fun attach(viewDelegate: ContentListViewDelegate) {
        this.viewDelegate = viewDelegate
        viewDelegate.setAdapter(adapterBinder.adapter)
        viewDelegate.addImpressionTracker(impressionTracker)
        viewDelegate.setOnScrollListener {
            // Only the single-section pages page; Top never has a next page.
            if (response?.hasNextPage(sectionType) == true) {
                // Only pushes an event with this section type. No loading flag is kept, so each
                // run of the listener while hasNextPage holds pushes another.
                factory.eventDispatcher.pushEvent(SearchSectionPresenterEvent.SectionScrolledToBottom(sectionType))
            }
        }
        // Attaching after a bind shows Empty or Loaded from the adapter's item count instead of
        // Loading.
        viewDelegate.render(if (response == null) ListViewState.Loading else listState())
    }

    fun bind(response: AggregateSearchResponseModel) {
        this.response = response
        // Viewed items are cleared so rows of the new response can be tracked again, then the list
        // returns to the top; paginate does neither.
        impressionTracker.clearViewedItems()
        adapterBinder.bind(response, sectionType)
        viewDelegate?.scrollToTop()
    }

    fun paginate(response: AggregateSearchResponseModel) {
        // Keeps the scroll position and the impressions already counted.
        this.response = response
        adapterBinder.paginate(response, sectionType)
    }

    /**
     * Returns whatever the shared follow sheet presenter returns.
     */
    fun onBackPressed(): Boolean = factory.searchFollowBottomSheetPresenter.onBackPressed()

    private fun listState() = if (adapterBinder.adapter.itemCount == 0) ListViewState.Empty else ListViewState.Loaded

    private fun onAdapterEvent(event: SectionedSearchAdapterBinderEvent) {
        when (event) {
            // Before attach these renders are dropped; attach then derives the state from the item
            // count.
            SectionedSearchAdapterBinderEvent.Empty -> viewDelegate?.render(ListViewState.Empty)
            SectionedSearchAdapterBinderEvent.Loaded -> viewDelegate?.render(ListViewState.Loaded)
            is SectionedSearchAdapterBinderEvent.ShowBrowseForTag -> {
                // Tracked as a section click. Unlike trackClick, this neither records a recent
                // search nor converts a position.
                factory.searchTracker.trackSearchSectionClick(
                    event.searchSectionTrackingInfo,
                    factory.searchSessionIdProvider.currentSearchSessionId,
                    sectionType.trackingSectionName,
                    null
                )
                // The freeform tag opens browse for live streams.
                showBrowseForTag(FilterableContentType.Streams, event.freeformTag, Search.SearchResultsLiveTag)
            }
        }
    }

    private fun onLiveEvent(event: LiveEvents) {
        when (event) {
            is LiveEvents.OnStreamClicked -> {
                val info = event.streamResponse.searchTrackingInfo
                trackClick(info, event.position)
                // Streams in a channels-with-tag subsection get the live-tag nav tag; all others
                // get the plain live one.
                val tag = if (info.subSection is SubSection.ChannelsWithTag) Search.SearchResultsLiveTag else Search.SearchResultsLive
                factory.theatreRouter.show(activity, event.streamResponse.streamModel, null, event.transitionView, tag)
            }
            is LiveEvents.OnTagClicked -> {
                // Tracked with action "tag", which also records the query as a recent search.
                trackClick(event.streamResponse.searchTrackingInfo, event.position, action = "tag")
                showBrowseForTag(FilterableContentType.Streams, event.tag, Search.SearchResultsTag)
            }
        }
    }

    private fun onCategoryEvent(event: CategoryEvents) {
        // Only the category tap is tracked. A tag tap on a category goes straight to browse, with
        // no click event or recent search.
        when (event) {
            is CategoryEvents.OnCategoryClicked -> {
                trackClick(event.categoryResponse.searchTrackingInfo, event.position)
                factory.categoryRouter.showCategory(activity, event.categoryResponse.gameModel, Search.SearchResultsGame, null)
            }
            is CategoryEvents.OnTagClicked -> showBrowseForTag(FilterableContentType.Categories, event.tag, Search.SearchResultsTag)
        }
    }

    private fun onVideoEvent(event: VideoEvents) {
        // As with categories, only the VOD tap is tracked; tag taps go straight to browse.
        when (event) {
            is VideoEvents.OnVodClicked -> {
                trackClick(event.vodResponse.searchTrackingInfo, event.position)
                factory.theatreRouter.show(activity, event.vodResponse.vodModel, null, event.transitionView, Search.SearchResultsVideo)
            }
            is VideoEvents.OnTagClicked -> showBrowseForTag(FilterableContentType.Videos, event.tag, Search.SearchResultsTag)
        }
    }

    private fun onChannelEvent(event: ChannelEvents) {
        when (event) {
            is ChannelEvents.OnChannelClicked -> {
                trackClick(event.channelResponse.searchTrackingInfo, event.position)
                // Channel taps always use the offline-channel nav tag; nothing here checks whether
                // the channel is live.
                factory.profileRouter.showProfile(activity, event.channelResponse.channelModel, Search.SearchResultsOfflineChannel)
            }
            is ChannelEvents.FollowClick -> {
                // Logged-out users get the login prompt, and the tap is neither tracked nor sent.
                if (!factory.twitchAccountManager.isLoggedIn) {
                    factory.loginRouter.showLoginPromptDialog(activity, LoginSource.ChannelFollowButton)
                    return
                }
                // The click info is kept so the follow sheet can be filled with it after a
                // successful follow.
                val trackingInfo = trackClick(
                    event.channelResponse.searchTrackingInfo, event.position,
                    action = if (event.follow) "follow" else "unfollow"
                )
                followChannel(event, trackingInfo)
            }
            is ChannelEvents.NotificationClick -> {
                // When turning notifications on, a true answer from the helper (it showed its
                // dialog) ends the tap untracked and unsent. Turning them off never consults the
                // helper.
                if (event.notificationsOn && factory.notificationsHelper.showDialogIfNotificationsDisabled()) {
                    return
                }
                trackClick(
                    event.channelResponse.searchTrackingInfo, event.position,
                    action = if (event.notificationsOn) "notifications_on" else "notifications_off"
                )
                // The row is updated with the value the call emits, not the requested one. An
                // error leaves the row unchanged and shows a snackbar.
                factory.notificationsApi.setChannelNotificationStatus(
                    event.channelResponse.channelModel.id.toString(), event.notificationsOn
                ).asyncSubscribe(onSuccess = { enabled ->
                    updateChannel(event.position, event.channelResponse.copy(notificationsOn = enabled))
                }, onError = { showError() })
            }
        }
    }

    /**
     * Case by case: a follow shows the sheet's loading state first. Success updates the row and,
     * for a follow, fills the sheet. An Error response hides the sheet and toasts its error code,
     * and a thrown error hides the sheet and shows a snackbar. An unfollow never shows the sheet,
     * yet a failure still calls hide.
     */
    private fun followChannel(event: ChannelEvents.FollowClick, trackingInfo: SearchTracker.SearchResultClickTrackingInfo) {
        val channel = event.channelResponse
        if (event.follow) {
            factory.searchFollowBottomSheetPresenter.requestLoading()
        }
        // The row changes only after the server answers; the channel id is sent as a string.
        factory.searchApi.followInSearch(channel.channelModel.id.toString(), event.follow).asyncSubscribe(onSuccess = { result ->
            when (result) {
                is SearchFollowResponse.Success -> {
                    // notificationsOn is set to match the follow, so following turns the bell on
                    // and unfollowing turns it off, without asking notificationsApi.
                    updateChannel(event.position, channel.copy(isFollowing = event.follow, notificationsOn = event.follow))
                    if (event.follow) {
                        factory.searchFollowBottomSheetPresenter.dataFetched(result, trackingInfo)
                    }
                }
                is SearchFollowResponse.Error -> {
                    factory.searchFollowBottomSheetPresenter.hide()
                    factory.followsManager.showFollowErrorToast(result.errorCode)
                }
            }
        }, onError = {
            factory.searchFollowBottomSheetPresenter.hide()
            showError()
        })
    }

    private fun updateChannel(position: Int, channel: SectionResponse.Channel) {
        adapterBinder.updateItemAtPosition(position, channel)
    }

    private fun showError() {
        // With no attached view the error is not shown at all.
        viewDelegate?.let {
            factory.snackbarHelperWrapper.createErrorSnackbar(it.contentView, R.string.something_went_wrong)
        }
    }

    private fun showBrowseForTag(type: FilterableContentType, tag: Tag, navTag: NavTag) {
        // Only curated tags reach the tag search tracker; every tag, curated or not, opens browse.
        if (tag is CuratedTag) {
            factory.tagSearchTracker.tagSelected(TagScope.SEARCH, tag = tag, isSelected = true)
        }
        factory.browseRouter.showBrowse(activity, type, tag, navTag)
    }

    /**
     * Records the query as a recent search and tracks the click on the result at [position].
     */
    private fun trackClick(info: SearchTrackingInfo, position: Int, action: String? = null): SearchTracker.SearchResultClickTrackingInfo {
        // Every tracked click, follow and notification toggles included, adds the query to recent
        // searches.
        factory.recentSearchManager.addRecentSearch(info.currentQuery)
        // The binder turns the adapter position into the subsection index and the index within
        // that subsection. contentId fills at most one of categoryId, channelId and vodId; for
        // example, a Channel id sets channelId and leaves the other two null.
        val clickInfo = SearchTracker.SearchResultClickTrackingInfo(
            srpItemTrackingId = info.srpItemTrackingId,
            subSection = info.subSection,
            subSectionPosition = adapterBinder.getSubsectionPosition(position, info.subSection),
            itemPosition = adapterBinder.getRelativeItemPosition(position, info.subSection),
            isLive = info.isLive,
            searchPageNumber = info.searchPageNumber,
            query = info.currentQuery,
            currentSearchQueryId = info.requestId,
            pastSearchQueryId = info.pastRequestId,
            section = sectionType.trackingSectionName,
            categoryId = (info.contentId as? SearchTrackingContentId.Category)?.id,
            channelId = (info.contentId as? SearchTrackingContentId.Channel)?.id,
            vodId = (info.contentId as? SearchTrackingContentId.Vod)?.id,
            currentSearchSessionId = factory.searchSessionIdProvider.currentSearchSessionId,
            contentType = info.subSection.trackingStr,
            action = action
        )
        factory.searchTracker.trackSearchResultClick(clickInfo)
        // Returned so followChannel can pass the same info to the follow sheet.
        return clickInfo
    }

    private fun trackImpression(position: Int, item: SectionTrackingProvider?) {
        // Items without tracking info produce no impression.
        val info = item?.searchTrackingInfo ?: return
        // showAll is true on every page but Top. subSectionTag is set only for channels-with-tag
        // subsections.
        factory.searchTracker.trackSearchResultImpression(
            srpItemTrackingId = info.srpItemTrackingId,
            subSection = info.subSection.trackingStr,
            subSectionPosition = adapterBinder.getSubsectionPosition(position, info.subSection),
            subSectionTag = (info.subSection as? SubSection.ChannelsWithTag)?.subSectionTag,
            itemPosition = adapterBinder.getRelativeItemPosition(position, info.subSection),
            isLive = info.isLive,
            showAll = sectionType != SectionType.Top,
            searchPage = info.searchPageNumber,
            query = info.currentQuery,
            currentSearchQueryId = info.requestId,
            prevSearchQueryId = info.pastRequestId,
            section = sectionType.trackingSectionName,
            contentId = info.contentId,
            currentSearchSessionId = factory.searchSessionIdProvider.currentSearchSessionId
        )
    }

    /**
     * Builds the presenter of each section type; all of them push to one [eventDispatcher].
     */
    class Factory @Inject constructor(
        val activity: FragmentActivity,
        private val searchRecyclerItemFactory: SearchRecyclerItemFactory,
        val eventDispatcher: EventDispatcher<SearchSectionPresenterEvent>,
        val theatreRouter: TheatreRouter,
        val browseRouter: BrowseRouter,
        val categoryRouter: CategoryRouter,
        val profileRouter: ProfileRouter,
        val searchTracker: SearchTracker,
        val impressionTrackerProvider: Provider<ImpressionTracker>,
        private val searchUtil: SearchUtil,
        val recentSearchManager: RecentSearchManager,
        private val relatedStreamAdapter: TwitchAdapter,
        val followsManager: FollowsManager,
        val snackbarHelperWrapper: SnackbarHelperWrapper,
        val searchFollowBottomSheetPresenter: SearchFollowBottomSheetPresenter,
        val notificationsApi: INotificationsApi,
        val searchApi: SearchApi,
        val notificationsHelper: NotificationsHelper,
        val searchSessionIdProvider: SearchSessionIdProvider,
        val twitchAccountManager: TwitchAccountManager,
        val loginRouter: LoginRouter,
        val tagSearchTracker: TagSearchTracker
    ) {
        /**
         * Top gets a multi-section binder whose view-all callback pushes ViewAll with the section
         * type's ordinal, so reordering that enum changes the value sent. Every other type gets a
         * single-section binder. Each call builds a new binder and presenter but shares this
         * Factory's dispatcher, sheet presenter and routers.
         */
        fun createPresenter(type: SectionType): SearchSectionPresenter {
            val binder = if (type == SectionType.Top) {
                MultiSectionSearchAdapterBinder(activity, searchRecyclerItemFactory, searchUtil, relatedStreamAdapter) { viewAllType ->
                    eventDispatcher.pushEvent(SearchSectionPresenterEvent.ViewAll(viewAllType.ordinal))
                }
            } else {
                SingleSectionSearchAdapterBinder(searchRecyclerItemFactory)
            }
            return SearchSectionPresenter(type, binder, this)
        }
    }
}
