/*
 * Drives the list from FollowedContentFetcher. onActive either fetches the first section or
 * rebinds whatever the fetcher has cached, and every bound response that turns out empty pulls the
 * next section, so a run of empty sections is passed over without the user scrolling. List
 * gestures, adapter taps and recommendation feedback all come back here and are handed to the
 * fetcher, the adapter binder, the tracker or a router. The view delegate is held from
 * attachViewDelegate on. Until then, fetch results still reach the adapter, but view calls are
 * skipped through null-safe access.
 */
package tv.twitch.android.feature.followed

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.followed.model.FollowingContentResponse
import tv.twitch.android.models.Following
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.recommendations.RecommendationFeedbackEvents
import tv.twitch.android.shared.recommendations.RecommendationFeedbackPresenter
import tv.twitch.android.shared.recommendations.applyToList
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

/**
 * The following tab: followed categories, live channels, recommendations, resume watching and
 * offline channels, loaded a section at a time as the list scrolls, with taps routed to their
 * screens.
 */
class FollowedListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val fetcher: FollowedContentFetcher,
    private val adapterBinder: FollowedListAdapterBinder,
    private val tracker: FollowedListTracker,
    private val theatreRouter: TheatreRouter,
    private val categoryRouter: CategoryRouter,
    private val profileRouter: ProfileRouter,
    private val browseRouter: BrowseRouter,
    private val clipfinityRouter: ClipfinityRouter,
    private val loginRouter: LoginRouter,
    private val twitchAccountManager: TwitchAccountManager,
    private val recommendationFeedbackPresenter: RecommendationFeedbackPresenter,
    private val impressionTracker: ImpressionTracker
) : BasePresenter(), BackPressListener {

    /**
     * One navigation tag object, passed with every router call made from this screen.
     */
    private val navTag = Following()
    /**
     * Null until attachViewDelegate runs, which is why every use goes through ?.
     */
    private var listViewDelegate: ContentListViewDelegate? = null
    /**
     * Set by the first page view of an active period and cleared in onInactive, so each return to
     * the screen logs one page view.
     */
    private var pageViewTracked = false

    /**
     * These subscriptions are made at construction, so adapter and feedback events are handled
     * even before a view is attached.
     */
    init {
        // Registering it lets the feedback presenter receive this presenter's lifecycle events.
        registerInternalObjectForLifecycleEvents(recommendationFeedbackPresenter)
        adapterBinder.observeAdapterEvents().directSubscribe { onAdapterEvent(it) }
        adapterBinder.setImpressionTrackerListener(object : ImpressionTracker.Listener {
            override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
                // Positions are normalized by the binder before tracking, so impressions are
                // reported by the binder's item position rather than by the raw adapter row.
                viewedItems.forEach { tracker.trackItemImpression(adapterBinder.getNormalizedPosition(it.position), it.recyclerAdapterItem) }
            }
        })
        // Scrolling the categories row to its end asks the fetcher for more games and binds the
        // result through the same bind path as any other section.
        adapterBinder.setScrollGamesToEndOneTimeListener { fetcher.fetchMoreGames().asyncSubscribe { bind(it) } }
        // A removal is also applied to the fetcher's cache, by position within its section, so a
        // later rebind from cache in onActive does not bring the item back.
        recommendationFeedbackPresenter.recommendationFeedbackSubject.directSubscribe { event ->
            if (event is RecommendationFeedbackEvents.RemoveItemFromCache) {
                (event.itemRemoved as? ItemRemoved.ItemFromSection)?.let { fetcher.removeRecommendationFromCache(it.positionInSection) }
            }
            // The removal callback acts only when the feedback carries an adapter position;
            // without one, no row is removed from the adapter.
            event.applyToList(
                recommendationFeedbackPresenter,
                listViewDelegate?.contentView,
                { info -> info.adapterPosition?.let { adapterBinder.removeRecommendedItemAtAbsolutePosition(it) } }
            ) {
                // After a feedback choice is logged, the whole adapter is redrawn.
                tracker.recFeedbackClick(it.recommendationInfo, it.info.feedbackType, it.info.sourceItemId, it.info.feedbackReason)
                adapterBinder.getAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * Wires the list to the adapter binder and routes its events here; the list shows no content
     * until this has run.
     */
    fun attachViewDelegate(
        listViewDelegate: ContentListViewDelegate,
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate
    ) {
        this.listViewDelegate = listViewDelegate
        listViewDelegate.setAdapter(adapterBinder.getAdapter())
        listViewDelegate.setIsHeaderDelegate(adapterBinder)
        listViewDelegate.addImpressionTracker(impressionTracker)
        listViewDelegate.enablePullToRefresh()
        // An empty list offers a way forward: browsing live streams for a signed-in user, the
        // login screen otherwise.
        listViewDelegate.setNoResultsListener {
            if (twitchAccountManager.isLoggedIn) {
                browseRouter.showBrowse(activity, FilterableContentType.Streams, null, navTag)
            } else {
                loginRouter.showLoginScreen(activity)
            }
        }
        listViewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                // Pull to refresh forces a fresh fetch; a return to the screen does not (see
                // onActive).
                ContentListViewDelegate.ListViewEvent.PullToRefresh -> fetchInitial(forceRefresh = true)
                // Reaching the bottom loads the next section, if the fetcher has one.
                ContentListViewDelegate.ListViewEvent.ScrolledToBottom -> fetchMore()
                ContentListViewDelegate.ListViewEvent.ScrolledToTop -> Unit
            }
        }
        recommendationFeedbackPresenter.attachViewDelegate(bottomSheetBehaviorViewDelegate, recommendationFeedbackViewDelegate)
    }

    /**
     * The latency timers start only when a network fetch is needed. The cache path clears the
     * adapter first, so cached sections replace the rows rather than being appended after them.
     */
    override fun onActive() {
        super.onActive()
        if (fetcher.shouldFetchInitial()) {
            tracker.startLatencyTimers()
            fetchInitial(forceRefresh = false)
        } else {
            adapterBinder.clear()
            bind(fetcher.getCachedContent())
            trackPageViewed()
        }
    }

    /**
     * Clearing the flag lets the next onActive log a new page view.
     */
    override fun onInactive() {
        super.onInactive()
        pageViewTracked = false
    }

    /**
     * The fetcher is torn down before the base presenter's own teardown.
     */
    override fun onDestroy() {
        fetcher.onDestroy()
        super.onDestroy()
    }

    /**
     * The return value, taken from the feedback presenter, tells whether the back press was
     * consumed, for example by closing its bottom sheet.
     */
    override fun onBackPressed(): Boolean = recommendationFeedbackPresenter.onBackPressed()

    fun scrollToTop() {
        listViewDelegate?.scrollToTop()
    }

    /**
     * On success the adapter is cleared before binding, so a refresh replaces the list. On failure
     * the spinners stop, the error view shows and the latency timers stop with a failure result.
     */
    private fun fetchInitial(forceRefresh: Boolean) {
        listViewDelegate?.showProgress()
        tracker.startFetchContentLatencyTimer()
        fetcher.fetchInitialData(forceRefresh).asyncSubscribe({ response ->
            tracker.stopFetchContentLatencyTimer()
            adapterBinder.clear()
            bind(response)
            trackPageViewed()
        }, {
            listViewDelegate?.setRefreshing(false)
            listViewDelegate?.showError()
            tracker.stopLatencyTimers(false)
        })
    }

    /**
     * Does nothing once the fetcher reports nothing left. A failure shows the error view but makes
     * no change to the adapter.
     */
    private fun fetchMore() {
        if (!fetcher.hasMoreToFetch()) return
        fetcher.fetchMore().asyncSubscribe({ bind(it) }, { listViewDelegate?.showError() })
    }

    /**
     * Every response passes through here, whether it is the first section, a later one or more
     * games.
     */
    private fun bind(response: FollowingContentResponse) {
        listViewDelegate?.setRefreshing(false)
        listViewDelegate?.hideProgress()
        adapterBinder.bindCollections(response.collections) { recommendationInfo ->
            recommendationFeedbackPresenter.showBottomSheet(recommendationInfo)
        }
        // No-results shows only when both hold. An empty adapter while the fetcher still has
        // sections keeps it hidden, because the empty-response rule below fetches on. An empty
        // adapter with nothing more to fetch shows it.
        listViewDelegate?.setNoResultsVisible(!adapterBinder.hasContent() && !fetcher.hasMoreToFetch())
        // A section that binds nothing visible asks for the next one straight away.
        if (response.isEmpty()) fetchMore()
    }

    /**
     * Logs at most one page view per active period and stops the latency timers with success at
     * that moment.
     */
    private fun trackPageViewed() {
        if (!pageViewTracked) {
            pageViewTracked = true
            tracker.trackPageViewed()
            tracker.stopLatencyTimers(true)
        }
    }

    /**
     * Each tap is tracked first and then routed. Where the model is not the expected type,
     * tracking is skipped but navigation still happens.
     */
    private fun onAdapterEvent(event: FollowedListAdapterBinder.Event) {
        when (event) {
            is FollowedListAdapterBinder.Event.StreamClicked -> {
                tracker.trackTapStream(event.model, event.adapterPosition)
                theatreRouter.show(
                    activity,
                    event.model,
                    tracker.createTheatreTrackingBundleForStream(event.model, event.adapterPosition, event.displayedTags),
                    event.transitionView,
                    navTag
                )
            }
            is FollowedListAdapterBinder.Event.StreamTagClicked -> {
                (event.streamModel as? StreamModel)?.let { tracker.trackTapFollowedStreamTag(it, event.tag, event.adapterPosition) }
                browseRouter.showBrowse(activity, FilterableContentType.Streams, event.tag, navTag)
            }
            is FollowedListAdapterBinder.Event.StreamChannelAvatarClicked -> {
                tracker.trackTapProfile(event.streamModel, event.adapterPosition)
                // The profile opens only when the stream carries a channel name.
                event.streamModel.channelName?.let { profileRouter.showProfile(activity, it, navTag) }
            }
            is FollowedListAdapterBinder.Event.CategoryClicked -> {
                (event.game as? GameModel)?.let { tracker.trackTapFollowedCategory(it, event.adapterPosition) }
                categoryRouter.showCategory(activity, event.game, navTag, null)
            }
            is FollowedListAdapterBinder.Event.CategoryTagClicked -> {
                (event.game as? GameModel)?.let { tracker.trackTapFollowedCategoryTag(it, event.tagModel, event.adapterPosition) }
                browseRouter.showBrowse(activity, FilterableContentType.Categories, event.tagModel, navTag)
            }
            is FollowedListAdapterBinder.Event.OfflineChannelClicked -> {
                tracker.trackTapChannel(event.channel, event.adapterPosition)
                profileRouter.showProfile(activity, event.channel.name, navTag, event.channel.displayName)
            }
            is FollowedListAdapterBinder.Event.VodClicked -> {
                // With a model that is not a VodModel, the theatre still opens, with no tracking
                // bundle.
                val vod = event.model as? VodModel
                vod?.let { tracker.trackTapResumeWatchingVod(it, event.adapterPosition) }
                theatreRouter.show(
                    activity,
                    event.model,
                    vod?.let { tracker.createTheatreTrackingBundleForVod(it, event.adapterPosition, event.displayedTags) },
                    event.transitionView,
                    navTag
                )
            }
            is FollowedListAdapterBinder.Event.VodTagClicked ->
                browseRouter.showBrowse(activity, FilterableContentType.Videos, event.tagModel, navTag)
            is FollowedListAdapterBinder.Event.VodChannelAvatarClicked ->
                profileRouter.showProfile(activity, event.channelName, navTag)
            is FollowedListAdapterBinder.Event.VodSubscribeButtonClicked ->
                theatreRouter.show(activity, event.model, null, null, navTag)
            // Opens the clip feed of followed channels.
            FollowedListAdapterBinder.Event.ClipfinitySummaryClicked ->
                clipfinityRouter.showClipFeed(activity, FeedType.Following)
        }
    }
}
