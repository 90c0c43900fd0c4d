/*
 * Shares leaderboards header state by implementing both the read and write interfaces over one
 * StateObserver. Each updateLeaderboardsHeaderState call builds a LeaderboardsHeaderConfig and
 * pushes it, and subscribers of leaderboardsHeaderStateObserver receive it. Because of the
 * fragment scope, updaters and consumers injected within the same fragment scope share this
 * instance and its state.
 */
package tv.twitch.android.shared.leaderboards.observable

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.leaderboards.model.LeaderboardsHeaderConfig

@FragmentScope
class LeaderboardsHeaderStateCoordinator @Inject constructor() :
    LeaderboardsHeaderStateConsumer,
    LeaderboardsHeaderStateUpdater {

    /**
     * Single source of header state that both interface methods go through.
     */
    private val headerConfigStateObserver: StateObserver<LeaderboardsHeaderConfig> = StateObserver()

    override fun leaderboardsHeaderStateObserver(): Flowable<LeaderboardsHeaderConfig> {
        return headerConfigStateObserver.stateObserver()
    }

    /**
     * Combines the two flags into one config so consumers always get both values together.
     */
    override fun updateLeaderboardsHeaderState(shouldReplaceChatHeader: Boolean, shouldShowLeaderboardsExtensionsEntry: Boolean) {
        headerConfigStateObserver.pushState(LeaderboardsHeaderConfig(shouldReplaceChatHeader, shouldShowLeaderboardsExtensionsEntry))
    }
}
