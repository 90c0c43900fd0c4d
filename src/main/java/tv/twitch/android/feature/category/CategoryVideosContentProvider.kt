/*
 * Supplies the category screen's paged video list by configuring ViewPagerVideosContentPresenter
 * with the game's name, its content types and tracking, routing and fetching helpers. It adds no
 * behaviour of its own and passes every collaborator straight to the superclass.
 */
package tv.twitch.android.feature.category

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.models.analytics.VideoPlayArgBundle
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
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder
import tv.twitch.android.shared.videos.list.sectioned.ViewPagerVideosContentPresenter
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.IntentExtras

/**
 * The game name comes from the IntentExtras.StringGameName qualifier. The activity is read from
 * activityProvider once, at construction. The superclass arguments are positional: null goes in
 * the second and seventh slots, and the order must match that constructor exactly. The tracker is
 * GamesPagedVideoListTracker, so its page views are reported under the "videos" subscreen with the
 * game name. videoPlayArgBundle may be null and is passed through unchanged.
 */
class CategoryVideosContentProvider @Inject constructor(
    activityProvider: PrimaryFragmentActivityProvider,
    @Named(IntentExtras.StringGameName) gameName: String,
    toastUtil: ToastUtil,
    videoContentTypes: ArrayList<VideoContentType>,
    videoListFetcher: VideoListFetcher,
    adapterBinder: SectionedVideoListAdapterBinder,
    videoRouter: VideoRouter,
    theatreRouter: TheatreRouter,
    browseRouter: BrowseRouter,
    profileRouter: ProfileRouter,
    collectionsRouter: CollectionsRouter,
    resumeWatchingFetcher: IResumeWatchingFetcher,
    pagedVideoListTracker: GamesPagedVideoListTracker,
    videoPlayArgBundle: VideoPlayArgBundle?,
    subscriptionRouter: SubscriptionRouter,
    moreOptionsMenuPresenter: VideoMoreOptionsMenuPresenter,
    availabilityTracker: AvailabilityTracker)
    : ViewPagerVideosContentPresenter(activityProvider.primaryFragmentActivity,
        null,
        gameName,
        videoContentTypes,
        toastUtil,
        videoListFetcher,
        null,
        adapterBinder,
        videoRouter,
        theatreRouter,
        browseRouter,
        profileRouter,
        collectionsRouter,
        resumeWatchingFetcher,
        pagedVideoListTracker,
        videoPlayArgBundle,
        subscriptionRouter,
        moreOptionsMenuPresenter,
        availabilityTracker)
