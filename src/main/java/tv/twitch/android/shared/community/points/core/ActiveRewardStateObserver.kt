package tv.twitch.android.shared.community.points.core

import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.StateObserver

/**
 * Holds the reward flow's current state (which reward is being redeemed, its errors, ...) for the
 * presenters that push and watch it.
 */
@FragmentScope
class ActiveRewardStateObserver @Inject constructor() :
    IStateObserver<ActiveRewardState> by StateObserver()
