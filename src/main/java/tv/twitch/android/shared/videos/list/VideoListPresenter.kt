/*
 * Drives a scrollable list of videos: on attach it shows any cached videos, then loads pages
 * through the fetcher on refresh and on scroll, and each result passes through onVodsRetrieved or
 * onVodsRetrievalFailed into the adapter binder and progress UI. Card taps go to theatre, profile,
 * browse or subscription screens, tagged with a navigation tag built from the videos context and
 * request type. The finishedInitialVodsRequest flag is shared by the load, refresh and resume
 * paths and decides when a page view is tracked and when the no-results view may show. A
 * more-options sub-presenter handles per-video menus, back presses and deletions.
 */
package tv.twitch.android.shared.videos.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.Game
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Profile
import tv.twitch.android.models.Videos
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.toSubscriptionChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.tags.util.TagBundleHelper
import tv.twitch.android.shared.ui.cards.vod.VodClickedListener
import tv.twitch.android.shared.ui.cards.vod.VodMoreOptionsClickListener
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.videos.list.optionsmenu.VideoMoreOptionsMenuPresenter
import tv.twitch.android.util.ToastUtil

/**
 * Until attachViewDelegate is called, onActive never refreshes and every view call is a null-safe
 * no-op.
 */
class VideoListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val toastUtil: ToastUtil,
    private val adapterBinder: VideoListAdapterBinder,
    private val fetcher: VideoListFetcher,
    private val vodRequestType: VodRequestType,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val tracker: VideoListTracker,
    private val profileRouter: ProfileRouter,
    private val theatreRouter: TheatreRouter,
    private val browseRouter: BrowseRouter,
    private val videosContext: VideosContext,
    private val tagBundleHelper: TagBundleHelper,
    private val subscriptionRouter: SubscriptionRouter,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    private val videoMoreOptionsPresenter: VideoMoreOptionsMenuPresenter
) : BasePresenter() {

    enum class VideosContext {
        CHANNEL,
        GAME,
        CHANNEL_BY_GAME
    }

    private var viewDelegate: ContentListViewDelegate? = null
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null

    /**
     * False from construction or the last clear until a fetch finishes, whether it succeeds or
     * fails; it gates the first page-view event and the no-results view.
     */
    private var finishedInitialVodsRequest = false

    /**
     * The menu sub-presenter follows this presenter's lifecycle, and its deletion results are
     * handled for as long as this presenter lives.
     */
    init {
        registerSubPresenterForLifecycleEvents(videoMoreOptionsPresenter)
        directSubscribe(videoMoreOptionsPresenter.deleteVideoEvents) {
            handleVideoDeletionEvent(it)
        }
    }

    /**
     * A successful delete removes the matching item from the adapter by id without refetching; a
     * failed one only shows a long toast.
     */
    private fun handleVideoDeletionEvent(event: VideoMoreOptionsMenuPresenter.Event.VideoDeletionEvent) {
        when (event) {
            is VideoMoreOptionsMenuPresenter.Event.VideoDeletionEvent.Success -> {
                adapterBinder.removeVodItem(event.vodId)
            }
            is VideoMoreOptionsMenuPresenter.Event.VideoDeletionEvent.Error -> {
                toastUtil.showLongToast(R.string.delete_video_error)
            }
        }
    }

    private val vodClickListener = object : VodClickedListener {
        override fun onVodClicked(
            model: VodModelBase,
            position: Int,
            view: View?,
            displayedTags: List<CuratedTag>
        ) {
            // Whether a resume position exists is sent with the tap event, where the tracker turns
            // it into the resume_watching element target.
            val hasPlaybackPosition = resumeWatchingFetcher.hasPositionForVod(model.id)
            tracker.trackVideoTapped(position, model.id, hasPlaybackPosition)

            // The theatre screen gets both the content tag id for the tags shown on the card and
            // the play-args entries; the second putAll overwrites any matching keys from the
            // first.
            val bundle = Bundle().apply {
                putAll(tagBundleHelper.getContentTagId(displayedTags))
                putAll(videoPlayArgBundle.toBundle())
            }
            theatreRouter.show(activity, model, bundle, view, getNavigationTag())
        }

        override fun onChannelAvatarClicked(channelName: String, model: ChannelModel?) {
            val destinationTag = getNavigationTag()
            // Uses the full channel model when the card has one; otherwise the profile is opened
            // by channel name alone.
            if (model != null) {
                profileRouter.showProfile(activity, model, destinationTag, null)
            } else {
                profileRouter.showProfile(activity, channelName, destinationTag, null, null)
            }
        }

        // A tag tap opens the stream browse screen filtered by that tag, whatever the list's own
        // context.
        override fun onTagClicked(tagModel: CuratedTag) {
            browseRouter.showBrowse(
                activity,
                FilterableContentType.Streams,
                tagModel
            )
        }

        override fun onSubscribeButtonClicked(model: VodModelBase, isSubscribed: Boolean, subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata) {
            // Nothing happens when the video has no channel.
            model.channel?.let { channel ->
                subscriptionRouter.showSubscriptionDialog(
                    activity,
                    channel.toSubscriptionChannelModel(),
                    SubscriptionScreen.PROFILE_OTHER,
                    isSubscribed,
                    subscribeButtonTrackingMetadata
                )
            }
        }
    }

    /**
     * Handles both first-page and scroll-loaded results: it ends the progress and pull-to-refresh
     * indicators, tracks a page view only for the first finished request after a clear, then
     * re-evaluates the empty view now that a request has completed.
     */
    internal fun onVodsRetrieved(vods: List<VodModel>) {
        adapterBinder.bindVodItems(generateVodAdapterItems(vods))
        hideProgress()

        if (!finishedInitialVodsRequest) {
            tracker.trackViewEvents()
        }

        finishedInitialVodsRequest = true
        updateNoContentVisibility()
    }

    /**
     * The flag is set so later resumes track page views, but updateNoContentVisibility is not
     * called, so the no-results view keeps its earlier state and only a network-error toast
     * appears.
     */
    internal fun onVodsRetrievalFailed() {
        hideProgress()

        if (!finishedInitialVodsRequest) {
            // The page view is tracked once the first load ends, even if it failed
            tracker.trackViewEvents()
        }

        finishedInitialVodsRequest = true
        toastUtil.showToast(R.string.network_error)
    }

    /**
     * Example: a GAME list of PAST_BROADCAST videos yields Game.Videos with
     * Videos.MorePastBroadcast appended; request types not listed here keep the bare base tag.
     */
    private fun getNavigationTag(): NavTag? {
        val baseTag = when (videosContext) {
            VideosContext.CHANNEL -> Profile.Videos
            VideosContext.GAME -> Game.Videos
            VideosContext.CHANNEL_BY_GAME -> Profile.Home
        }

        return when (vodRequestType) {
            VodRequestType.HIGHLIGHT -> baseTag.append(Videos.MoreHighlights)
            VodRequestType.PAST_BROADCAST -> baseTag.append(Videos.MorePastBroadcast)
            VodRequestType.UPLOAD -> baseTag.append(Videos.MoreUploads)
            VodRequestType.PAST_PREMIERE -> baseTag.append(Videos.MorePastPremieres)
            else -> baseTag
        }
    }

    /**
     * Wires scroll loading, pull-to-refresh and the adapter, then clears the adapter and shows
     * cached videos for this request type without fetching. If no request has finished yet, the
     * no-results view stays hidden even when the cache is empty.
     */
    fun attachViewDelegate(viewDelegate: ContentListViewDelegate?, bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate) {
        this.viewDelegate = viewDelegate
        this.viewDelegate?.setIsHeaderDelegate(adapterBinder)
        // Each scroll callback starts another fetchMore, whose results go through the same
        // handlers as the first page.
        this.viewDelegate?.setOnScrollListener {
            asyncSubscribe(
                fetcher.fetchMore(vodRequestType),
                { onVodsRetrieved(it.vods) },
                { onVodsRetrievalFailed() }
            )
        }
        this.viewDelegate?.setOnRefreshListener { refreshContent() }
        this.viewDelegate?.setAdapter(adapterBinder.adapter)

        adapterBinder.clear()
        videoMoreOptionsPresenter.attachViewDelegate(bottomSheetBehaviorViewDelegate)
        this.bottomSheetBehaviorViewDelegate = bottomSheetBehaviorViewDelegate

        val cachedVods = fetcher.getCachedContent(vodRequestType)
        if (cachedVods.isNotEmpty()) {
            adapterBinder.bindVodItems(generateVodAdapterItems(cachedVods))
        }
        updateNoContentVisibility()
    }

    override fun onActive() {
        super.onActive()
        // Refreshing needs an attached view, and fetcher.shouldRefresh decides whether to reload
        // on resume.
        if (viewDelegate != null && fetcher.shouldRefresh()) {
            refreshContent()
        }

        // Returning to a loaded list counts as a new page view. A refresh started just above has
        // already reset the flag, so in that case the page view is tracked once by the fetch
        // handlers instead.
        if (finishedInitialVodsRequest) {
            tracker.trackViewEvents()
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        viewDelegate?.onConfigurationChanged()
    }

    /**
     * The list and the finished flag are cleared before the request starts, so its first result is
     * treated as an initial load again.
     */
    private fun refreshContent() {
        showProgress()
        clearContent()

        asyncSubscribe(
            fetcher.fetchInitialData(vodRequestType),
            { onVodsRetrieved(it.vods) },
            { onVodsRetrievalFailed() })
    }

    private fun clearContent() {
        adapterBinder.clear()
        finishedInitialVodsRequest = false
    }

    private fun updateNoContentVisibility() {
        // Shows the no-results view when the list is empty, and hides it otherwise. An empty list
        // counts as "no results" only after a request has finished, not while cached or initial
        // data is pending.
        viewDelegate?.setNoResultsVisible(finishedInitialVodsRequest && adapterBinder.getItemCount() == 0)
    }

    private fun showProgress() {
        viewDelegate?.showProgress()
    }

    /**
     * Stops both the full progress indicator and the pull-to-refresh spinner, since either one may
     * have started the request.
     */
    private fun hideProgress() {
        viewDelegate?.hideProgress()
        viewDelegate?.setRefreshing(false)
    }

    fun getListConfig(): ListViewDelegateConfig {
        return ListViewDelegateConfig.cardsInListOrGrid(activity)
    }

    /**
     * Every item shares the one vodClickListener; only the more-options listener is built per
     * video.
     */
    private fun generateVodAdapterItems(vods: List<VodModel>) = vods.map { vod ->
        VodModelAdapterItem(
            vod,
            vodClickListener,
            getMoreOptionsClickListener(vod)
        )
    }

    /**
     * Returns null when the menu has no visible options for this video, so the card gets no
     * more-options listener.
     */
    private fun getMoreOptionsClickListener(model: VodModel) =
        if (videoMoreOptionsPresenter.hasVisibleOptions(model)) {
            object : VodMoreOptionsClickListener {
                override fun onMoreOptionsClicked(vodModel: VodModel, position: Int) {
                    videoMoreOptionsPresenter.show(vodModel)
                }
            }
        } else null

    /**
     * True when the options menu consumed the back press; false leaves it to the caller.
     */
    fun onBackPressed(): Boolean {
        return videoMoreOptionsPresenter.handleBackPress()
    }
}
