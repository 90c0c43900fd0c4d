/*
 * Shows one channel's profile home tab as a list of content sections. A small state machine drives
 * both fetching and what the list renders: NotLoaded, then Loading, then Loaded, Empty or Error.
 * The first time the presenter becomes active while NotLoaded it starts a load, and
 * pull-to-refresh re-enters Loading later. Entering Loading clears the adapter and calls the
 * profile API, and the outcome is Loaded or Empty depending on whether any section got content.
 * Item clicks from the adapter binder are routed to theatre, profile, clip feed or video list
 * screens, and each click is then tracked.
 */
package tv.twitch.android.feature.profile.home

import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfoProvider
import tv.twitch.android.models.Profile
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.routing.routers.VideoRouter
import tv.twitch.android.shared.analytics.ItemImpressionTracker
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.api.pub.profile.ProfileApi
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * The availability tracker is only passed to registration in init and is not kept as a field.
 */
class ProfileHomePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val profileApi: ProfileApi,
    private val profileHomeAdapterBinder: ProfileHomeAdapterBinder,
    internal val channelInfo: ChannelInfo,
    private val theatreRouter: TheatreRouter,
    private val profileRouter: ProfileRouter,
    private val videoRouter: VideoRouter,
    internal val profileHomeTracker: ProfileHomeTracker,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    private val clipfinityRouter: ClipfinityRouter,
    private val clipfinityExperiment: ClipfinityExperiment,
    private val impressionTracker: ImpressionTracker,
    private val itemImpressionTracker: ItemImpressionTracker,
    private val livePreviewController: LivePreviewController,
    availabilityTracker: AvailabilityTracker,
    private val profileFragmentsViewModel: ProfileFragmentsViewModel,
    @Named("DebugPrefs") private val debugSharedPrefs: SharedPreferences,
) : RxPresenter<ProfileHomePresenter.State, ContentListViewDelegate>() {

    /**
     * Reports each scrolled-into-view item once per tracking id. The set lives as long as the
     * presenter and is never cleared, so items shown again after a refresh are not reported again.
     */
    private val impressionTrackerListener = object : ImpressionTracker.Listener {
        private val trackedItems = mutableSetOf<String>()

        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
            // Scrolls while inactive are ignored entirely, so those items stay unrecorded and can
            // still be reported on a later active scroll.
            if (!isActive()) return
            for (item in viewedItems) {
                val adapterItem = item.recyclerAdapterItem
                if (adapterItem is ItemImpressionTrackingInfoProvider) {
                    if (!trackedItems.contains(adapterItem.trackingInfo.itemTrackingId)) {
                        itemImpressionTracker.trackItemImpression(adapterItem.trackingInfo)
                        trackedItems.add(adapterItem.trackingInfo.itemTrackingId)
                    }
                }
            }
        }
    }

    init {
        // Starting in NotLoaded lets the visibility flow below trigger the first load only once
        // the tab is actually active.
        pushState(State.NotLoaded)

        // switchMap drops the previous inner state stream whenever activity changes, so each state
        // is paired with the latest visibility. On becoming active, a page view is tracked for
        // each follow status the view model emits, or once without follow status if that stream
        // fails.
        val tabShownFlowable = onActiveObserver()
            .switchMap { isVisible ->
                if (isVisible) {
                    directSubscribe(
                        profileFragmentsViewModel.latestFollowStatus,
                        { isFollowing ->
                            profileHomeTracker.trackPageView(
                                channelInfo.id,
                                channelInfo.name,
                                isFollowing
                            )
                        },
                        {
                            profileHomeTracker.trackPageView(
                                channelInfo.id,
                                channelInfo.name
                            )
                        }
                    )
                }
                // Live previews play only while the tab is active.
                livePreviewController.setActive(isVisible)
                stateObserver().map { isVisible to it }
            }
        // Only NotLoaded triggers a load here. Coming back to the tab after Loaded, Empty or Error
        // does not refetch, and pull-to-refresh is then the only way to reload.
        directSubscribe(tabShownFlowable) { (isVisible, state) ->
            // If the tab became visible, refresh the feed if we are in null state.
            if (state is State.NotLoaded && isVisible) pushState(State.Loading)
        }

        // Pairs the view delegate with each state, so the Loading side effect (clear and fetch)
        // and rendering both happen against a view.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            onStateChanged(viewDelegate, state)
        }

        // Each adapter event is unpacked and forwarded to the matching handler below, which
        // navigates first and then records tracking.
        directSubscribe(profileHomeAdapterBinder.eventDispatcher) { event ->
            when (event) {
                is ProfileHomeAdapterBinder.ProfileHomeEvent.VodClicked -> {
                    onVodClicked(
                        event.vod,
                        event.transitionView,
                        event.fromHeroShelf,
                        event.adapterPosition,
                        event.showAds,
                        event.trackingInfo
                    )
                }
                is ProfileHomeAdapterBinder.ProfileHomeEvent.ClipClicked -> {
                    onClipClicked(
                        event.clip,
                        event.transitionView,
                        event.adapterPosition,
                        event.trackingInfo
                    )
                }
                is ProfileHomeAdapterBinder.ProfileHomeEvent.UserClicked -> {
                    onUserClicked(event.userModel, event.isLive, event.trackingInfo)
                }
                is ProfileHomeAdapterBinder.ProfileHomeEvent.CategoryClicked -> {
                    onCategoryClicked(event.category, event.adapterPosition, event.trackingInfo)
                }
                is ProfileHomeAdapterBinder.ProfileHomeEvent.StreamClicked -> {
                    onStreamClicked(
                        event.streamModel,
                        event.transitionView,
                        event.adapterPosition,
                        event.trackingInfo
                    )
                }
            }
        }

        // The impression listener and availability tracking are wired once at construction, not
        // per attach.
        impressionTracker.setListener(impressionTrackerListener)
        registerAvailabilityTracker(availabilityTracker)
    }

    /**
     * The refresh listener just pushes Loading; clearing and fetching then happen through
     * onStateChanged.
     */
    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.limitWidthInLandscapeOrLargeScreen()
        viewDelegate.setAdapter(profileHomeAdapterBinder.adapter)
        viewDelegate.setOnRefreshListener { pushState(State.Loading) }
        viewDelegate.addImpressionTracker(impressionTracker)

        livePreviewController.configureForRecyclerView(viewDelegate.gridView, 1)
        livePreviewController.setCheckBatteryLevel(true)
    }

    /**
     * Runs side effects for the state first, then renders the matching list state. Loading clears
     * the old sections before fetching, so stale content never shows under the spinner. Loaded
     * resets the layout manager only when there is content to lay out.
     */
    private fun onStateChanged(viewDelegate: ContentListViewDelegate, state: State) {
        when (state) {
            State.Loading -> {
                profileHomeAdapterBinder.adapter.clearSections()
                fetchData()
            }
            State.Loaded -> {
                if (profileHomeAdapterBinder.adapter.doAnySectionsHaveContent()) {
                    viewDelegate.refreshLayoutManager()
                }
            }
            else -> {}
        }

        viewDelegate.render(
            when (state) {
                // NotLoaded renders as loading too, because it becomes Loading as soon as the tab
                // is active.
                State.NotLoaded,
                State.Loading -> ListViewState.Loading
                State.Loaded -> ListViewState.Loaded
                State.Empty -> ListViewState.Empty
                is State.Error -> ListViewState.Error
            }
        )
    }

    /**
     * The debug preference defaults to false and is passed to the home tab request. A response
     * whose sections all turn out empty yields Empty rather than Loaded. A failure yields Error
     * with the throwable's message, which may be null.
     */
    private fun fetchData() {
        val alwaysShow = debugSharedPrefs.getBoolean("alwaysShowChannelTrailer", false)
        asyncSubscribe(
            profileApi.getHomeTab(
                channelInfo.id.toString(),
                alwaysShow
            ), {
                // Content must be bound before the check, because the Loaded/Empty decision reads
                // the adapter rather than the response.
                profileHomeAdapterBinder.bindContent(it)
                if (profileHomeAdapterBinder.adapter.doAnySectionsHaveContent()) {
                    pushState(State.Loaded)
                } else {
                    pushState(State.Empty)
                }
            }, {
                pushState(State.Error(it.message))
            }
        )
    }

    /**
     * Opens the VOD in the theatre with the shared play arguments plus a shouldShowAds flag. Hero
     * shelf taps and top video taps go to different tracking calls, both with the adapter
     * position.
     */
    private fun onVodClicked(
        vod: VodModel,
        transitionView: View,
        fromHeroShelf: Boolean,
        position: Int,
        showAds: Boolean,
        trackingInfo: ItemImpressionTrackingInfo
    ) {
        theatreRouter.show(
            activity,
            vod,
            videoPlayArgBundle.toBundle().apply {
                // The flag is written into a bundle built for this click only.
                putBoolean("shouldShowAds", showAds)
            },
            transitionView,
            Profile.Home
        )

        itemImpressionTracker.trackItemClick(trackingInfo)
        if (fromHeroShelf) {
            profileHomeTracker.trackHeroItemTap(channelInfo.id, vod.id, position)
        } else {
            profileHomeTracker.trackTopVideoItemTap(channelInfo.id, vod.id, position)
        }
    }

    private fun onClipClicked(
        clip: ClipModel,
        transitionView: View,
        position: Int,
        trackingInfo: ItemImpressionTrackingInfo
    ) {
        // The experiment decides between the clip feed screen and the theatre. The transition view
        // is only used on the theatre path.
        if (clipfinityExperiment.isClipfinityPlayerEnabled()) {
            val feedType = FeedType.ChannelClipHighLight(clip)
            clipfinityRouter.showClipFeed(activity, feedType)
        } else {
            theatreRouter.show(
                activity,
                clip,
                videoPlayArgBundle.toBundle(),
                transitionView,
                Profile.Home
            )
        }

        // Tracking is the same in both branches; clip taps are reported as top video taps using
        // the clip tracking id.
        itemImpressionTracker.trackItemClick(trackingInfo)
        profileHomeTracker.trackTopVideoItemTap(
            channelInfo.id, clip.clipTrackingId,
            position
        )
    }

    private fun onUserClicked(
        userModel: UserModel,
        isLive: Boolean,
        trackingInfo: ItemImpressionTrackingInfo
    ) {
        // Opens the tapped user's profile, carrying the play arguments.
        profileRouter.showProfile(
            activity,
            userModel,
            Profile.Home,
            videoPlayArgBundle.toBundle().apply {
                // forceLaunchPlayer is added only for live users; offline users get the plain play
                // arguments.
                if (isLive) {
                    putBoolean("forceLaunchPlayer", true)
                }
            },
        )

        itemImpressionTracker.trackItemClick(trackingInfo)
        profileHomeTracker.trackOtherStreamerTap(
            userModel.id,
            userModel.name,
            isLive
        )
    }

    private fun onStreamClicked(
        streamModel: StreamModel,
        transitionView: View,
        position: Int,
        trackingInfo: ItemImpressionTrackingInfo
    ) {
        // Streams open in the theatre with unchanged play arguments.
        theatreRouter.show(
            activity,
            streamModel,
            videoPlayArgBundle.toBundle(),
            transitionView,
            Profile.Home
        )

        itemImpressionTracker.trackItemClick(trackingInfo)
        // Stream taps are reported as hero item taps, with the numeric stream id converted to a
        // string.
        profileHomeTracker.trackHeroItemTap(
            channelInfo.id,
            streamModel.id.toString(),
            position
        )
    }

    private fun onCategoryClicked(
        categoryModel: GameModel,
        pos: Int,
        trackingInfo: ItemImpressionTrackingInfo
    ) {
        // Opens the channel's past broadcasts filtered to one category. The second key joins
        // channel name and category name with a dash, so channel "foo" and category "bar" give
        // "foo-bar". The category id is passed as a string.
        videoRouter.showVideoListForChannel(
            activity,
            "pastBroadcasts",
            channelInfo.name + "-" + categoryModel.name,
            categoryModel.displayName,
            channelInfo,
            categoryModel.id.toString(),
            videoPlayArgBundle
        )

        itemImpressionTracker.trackItemClick(trackingInfo)
        profileHomeTracker.trackCategoryTap(channelInfo.id, categoryModel.name, pos)
    }

    /**
     * Every state reports under the ProfileHome component. Loaded and Empty count as available,
     * Error as unavailable with its reason, and NotLoaded and Loading as neither.
     */
    sealed class State : PresenterState, AvailabilityTrackable {
        override val component = AvailabilityComponent.ProfileHome

        object NotLoaded : State()
        object Loading : State()
        object Loaded : State(), AvailableState
        object Empty : State(), AvailableState
        data class Error(override val reason: String?) : State(), UnavailableState
    }
}
