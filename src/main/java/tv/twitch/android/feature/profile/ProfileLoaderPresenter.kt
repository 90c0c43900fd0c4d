/*
 * Turns a profile load request into either the theatre player or the profile screen. When the
 * presenter becomes active it picks one API lookup from the injected channel id, channel name or
 * clip id. It times that fetch under a timer id that depends on whether the theatre is wanted,
 * then subscribes to it. On success or failure it first checks that the activity is still usable
 * and that the loading fragment tagged by channel name is still on top of the back stack. It then
 * pops that fragment and either routes onward or shows an error toast, recording availability in
 * each case.
 */
package tv.twitch.android.feature.profile

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.ActivityUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.Playable
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.profile.ProfileApi
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.ToastUtil

class ProfileLoaderPresenter @Inject constructor(
    private val activity: FragmentActivity,
    @Named(IntentExtras.IntegerChannelId) private val channelId: Int,
    @Named(IntentExtras.StringChannelName) private val channelName: String?,
    @Named(IntentExtras.StringClipId) private val clipId: String?,
    private val extraArguments: Bundle?,
    private val profileRouter: ProfileRouter,
    private val theatreRouter: TheatreRouter,
    private val latencyTracker: LatencyTracker,
    private val fragmentUtil: IFragmentRouter,
    private val profileApi: ProfileApi,
    private val toastUtil: ToastUtil,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter() {

    override fun onActive() {
        super.onActive()
        latencyTracker.stopPageLoadTracking("profile_loader_page_load")
        // The fetch starts only once the presenter is active. Both callbacks re-check the back
        // stack themselves, so a result that arrives after the user has moved on is dropped.
        asyncSubscribe(getProfileResponseModelSingle(),
                { channelLoadComplete(it) },
                { onLoadFailed(it) })
    }

    private fun getProfileResponseModelSingle(): Single<ProfileResponseModel> {
        val tryGoToTheater = tryGoToTheater()
        // Lookups are chosen in priority order: a channel id other than -1 wins over a non-empty
        // name, which wins over a non-empty clip id. With channelId 42 and a name also set, only
        // the id lookup runs. With none present the exception is thrown here, during onActive,
        // before anything is subscribed.
        val responseModelMaybe =
                when {
                    channelId != -1 -> profileApi.getProfileModelFromChannelId(channelId.toString(), tryGoToTheater)
                    channelName?.isNotEmpty() == true -> profileApi.getProfileModelFromChannelName(channelName, tryGoToTheater)
                    clipId?.isNotEmpty() == true -> profileApi.getProfileModelFromClipSlugId(clipId, tryGoToTheater)
                    else -> throw IllegalStateException("Loading profiles requires a channel id, channel name or clip id")
                }

        val timerId = if (tryGoToTheater) {
            "profile_loader_stream_model_fetch"
        } else {
            "profile_loader_channel_model_fetch"
        }

        // Timing starts at subscription and ends with stop on success or cancel on error, so
        // failed fetches report no latency.
        return responseModelMaybe.doOnSubscribe { latencyTracker.startTracking(timerId) }
            .doOnSuccess { latencyTracker.stopTracking(timerId) }
            .doOnError { latencyTracker.cancelTracking(timerId) }
    }

    private fun channelLoadComplete(responseModel: ProfileResponseModel) {
        // Ignoring the result when another fragment is on top keeps the pop below from removing a
        // fragment the loader does not own.
        if (ActivityUtil.isActivityInvalid(activity) || !isOnTopOfBackStack()) {
            return
        }
        // Only a theatre response carrying a playable goes to the player. Any other response,
        // including a theatre response whose playable is null, opens the profile.
        val theatreResponse = responseModel as? ProfileResponseModel.TheatreProfileResponse
        val playable = theatreResponse?.playable
        if (playable != null) {
            popLoadingFragmentAndShowTheatre(playable)
        } else {
            popLoadingFragmentAndLaunchProfile(responseModel)
        }
    }

    private fun popLoadingFragmentAndShowTheatre(playable: Playable) {
        val hostFragmentManager = activity.supportFragmentManager
        // The loading fragment is removed before the player is shown, so it does not remain
        // beneath it.
        fragmentUtil.popBackStackIgnoringIllegalStateException(hostFragmentManager)
        theatreRouter.show(activity, playable, extraArguments, null, null)
        availabilityTracker.trackAvailability(AvailabilityComponent.ProfileRoot, Availability.Available)
    }

    private fun popLoadingFragmentAndLaunchProfile(responseModel: ProfileResponseModel) {
        val hostFragmentManager = activity.supportFragmentManager
        fragmentUtil.popBackStackIgnoringIllegalStateException(hostFragmentManager)
        profileRouter.showProfileFromProfileLoader(activity, responseModel, extraArguments)
        availabilityTracker.trackAvailability(AvailabilityComponent.ProfileRoot, Availability.Available)
    }

    private fun onLoadFailed(error: Throwable) {
        if (ActivityUtil.isActivityInvalid(activity) || !isOnTopOfBackStack()) {
            return
        }
        toastUtil.showShortToast(R.string.channel_load_error)
        val hostFragmentManager = activity.supportFragmentManager
        fragmentUtil.popBackStackIgnoringIllegalStateException(hostFragmentManager)

        // The error's message, which may be null, is passed on as the reason for unavailability.
        availabilityTracker.trackAvailability(AvailabilityComponent.ProfileRoot, Availability.Unavailable(error.message))
    }

    /**
     * forceProfile set to true always means the profile. Otherwise either fromDeepLink or
     * forceLaunchPlayer asks for the theatre. For example, fromDeepLink true with forceProfile
     * false gives true, and no extra arguments gives false.
     */
    private fun tryGoToTheater(): Boolean {
        val arguments = extraArguments ?: return false
        val requestProfile = arguments.getBoolean("forceProfile", false)
        val fromDeepLink = arguments.getBoolean("fromDeepLink", false)
        val forceLaunchPlayer = arguments.getBoolean("forceLaunchPlayer")
        return !requestProfile && (fromDeepLink || forceLaunchPlayer)
    }

    companion object {
        /**
         * The fragment and this presenter's top-of-stack check share this tag. A null name is
         * interpolated as the text null, so every load without a name uses the same tag.
         */
        fun getFragmentTag(channelName: String?) = "channel_loading_$channelName"
    }

    private fun isOnTopOfBackStack(): Boolean = getFragmentTag(channelName) == fragmentUtil.getTagOnTopBackStack(activity)
}
