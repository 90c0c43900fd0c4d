/*
 * Builds the channel profile's clips feed presenter on top of ClipsFeedPresenter, passing every
 * injected dependency straight through except the shared follow-status ViewModel. The game name
 * and screen name come in as Named strings, and the game name may be null. The only behaviour
 * added is view tracking, which waits for the channel's follow status before telling the clips
 * tracker about the view.
 */
package tv.twitch.android.feature.profile

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames

import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.clips.list.ClipsFeedAdapterBinder
import tv.twitch.android.shared.clips.list.ClipsFeedBottomSheetHelper
import tv.twitch.android.shared.clips.list.ClipsFeedFetcher
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker
import tv.twitch.android.shared.clips.list.ClipsFeedPresenter
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController

/**
 * Arguments reach ClipsFeedPresenter in the same order as declared here; profileFragmentsViewModel
 * is the only one kept by this class.
 */
class ProfileClipsFeedPresenter @Inject constructor(
    activity: FragmentActivity,
    extraViewContainer: ExtraViewContainer,
    adapterBinder: ClipsFeedAdapterBinder,
    clipsFetcher: ClipsFeedFetcher,
    clipsTracker: ClipsFeedListTracker,
    profileRouter: ProfileRouter,
    videoRequestPlayerType: VideoRequestPlayerType,
    @Named(IntentExtras.StringGameName) gameName: String?,
    channelInfo: ChannelInfo?,
    livePreviewController: LivePreviewController,
    clipsFeedBottomSheetHelper: ClipsFeedBottomSheetHelper,
    bundle: VideoPlayArgBundle?,
    theatreRouter: TheatreRouter,
    clipfinityRouter: ClipfinityRouter,
    clipfinityExperiment: ClipfinityExperiment,
    reportDialogRouter: ReportDialogRouter,
    availabilityTracker: AvailabilityTracker,
    private val profileFragmentsViewModel: ProfileFragmentsViewModel,
    @Named(ModelDependencyNames.ScreenName) screenName: String
) : ClipsFeedPresenter(
    activity,
    extraViewContainer,
    adapterBinder,
    clipsFetcher,
    clipsTracker,
    profileRouter,
    videoRequestPlayerType,
    gameName,
    channelInfo,
    livePreviewController,
    clipsFeedBottomSheetHelper,
    bundle,
    theatreRouter,
    clipfinityRouter,
    clipfinityExperiment,
    reportDialogRouter,
    availabilityTracker,
    screenName
) {

    /**
     * The tracker gets the follow status once it is known, or null if the status lookup failed. If
     * the injected tracker is a ProfileClipsFeedListTracker, that value becomes the isFollowing
     * field of its page view.
     */
    override fun trackViewEvents() {
        directSubscribe(
            profileFragmentsViewModel.latestFollowStatus,
            { getClipsTracker().trackViewEvents(it) },
            { getClipsTracker().trackViewEvents(null) })
    }
}
