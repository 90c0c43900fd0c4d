/*
 * Builds the channel profile's paged video content presenter on top of
 * ViewPagerVideosContentPresenter, forwarding nearly every injected collaborator to the base
 * class. The activity is taken from the provider once, at construction, and the third base
 * argument is always null. The only behaviour added is page-view tracking, which waits for the
 * follow status held in the shared ProfileFragmentsViewModel.
 */
package tv.twitch.android.feature.profile

import java.util.ArrayList

import javax.inject.Inject

import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CollectionsRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.routing.routers.VideoRouter
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.videos.list.VideoContentType
import tv.twitch.android.shared.videos.list.VideoListFetcher
import tv.twitch.android.shared.videos.list.optionsmenu.VideoMoreOptionsMenuPresenter
import tv.twitch.android.shared.videos.list.sectioned.PagedVideoListTracker
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder
import tv.twitch.android.shared.videos.list.sectioned.VideoCollectionsFetcher
import tv.twitch.android.shared.videos.list.sectioned.ViewPagerVideosContentPresenter
import tv.twitch.android.util.ToastUtil

/**
 * Only profileFragmentsViewModel is kept as a property; the rest go straight to the base class.
 * The base class takes bundle before subscriptionRouter, so the argument order below differs from
 * this parameter list.
 */
class ChannelVideosContentProvider @Inject constructor(
    primaryFragmentActivityProvider: PrimaryFragmentActivityProvider,
    info: ChannelInfo?,
    toastUtil: ToastUtil,
    contentTypes: ArrayList<VideoContentType>,
    videoListFetcher: VideoListFetcher,
    videoCollectionsFetcher: VideoCollectionsFetcher,
    sectionedVideoListAdapterBinder: SectionedVideoListAdapterBinder,
    videoRouter: VideoRouter,
    theatreRouter: TheatreRouter,
    browseRouter: BrowseRouter,
    profileRouter: ProfileRouter,
    collectionsRouter: CollectionsRouter,
    resumeWatchingFetcher: IResumeWatchingFetcher,
    tracker: PagedVideoListTracker,
    subscriptionRouter: SubscriptionRouter,
    bundle: VideoPlayArgBundle?,
    videoMoreOptionsMenuPresenter: VideoMoreOptionsMenuPresenter,
    availabilityTracker: AvailabilityTracker,
    private val profileFragmentsViewModel: ProfileFragmentsViewModel
) : ViewPagerVideosContentPresenter(
    primaryFragmentActivityProvider.getPrimaryFragmentActivity(),
    info,
    null,
    contentTypes,
    toastUtil,
    videoListFetcher,
    videoCollectionsFetcher,
    sectionedVideoListAdapterBinder,
    videoRouter,
    theatreRouter,
    browseRouter,
    profileRouter,
    collectionsRouter,
    resumeWatchingFetcher,
    tracker,
    bundle,
    subscriptionRouter,
    videoMoreOptionsMenuPresenter,
    availabilityTracker
) {

    // Tracks the page view with the channel's follow status once it is known
    override fun trackPageView() {
        // latestFollowStatus yields a single value: the cached status if one is known, or else the
        // first that arrives. The first callback tracks with that status; the second, reached when
        // the lookup failed, tracks without one. Each call builds a fresh Single, so each page
        // view subscribes again.
        directSubscribe(
            profileFragmentsViewModel.latestFollowStatus,
            { tracker.trackPageView(it) },
            { tracker.trackPageView() })
    }
}
