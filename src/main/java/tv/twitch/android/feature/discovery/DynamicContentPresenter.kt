/*
 * Drives the discover feed: it fetches the feed sections, adds a vertical-selector section and,
 * when an experiment allows, a clip-summary section, then binds the result to the list adapter.
 * Clicks come back from the adapter binder and are sent to the matching router.
 * Recommendation-feedback events remove items and send undo requests to the discover API.
 * Impressions, load latency, page views and availability are reported along the way. The list view
 * delegate is null until attachViewDelegate runs, and UI calls made before that are skipped.
 */
package tv.twitch.android.feature.discovery

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.fetchers.RequestIdHolder
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryFetcher
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.Discover
import tv.twitch.android.models.DynamicContentItem
import tv.twitch.android.models.DynamicContentSection
import tv.twitch.android.models.DynamicContentSectionStyle
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.models.discovery.TapTargetType
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.AppLaunchLatencyTracker
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.IDiscoverApi
import tv.twitch.android.shared.onboarding.usereducation.UserEducationPresenter
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.recommendations.RecommendationFeedbackEvents
import tv.twitch.android.shared.recommendations.RecommendationFeedbackPresenter
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.verticals.api.VerticalSelectorsFetcher
import tv.twitch.android.shared.verticals.tracker.VerticalSelectorTracker
import tv.twitch.android.util.ToastUtil

class DynamicContentPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: DynamicContentAdapterBinder,
    private val fetcher: DiscoveryContentFetcher,
    private val theatreRouter: TheatreRouter,
    private val profileRouter: ProfileRouter,
    private val categoryRouter: CategoryRouter,
    private val browseRouter: BrowseRouter,
    private val clipfinityRouter: ClipfinityRouter,
    private val tracker: DiscoveryContentTracker,
    private val impressionTracker: ImpressionTracker,
    private val userEducationPresenter: UserEducationPresenter?,
    private val discoveryApi: IDiscoverApi,
    private val toastUtil: ToastUtil,
    private val recommendationFeedbackPresenter: RecommendationFeedbackPresenter,
    private val requestIdHolder: RequestIdHolder,
    private val appLaunchLatencyTracker: AppLaunchLatencyTracker,
    private val livePreviewController: LivePreviewController,
    private val clipfinityExperiment: ClipfinityExperiment,
    private val clipfinityFetcher: ClipfinitySummaryFetcher,
    private val verticalSelectorsFetcher: VerticalSelectorsFetcher,
    private val verticalSelectorTracker: VerticalSelectorTracker,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter(), BackPressListener {
    /**
     * Set only by attachViewDelegate. Every use goes through a safe call, so results that arrive
     * before a view is attached only update the adapter, not the list UI.
     */
    private var contentListViewDelegate: ContentListViewDelegate? = null
    /**
     * Makes maybeTrackPageViewed report once per active period. onInactive clears it, so the next
     * activation can report again.
     */
    private var pageViewTracked = false
    private val impressionTrackerListener: ImpressionTracker.Listener = object : ImpressionTracker.Listener {
        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
            // Scroll reports that arrive while the presenter is inactive are dropped, so no
            // impressions are recorded for a hidden feed.
            if (!isActive()) return
            viewedItems.forEach {
                // return@forEach works like continue here: a viewed item that is not a
                // DynamicContentRecyclerItem is skipped, and the rest of the set is still
                // processed.
                val item = it.recyclerAdapterItem as? DynamicContentRecyclerItem ?: return@forEach
                tracker.maybeRecordCarouselItemView(item.item.trackingInfo)
            }
        }
    }

    /**
     * The feedback presenter is registered for lifecycle events here, and adapter events are
     * subscribed once, at construction. Clicks are therefore routed even before any view is
     * attached.
     */
    init {
        registerInternalObjectForLifecycleEvents(recommendationFeedbackPresenter)
        directSubscribe(adapterBinder.adapterEventObserver) { onAdapterEvent(it) }
    }

    fun attachViewDelegate(
        contentListViewDelegate: ContentListViewDelegate,
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate
    ) {
        contentListViewDelegate.setGridViewId(tv.twitch.android.core.resources.R.id.dynamic_content_gridview)
        contentListViewDelegate.setAdapter(adapterBinder.adapter)
        contentListViewDelegate.addImpressionTracker(impressionTracker)
        // Pull-to-refresh clears the viewed-card record, so cards seen before the refresh can be
        // counted again. It refetches without calling showProgress, because the refresh indicator
        // is already visible; bindContent turns that indicator off.
        contentListViewDelegate.setOnRefreshListener {
            tracker.resetViewedCards()
            fetchInitial()
        }
        contentListViewDelegate.enableStickyHeaders()
        this.contentListViewDelegate = contentListViewDelegate
        livePreviewController.configureForRecyclerView(contentListViewDelegate.gridView, 1)
        // The same listener object is passed to bindSections later, so the tracker and the bound
        // sections report to one place.
        impressionTracker.setListener(impressionTrackerListener)
        setupRecommendationsFeedback(
            bottomSheetBehaviorViewDelegate = bottomSheetBehaviorViewDelegate,
            recommendationFeedbackViewDelegate = recommendationFeedbackViewDelegate,
            contentListViewDelegate = contentListViewDelegate
        )
    }

    private fun setupRecommendationsFeedback(
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate,
        contentListViewDelegate: ContentListViewDelegate
    ) {
        recommendationFeedbackPresenter.attachViewDelegate(bottomSheetBehaviorViewDelegate, recommendationFeedbackViewDelegate)
        directSubscribe(recommendationFeedbackPresenter.recommendationFeedbackSubject) {
            when (it) {
                is RecommendationFeedbackEvents.ImplementRemoveItemEvent -> {
                    // Returns the removed item, or null when no item has that identifier. The undo
                    // snackbar is only offered when something was actually removed.
                    val item = adapterBinder.removeItemByIdentifier(it.recommendationInfo.itemIdentifier)

                    if (item != null) {
                        recommendationFeedbackPresenter.showUndoSnackBarAndHidePersistentBanner(
                            recommendationInfo = it.recommendationInfo,
                            itemRemoved = item,
                            trackingInfo = it.info,
                            view = (contentListViewDelegate as BaseViewDelegate).contentView
                        )
                    }
                }
                is RecommendationFeedbackEvents.RemoveItemFromCache -> { /* No op */ }
                is RecommendationFeedbackEvents.UndoRecommendationEvent -> {
                    // The undo is logged as a post-submit feedback click before the API call, so
                    // it is recorded even if the request fails.
                    tracker.recFeedbackClick(
                        clickStep = DiscoveryContentTracker.ClickStep.POST_SUBMIT,
                        recommendationInfo = it.recommendationInfo,
                        action = DiscoveryContentTracker.FeedbackAction.UNDO,
                        type = it.info.feedbackType,
                        feedbackedItemId = it.info.sourceItemId,
                        category = it.info.feedbackReason
                    )

                    // Sends the undo. Missing source tracking id and missing section become empty
                    // strings. The request id is the one stored by the latest fetchInitial. On
                    // success the item goes back into its section and the whole adapter is
                    // redrawn. On error only a toast is shown, and the item stays removed.
                    asyncSubscribe(
                        discoveryApi.undoRecommendationFeedback(
                            feedbackId = it.info.feedbackId,
                            itemToken = it.recommendationInfo.getSourceTrackingId().orEmpty(),
                            requestId = requestIdHolder.requestId,
                            source = it.recommendationInfo.trackingInfo?.section.orEmpty()
                        ),
                        onSuccess = { _ ->
                            it.itemRemoved.addItemBackToSection()
                            adapterBinder.adapter.notifyDataSetChanged()
                        },
                        onError = {
                            toastUtil.showToast(R.string.something_went_wrong)
                        }
                    )
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()

        // If we have fresh cached content, don't fetch new data.
        if (!fetcher.shouldRefresh() && fetcher.getCachedContent().isNotEmpty()) {
            maybeTrackPageViewed()
        } else {
            // Otherwise, this is a fresh load: fetch the first page of content.
            tracker.startLatencyTimer()
            contentListViewDelegate?.showProgress()
            tracker.resetViewedCards()
            fetchInitial()
        }

        // The adapter binder and live previews are switched on in both branches.
        adapterBinder.onActive()
        livePreviewController.setActive(true)
    }

    override fun onInactive() {
        super.onInactive()

        adapterBinder.onInactive()
        // Resetting the flag lets the next onActive report a page view again.
        pageViewTracked = false
        livePreviewController.setActive(false)
    }

    override fun onDestroy() {
        adapterBinder.onDestroy()

        super.onDestroy()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()

        contentListViewDelegate?.onConfigurationChanged()
        // After a configuration change every bound item is redrawn, not just the visible layout.
        adapterBinder.adapter.notifyDataSetChanged()
    }

    override fun onBackPressed(): Boolean {
        // Back presses are consumed only when the feedback presenter reports it handled them.
        return recommendationFeedbackPresenter.onBackPressed()
    }

    fun scrollToTop() {
        contentListViewDelegate?.scrollToTop()
    }

    private fun fetchInitial() {
        // A new request id is created for each initial fetch and kept in the holder, and later
        // undo calls reuse it. The fetch latency timer starts on subscription, not when the Maybe
        // is built.
        val featuredContentSource = fetcher.fetchInitial(requestIdHolder.generateRequestId())
            .doOnSubscribe { tracker.startFetchContentLatencyTimer() }

        // Vertical selectors are inserted first, then the clip summary at index 1. Feed [A, B]
        // becomes [A, V, B] and then [A, C, V, B], so the clip section ends up ahead of the
        // selectors.
        asyncSubscribe(
            maybeInjectClipfinitySummary(
                injectBrowseVerticalSelectors(
                    featuredContentSource
                )
            ),
            onSuccess = this::onFeaturedContentSucceeded,
            onError = this::onFeaturedContentFailed
        )
    }

    private fun bindContent(sections: List<DynamicContentSection>) {
        contentListViewDelegate?.setRefreshing(false)
        contentListViewDelegate?.hideProgress()
        // all() is true for an empty list too. In that case the no-results view is shown and the
        // adapter is not rebound, so it keeps whatever it held before.
        if (allSectionsEmpty(sections)) {
            contentListViewDelegate?.setNoResultsVisible(true)
            return
        }
        adapterBinder.bindSections(sections, impressionTrackerListener)
        // The layout manager is refreshed after binding so that it picks up the new section
        // layout.
        contentListViewDelegate?.refreshLayoutManager()
        contentListViewDelegate?.setNoResultsVisible(false)
    }

    private fun onAdapterEvent(event: DynamicContentAdapterEvent) {
        when (event) {
            is DynamicContentAdapterEvent.PlayableContentClicked -> {
                tracker.onItemClicked(event.trackingInfo, TapTargetType.VIDEO_THUMBNAIL)
                // The clip feed is used only for clips when the player experiment is on. It
                // receives every ClipModel found across all sections in the fetcher's cache, in
                // order, as the surrounding clips.
                if (event.theatreItem is ClipModel && clipfinityExperiment.isClipfinityPlayerEnabled()) {
                    val surroundingClips = fetcher.getCachedContent().flatMap { it.items }.map { it.item }.filterIsInstance<ClipModel>()
                    clipfinityRouter.showClipFeed(
                        context = activity,
                        feedType = FeedType.DiscoverShelf,
                        sort = null,
                        clip = event.theatreItem,
                        cursor = null,
                        clips = surroundingClips
                    )
                } else {
                    theatreRouter.show(
                        activity,
                        event.theatreItem,
                        tracker.createTheatreTrackingBundle(
                            trackingInfo = event.trackingInfo,
                            displayedTags = event.displayedTags
                        ),
                        event.transitionView,
                        event.trackingInfo.navTag
                    )
                }
            }
            is DynamicContentAdapterEvent.GameClicked -> {
                tracker.onItemClicked(event.trackingInfo, TapTargetType.GAME_BOXART)
                val trackingInfo = event.trackingInfo
                // Extra routing arguments are built only for item-level tracking info. Any other
                // tracking type passes a null bundle to the category router.
                val bundle = if (trackingInfo is ItemImpressionTrackingInfo) {
                    Bundle().apply {
                        putParcelable("parcelablevideoPlayArgsBundle", VideoPlayArgBundle(trackingInfo.rowName))
                        putString("trackingId", trackingInfo.itemTrackingId)
                    }
                } else {
                    null
                }
                categoryRouter.showCategory(activity, event.gameModel, event.trackingInfo.navTag, bundle)
            }
            is DynamicContentAdapterEvent.ChannelAvatarClicked -> {
                tracker.onItemClicked(event.trackingInfo, TapTargetType.USER_THUMBNAIL)
                profileRouter.showProfile(activity, event.channelName, event.trackingInfo.navTag)
            }
            is DynamicContentAdapterEvent.TagClicked -> {
                tracker.onItemClicked(event.trackingInfo, TapTargetType.TAG, event.tag)
                browseRouter.showBrowse(activity, event.contentType, event.tag, event.trackingInfo.navTag)
            }
            // Unlike the other branches, this one records no item click before routing.
            DynamicContentAdapterEvent.ClipfinitySummaryClicked -> {
                clipfinityRouter.showClipFeed(
                    context = activity,
                    feedType = FeedType.Recommended
                )
            }
            is DynamicContentAdapterEvent.MoreOptionsBottomSheetRequested -> {
                recommendationFeedbackPresenter.showBottomSheet(event.recommendation)
            }
            is DynamicContentAdapterEvent.BrowseVerticalClicked -> {
                // Selector clicks are tagged with the "discover" source, and the router receives a
                // fresh Discover nav tag rather than one from tracking info.
                verticalSelectorTracker.trackVerticalSelectorClicked(event.verticalSelectorModel.trackingRowName, "discover")
                browseRouter.showBrowseVertical(
                    activity = activity,
                    verticalId = event.verticalSelectorModel.verticalId,
                    categoryId = event.verticalSelectorModel.categoryId,
                    title = event.verticalSelectorModel.displayTitle,
                    itemPage = event.verticalSelectorModel.itemPage,
                    navTag = Discover(),
                    videoPlayArgs = null,
                    args = null
                )
            }
        }
    }

    /**
     * Content is bound before the page view is reported, and the fetch latency timer stops only
     * after binding. The tab is marked available even when every section turned out to be empty.
     */
    private fun onFeaturedContentSucceeded(sections: List<DynamicContentSection>) {
        bindContent(sections)
        userEducationPresenter?.maybeShowUserEducation()
        maybeTrackPageViewed()
        tracker.stopFetchContentLatencyTimer()
        availabilityTracker.trackAvailability(AvailabilityComponent.DiscoverTab, Availability.Available)
    }

    /**
     * stopLatencyTimer(false) closes the load timer as failed. The availability reason is the
     * exception message, which may be null.
     */
    private fun onFeaturedContentFailed(e: Throwable) {
        contentListViewDelegate?.setNoResultsVisible(true)
        contentListViewDelegate?.showError()
        tracker.stopLatencyTimer(false)
        availabilityTracker.trackAvailability(AvailabilityComponent.DiscoverTab, Availability.Unavailable(e.message))
    }

    /**
     * Stops the load timer as successful, then reports the page view and the fully-loaded app
     * launch, all at most once until the flag is reset.
     */
    private fun maybeTrackPageViewed() {
        if (!pageViewTracked) {
            pageViewTracked = true
            tracker.stopLatencyTimer(true)
            tracker.trackPageViewed()
            appLaunchLatencyTracker.reportAppFullyLoaded("discover")
        }
    }

    private fun allSectionsEmpty(sections: List<DynamicContentSection>) = sections.all { it.items.isEmpty() }

    private fun injectBrowseVerticalSelectors(
        featuredContentSource: Maybe<List<DynamicContentSection>>
    ): Maybe<List<DynamicContentSection>> {
        // zipWith emits only when both sources produce a value. Selector errors are turned into an
        // empty list so they cannot fail the feed. If the content Maybe completes empty, nothing
        // is emitted.
        return featuredContentSource
            .zipWith(
                verticalSelectorsFetcher
                    .fetch()
                    .onErrorReturn { emptyList() }
                    .toMaybe(),
                BiFunction { contentList, selectorsList ->
                    val mutableContentList = contentList.toMutableList()
                    // Each selector gets a random tracking id, an empty request id and its list
                    // index as position. An empty selector list still adds a section with zero
                    // items.
                    val section = selectorsList.mapIndexed { index, selector ->
                        DynamicContentItem(
                            trackingInfo = ItemImpressionTrackingInfo(
                                itemTrackingId = UUID.randomUUID().toString(),
                                requestId = "",
                                itemPosition = index,
                                contentType = ContentType.BROWSE_VERTICAL_SELECTOR,
                                rowName = selector.trackingRowName,
                                section = "discover",
                                navTag = Discover.VerticalSelector
                            ),
                            item = selector
                        )
                    }.let {
                        DynamicContentSection(
                            id = "browse_verticals",
                            sectionType = null,
                            sectionStyle = DynamicContentSectionStyle.BROWSE_VERTICALS,
                            items = it
                        )
                    }
                    // Insert after the first section, or at the top when there is none
                    val placement = contentList.size.coerceAtMost(1)
                    mutableContentList.add(placement, section)
                    mutableContentList
                }
            )
    }

    private fun maybeInjectClipfinitySummary(
        featuredContentSource: Maybe<List<DynamicContentSection>>
    ): Maybe<List<DynamicContentSection>> {
        // With the entry-point experiment off, the source passes through unchanged and the clip
        // summary fetch is never started.
        return if (clipfinityExperiment.isDiscoverEntryPointEnabled()) {
            featuredContentSource
                .zipWith(
                    clipfinityFetcher
                        .fetchForRecommended()
                        .onErrorReturn { emptyList() }
                        .toMaybe(),
                    BiFunction { contentList, clipfinityList ->
                        if (contentList.isNotEmpty()) {
                            val mutableContentList = contentList.toMutableList()
                            // All clips share the tracking info of the first clip
                            val trackingInfo = ItemImpressionTrackingInfo(
                                clipfinityList.firstOrNull()?.clipTrackingId.orEmpty(),
                                requestId = "clipfinity_feed_recommended",
                                itemPosition = 0,
                                contentType = ContentType.CLIP,
                                rowName = "clipfinity_feed_recommended",
                                section = "discover",
                                navTag = Discover.Clipfinity
                            )
                            val section = DynamicContentSection(
                                id = "clipfinity",
                                sectionType = null,
                                sectionStyle = DynamicContentSectionStyle.CLIPFINITY,
                                items = clipfinityList.map { clip ->
                                    DynamicContentItem(
                                        trackingInfo = trackingInfo,
                                        item = clip
                                    )
                                }
                            )
                            // Index 1 is always valid because the list is non-empty here. For a
                            // one-section list it appends the clip section at the end.
                            val placement = 1
                            mutableContentList.add(placement, section)
                            mutableContentList
                        } else {
                            contentList
                        }
                    }
                )
        } else {
            featuredContentSource
        }
    }

    companion object
}
