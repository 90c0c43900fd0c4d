package tv.twitch.android.shared.community.points.core

import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.StateObserver

/**
 * Holds whether the channel points onboarding shows (and for which streamer) or closes.
 */
@FragmentScope
class CommunityOnboardingStateObserver @Inject constructor() :
    IStateObserver<OnboardingState> by StateObserver()
