/*
 * Loads all VOD sections in one fetch and the collections in a second, independent fetch, and puts
 * both into adapterBinder, whose adapter backs the attached list view. onActive refreshes on first
 * activation or when the fetcher asks for it; otherwise it only tracks a page view. After a load,
 * hasLoaded lets a newly attached view be filled from the fetchers' caches instead of fetching
 * again. Taps on videos, avatars, tags, subscribe buttons, collections and see-more links become
 * router calls. The more-options sheet is a sub-presenter whose delete results edit the list in
 * place.
 */
package tv.twitch.android.shared.videos.list.sectioned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.Game
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Profile
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.toSubscriptionChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CollectionsRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.routing.routers.VideoRouter
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.api.pub.VodsListResponse
import tv.twitch.android.shared.filterable.content.FilterableContentProvider
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.ui.cards.collection.CollectionRecyclerItem
import tv.twitch.android.shared.ui.cards.vod.VodClickedListener
import tv.twitch.android.shared.ui.cards.vod.VodMoreOptionsClickListener
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.videos.list.VideoContentType
import tv.twitch.android.shared.videos.list.VideoListFetcher
import tv.twitch.android.shared.videos.list.VodModelAdapterItem
import tv.twitch.android.shared.videos.list.optionsmenu.VideoMoreOptionsMenuPresenter
import tv.twitch.android.util.ToastUtil

/**
 * The videos page of a channel (channelInfo set) or of a category (gameName set): one horizontal
 * row per content type, each with the first page of its videos and a "see more" link to the full
 * list while more pages exist; a channel's collections fill the COLLECTIONS row.
 */
