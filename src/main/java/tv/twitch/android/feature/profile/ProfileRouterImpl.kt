package tv.twitch.android.feature.profile

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.profile.schedule.ScheduleDetailFragment
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.NavTagManager
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimeProfiler

class ProfileRouterImpl @Inject constructor(
        private val timeProfiler: TimeProfiler,
        private val latencyTracker: LatencyTracker,
        private val fragmentRouter: IFragmentRouter
) : ProfileRouter {

    /**
     * Shows the profile fragment
     *
     * @param profileResponseModel Profile response model
     * @param bundle Bundle that should be passed to the fragment
     */
    override fun showProfileFromProfileLoader(activity: FragmentActivity, profileResponseModel: ProfileResponseModel, bundle: Bundle?) {
        // Only this entry point turns off the page view tracker tag for ad load; every other path
        // keeps the default true.
        showProfileInternal(activity, profileResponseModel = profileResponseModel, arguments = bundle, tag = null, usePageViewTrackerTagForAdLoad = false)
    }

    /**
     * Shows the profile fragment
     *
     * @param channelInfo either channelInfo object or channelName is required
     */
    override fun showProfile(
            activity: FragmentActivity,
            channelInfo: ChannelInfo,
            tag: NavTag?,
            bundle: Bundle?
    ) {
        // The name, display name and id all come from channelInfo through showProfileInternal's
        // default parameters.
        showProfileInternal(
                activity = activity,
                channelInfo = channelInfo,
                tag = tag,
                arguments = bundle
        )
    }

    /**
     * Shows the profile fragment
     *
     * @param channelName: either channelInfo object or channelName is required
     * @param displayName: optional displayName
     */
    override fun showProfile(activity: FragmentActivity, channelName: String, tag: NavTag?, displayName: String?, bundle: Bundle?) {
        showProfileInternal(activity, channelName = channelName, displayName = displayName, arguments = bundle, tag = tag)
    }

    /**
     * Shows the profile fragment
     *
     * @param channelId either channelInfo or channelId is required
     * @param channelName optional channel name.
     */
    override fun showProfile(activity: FragmentActivity, channelId: Int, channelName: String?, tag: NavTag?) {
        showProfileInternal(activity, channelName = channelName, channelId = channelId, tag = tag)
    }


    override fun showProfileWithClipId(activity: FragmentActivity, clipId: String, tag: NavTag?, bundle: Bundle?) {
        // No channel is known here, so channelId stays -1 and channelName stays null; the clip id
        // alone identifies what to open.
        showProfileInternal(activity, clipId = clipId, arguments = bundle, tag = tag)
    }

    /**
     * The fragment tag "schedule_detail" must match the one in dismissScheduleDetailView, or the
     * pop will not find this entry.
     */
    fun showScheduleDetailView(activity: FragmentActivity, scheduleId: String) {
        val fragment = ScheduleDetailFragment()

        val args = Bundle()
        args.putString("scheduleId", scheduleId)

        fragmentRouter.replaceFullScreenFragment(
            activity,
            fragment,
            "schedule_detail",
            args
        )
    }

    fun dismissScheduleDetailView(activity: FragmentActivity) {
        // The pop is inclusive, so the schedule detail entry itself is removed along with anything
        // above it.
        fragmentRouter.popBackStackToTagInclusive(
            activity = activity,
            tag = "schedule_detail"
        )
    }

    /**
     * Shows the profile fragment
     *
     * @param channelName Can be used to pass in the channel's name to help display while the api is
     *                    loading.
     * @param displayName Can be used to pass in the channel's name to help display while the api is
     *                    loading.
     * @param clipId optional clip id; collapses the action bar when set
     */
    private fun showProfileInternal(
            activity: FragmentActivity,
            channelInfo: ChannelInfo? = null,
            channelName: String? = channelInfo?.name,
            displayName: String? = channelInfo?.internationalDisplayName(activity),
            channelId: Int = channelInfo?.id ?: -1,
            profileResponseModel: ProfileResponseModel? = null,
            clipId: String? = null,
            arguments: Bundle? = null,
            tag: NavTag?,
            usePageViewTrackerTagForAdLoad: Boolean = true
    ) {
        // Page load timing starts before any bundle work, so argument building counts toward the
        // measured load.
        latencyTracker.startPageLoadTracking("profile_loader_page_load", "profile_loader_fragment")
        tag?.let { NavTagManager.setOrAppend(it) }
        val profileArguments = Bundle()
        // The order of puts sets precedence for "displayName": the channelInfo value comes first,
        // an explicit displayName replaces it, and the caller's arguments override both.
        channelInfo?.let { profileArguments.putString("displayName", it.internationalDisplayName(activity)) }
        profileResponseModel?.let { profileArguments.putParcelable("parcelableProfileResponseModel", it) }
        displayName?.let { profileArguments.putString("displayName", it) }
        arguments?.let { profileArguments.putAll(it) }

        // This is set after the caller's arguments are merged, so a clip id always forces the
        // action bar collapsed.
        clipId?.let {
            profileArguments.putBoolean("collapseActionBar", true)
        }
        ProfileViewPagerFragment.showFragment(
            fragmentRouter = fragmentRouter,
            activity = activity,
            extras = profileArguments,
            layoutTagResId = channelId,
            requestedProfileName = channelName,
            requestSource = clipId,
            timeProfiler = timeProfiler,
            latencyTracker = latencyTracker,
            startProfiler = usePageViewTrackerTagForAdLoad
        )
    }
}
