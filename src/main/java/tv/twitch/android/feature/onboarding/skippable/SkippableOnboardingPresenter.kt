package tv.twitch.android.feature.onboarding.skippable

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.DiscoveryRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.onboarding.OnboardingTracker
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter
import tv.twitch.android.shared.user.pub.ICoreUserApi

/**
 * Onboarding opened for a channel (the router passes its name when onboarding may be skipped):
 * while that channel is live, onboarding is skipped and its stream opens; when it is not, the
 * offline view shows the channel's picture and that it is no longer live, and onboarding goes on.
 */
class SkippableOnboardingPresenter @Inject constructor(
    @Named(SkippableOnboardingFragment.CHANNEL_NAME) private val channelName: String?,
    private val activity: FragmentActivity,
    private val streamApi: IStreamApi,
    private val userApi: ICoreUserApi,
    private val onboardingTracker: OnboardingTracker,
    private val followsManager: FollowsManager,
    private val onboardingRouter: OnboardingRouter,
    private val discoveryRouter: DiscoveryRouter,
    private val theatreRouter: TheatreRouter,
    private val dialogRouter: DialogRouter,
    @Named(SkippableOnboardingFragment.SCREEN_NAME) private val screenName: String,
    private val userProfileIconPresenter: UserProfileIconPresenter
) : BasePresenter() {

    init {
        registerSubPresenterForLifecycleEvents(userProfileIconPresenter)
    }

    fun attachViewDelegate(viewDelegate: SkippableOnboardingOfflineViewDelegate) {
        val channel = channelName ?: return
        userProfileIconPresenter.attach(viewDelegate.userProfileViewDelegate)
        userProfileIconPresenter.setup(UserProfileIconPresenter.SetupInfo.SetupForUser(channel))
        userProfileIconPresenter.setupAvailability(screenName)
        viewDelegate.bind(channel)
        asyncSubscribe(
            streamApi.getStreamFromChannelName(channel),
            { stream ->
                onboardingTracker.finishOnboarding()
                onboardingRouter.popOnboarding(activity)
                theatreRouter.show(activity, stream)
            },
            { /* not live: onboarding goes on */ }
        )
    }
}