open class ViewPagerVideosContentPresenter(
    private val activity: FragmentActivity,
    private val channelInfo: ChannelInfo?,
    private val gameName: String?,
    private val contentTypes: List<VideoContentType>,
    private val toastUtil: ToastUtil,
    private val videoListFetcher: VideoListFetcher,
    private val videoCollectionsFetcher: VideoCollectionsFetcher?,
    private val adapterBinder: SectionedVideoListAdapterBinder,
    private val videoRouter: VideoRouter,
    private val theatreRouter: TheatreRouter,
    private val browseRouter: BrowseRouter,
    private val profileRouter: ProfileRouter,
    private val collectionsRouter: CollectionsRouter,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    protected val tracker: PagedVideoListTracker,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    private val subscriptionRouter: SubscriptionRouter,
    private val videoMoreOptionsMenuPresenter: VideoMoreOptionsMenuPresenter,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter(), FilterableContentProvider {

    /**
     * Null until attachViewDelegate. View calls go through ?. so a load finishing with no view
     * attached still updates state and tracking.
     */
    private var listViewDelegate: ContentListViewDelegate? = null
    /**
     * Set once the first VOD fetch ends, whether it succeeds or fails. It decides between fetching
     * and rebinding from cache.
     */
    private var hasLoaded = false

    /**
     * VOD requests and the zip of their responses both use this order. COLLECTIONS loads
     * separately, so it is left out.
     */
    private val vodContentTypes = contentTypes.filter { it != VideoContentType.COLLECTIONS }

    /**
     * When channelInfo is set the page counts as a profile's videos, even if gameName is also set.
     */
    private val navTag: NavTag = if (channelInfo != null) Profile.Videos else Game.Videos

    init {
        registerSubPresenterForLifecycleEvents(videoMoreOptionsMenuPresenter)
        // A successful delete drops the VOD from its section without refetching; a failure only
        // shows a toast.
        directSubscribe(videoMoreOptionsMenuPresenter.deleteVideoEvents) { event ->
            when (event) {
                is VideoMoreOptionsMenuPresenter.Event.VideoDeletionEvent.Success ->
                    adapterBinder.removeVodItem(event.vodContentType, event.vodId)
                is VideoMoreOptionsMenuPresenter.Event.VideoDeletionEvent.Error ->
                    toastUtil.showLongToast(R.string.delete_video_error)
            }
        }
    }

    /**
     * One listener per content type, so tap tracking can name the section header the video was in.
     */
    private fun vodClickedListener(contentType: VideoContentType) = object : VodClickedListener {
        override fun onVodClicked(model: VodModelBase, position: Int, view: View?, tags: List<CuratedTag>) {
            tracker.trackVideoTapped(
                position,
                activity.getString(contentType.headerResId),
                model.id,
                resumeWatchingFetcher.hasPositionForVod(model.id)
            )
            // Each tap copies the play arguments into a new Bundle handed to the theatre.
            val bundle = Bundle().apply { putAll(videoPlayArgBundle.toBundle()) }
            theatreRouter.show(activity, model, bundle, view, navTag)
        }

        override fun onChannelAvatarClicked(channelName: String, channel: ChannelModel?) {
            // With the channel model known, the profile opens from it; otherwise only the channel
            // name is passed.
            if (channel != null) {
                profileRouter.showProfile(activity, channel, navTag, null)
            } else {
                profileRouter.showProfile(activity, channelName, navTag, null, null)
            }
        }

        override fun onTagClicked(tag: CuratedTag) {
            browseRouter.showBrowse(activity, FilterableContentType.Streams, tag)
        }

        override fun onSubscribeButtonClicked(
            vodModel: VodModelBase,
            isSubscribed: Boolean,
            trackingMetadata: SubscribeButtonTrackingMetadata
        ) {
            // For a VOD with no channel, a tap on the subscribe button does nothing.
            vodModel.channel?.let { channel ->
                subscriptionRouter.showSubscriptionDialog(
                    activity,
                    channel.toSubscriptionChannelModel(),
                    SubscriptionScreen.PROFILE_OTHER,
                    isSubscribed,
                    trackingMetadata
                )
            }
        }
    }

    /**
     * Tracks the tap with the collection's index under the COLLECTIONS header, then opens the
     * collection.
     */
    private val collectionListener = CollectionRecyclerItem.CollectionListener { collection, index ->
        tracker.trackCollectionTapped(index, activity.getString(VideoContentType.COLLECTIONS.headerResId), collection.id)
        collectionsRouter.showCollectionItems(activity, collection)
    }

    /**
     * Tracks the page view; subclasses add what they know about the page.
     */
    open fun trackPageView() {
        tracker.trackPageView()
    }

    override fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        listViewDelegate = viewDelegate
        viewDelegate.setIsHeaderDelegate(adapterBinder)
        viewDelegate.setAdapter(adapterBinder.adapter)
        viewDelegate.setOnRefreshListener { refreshContent() }
        // A new bottom sheet is inflated on each attach, so the options menu belongs to the
        // current view.
        videoMoreOptionsMenuPresenter.attachViewDelegate(
            BottomSheetBehaviorViewDelegate.inflate(LayoutInflater.from(activity))
        )
        // A view attached after loading is filled from cache. Before the first load it stays empty
        // until onActive's refresh fills it.
        if (hasLoaded) {
            bindCachedContent()
        }
    }

    override fun onActive() {
        super.onActive()
        // Example: the first activation has hasLoaded false and refreshes. Later ones refresh only
        // when shouldRefresh is true; otherwise only the page view is tracked here, since
        // finishLoading will not run.
        if (!hasLoaded || videoListFetcher.shouldRefresh()) {
            refreshContent()
        } else {
            trackPageView()
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        listViewDelegate?.onConfigurationChanged()
    }

    fun onBackPressed(): Boolean = videoMoreOptionsMenuPresenter.handleBackPress()

    /**
     * Clears the list before the requests so stale rows are not shown. The VOD and collections
     * requests start together and are not joined, and only the VOD request ends loading through
     * finishLoading.
     */
    private fun refreshContent() {
        listViewDelegate?.showProgress()
        adapterBinder.clear()
        asyncSubscribe(
            videoListFetcher.fetchInitialData(vodContentTypes.map { it.toVodRequestType() }),
            { responses -> onVideosLoaded(responses) },
            { onVideosLoadFailed(it) }
        )
        // Collections load only when a collections fetcher exists and COLLECTIONS is among the
        // content types. A failure here shows a toast but leaves hasLoaded and the progress
        // indicator untouched.
        if (videoCollectionsFetcher != null && contentTypes.contains(VideoContentType.COLLECTIONS)) {
            asyncSubscribe(
                videoCollectionsFetcher.fetchInitialData(),
                { bindCollections(it.collections) },
                { toastUtil.showToast(R.string.network_error) }
            )
        }
    }

    private fun onVideosLoaded(responses: List<VodsListResponse>) {
        // Pairs each content type with the response at the same index. zip stops at the shorter
        // list, so a content type with no matching response is left unbound.
        vodContentTypes.zip(responses).forEach { (contentType, response) ->
            bindVods(contentType, response.vods)
        }
        availabilityTracker.trackAvailability(AvailabilityComponent.VideosList, Availability.Available)
        finishLoading()
    }

    private fun onVideosLoadFailed(throwable: Throwable) {
        // The reason reported is the error's message, which may be null.
        availabilityTracker.trackAvailability(AvailabilityComponent.VideosList, Availability.Unavailable(throwable.message))
        toastUtil.showToast(R.string.network_error)
        finishLoading()
    }

    private fun finishLoading() {
        // Set even on failure, so onActive retries a failed first load only when shouldRefresh
        // says so; pull-to-refresh still reloads.
        hasLoaded = true
        listViewDelegate?.hideProgress()
        listViewDelegate?.setRefreshing(false)
        // Checked at this moment only. bindCollections checks again, because collections arrive
        // separately.
        listViewDelegate?.setNoResultsVisible(adapterBinder.areAllSectionsEmpty())
        trackPageView()
    }

    private fun bindCachedContent() {
        adapterBinder.clear()
        // Uses the fetchers' cached lists rather than starting a new fetch. Collections come back
        // whenever a collections fetcher exists.
        vodContentTypes.forEach { bindVods(it, videoListFetcher.getCachedContent(it.toVodRequestType())) }
        videoCollectionsFetcher?.let { bindCollections(it.cachedContent) }
        listViewDelegate?.setNoResultsVisible(adapterBinder.areAllSectionsEmpty())
    }

    private fun bindVods(contentType: VideoContentType, vods: List<VodModel>) {
        val clickListener = vodClickedListener(contentType)
        // Each VOD gets its own more-options listener, which is null when the menu has no visible
        // option for that VOD.
        adapterBinder.bindVodItems(contentType, vods.map { VodModelAdapterItem(it, clickListener, moreOptionsListener(it)) })
        val hasMore = videoListFetcher.hasNextPageForKey(contentType.toVodRequestType())
        // See more shows only when the section has videos and the fetcher reports a further page.
        // Example: 0 VODs with a next page shows no link, and 10 VODs with no next page shows none
        // either.
        adapterBinder.showSeeMore(contentType, vods.isNotEmpty() && hasMore) { showFullList(contentType) }
    }

    private fun bindCollections(collections: List<CollectionModel>) {
        adapterBinder.bindCollections(collections, collectionListener)
        listViewDelegate?.setNoResultsVisible(adapterBinder.areAllSectionsEmpty())
    }

    private fun moreOptionsListener(vod: VodModel): VodMoreOptionsClickListener? =
        if (videoMoreOptionsMenuPresenter.hasVisibleOptions(vod)) {
            object : VodMoreOptionsClickListener {
                override fun onMoreOptionsClicked(vodModel: VodModel, position: Int) {
                    videoMoreOptionsMenuPresenter.show(vodModel)
                }
            }
        } else null

    /**
     * Opens the whole list of one content type, with the flag the list screen reads for it.
     */
    private fun showFullList(contentType: VideoContentType) {
        // Any content type not listed falls to pastBroadcasts.
        val flag = when (contentType) {
            VideoContentType.HIGHLIGHTS -> "highlights"
            VideoContentType.UPLOADS -> "upload"
            VideoContentType.PAST_PREMIERES -> "premieres"
            else -> "pastBroadcasts"
        }
        val header = activity.getString(contentType.headerResId)
        // A channel page takes precedence over a game page; with neither set, the tap does
        // nothing.
        if (channelInfo != null) {
            videoRouter.showVideoListForChannel(activity, flag, header, header, channelInfo, null, videoPlayArgBundle)
        } else if (gameName != null) {
            videoRouter.showVideoListForGames(activity, flag, header, header, gameName, videoPlayArgBundle)
        }
    }

    /**
     * Same fallback as showFullList: any type not named maps to PAST_BROADCAST. COLLECTIONS never
     * reaches here, because callers pass only vodContentTypes.
     */
    private fun VideoContentType.toVodRequestType(): VodRequestType = when (this) {
        VideoContentType.HIGHLIGHTS -> VodRequestType.HIGHLIGHT
        VideoContentType.UPLOADS -> VodRequestType.UPLOAD
        VideoContentType.PAST_PREMIERES -> VodRequestType.PAST_PREMIERE
        else -> VodRequestType.PAST_BROADCAST
    }

    /**
     * Cards laid out in a list. The remaining FilterableContentProvider answers turn off sorting
     * and tag filtering for this page.
     */
    override fun getListViewConfig(): ListViewDelegateConfig = ListViewDelegateConfig.cardsInListOnly(activity)

    override fun getOnTagClickSubject(): Observable<out Tag>? = null

    override fun getSortMethods(): List<FilterableContentSortMethod> = emptyList()

    override fun getUserSavedDefaultSortMethod(): FilterableContentSortMethod? = null

    override fun getGlobalDefaultSortMethod(): FilterableContentSortMethod? = null

    override fun supportsFilterByTag(): Boolean = false

    override fun setNavTag(navTag: NavTag?) {
        // filtering by tag isn't supported
    }

    /**
     * Tag and sort method are ignored; applying them just reloads everything.
     */
    override fun applyTags(tag: Tag?, sortMethod: FilterableContentSortMethod?) {
        refreshContent()
    }
}
