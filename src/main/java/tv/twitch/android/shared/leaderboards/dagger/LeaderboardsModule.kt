package tv.twitch.android.shared.leaderboards.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateConsumer
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateCoordinator
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateUpdater

/**
 * The header state coordinator serves as both the header state consumer and its updater, so the
 * chat view reads what the leaderboards presenters write; both must get the same coordinator in
 * one chat graph.
 */
@Module
class LeaderboardsModule {
    @Provides
    fun providesLeaderboardsHeaderConsumer(
        leaderboardsHeaderStateCoordinator: LeaderboardsHeaderStateCoordinator
    ): LeaderboardsHeaderStateConsumer = leaderboardsHeaderStateCoordinator

    @Provides
    fun providesLeaderboardsHeaderStateUpdater(
        leaderboardsHeaderStateCoordinator: LeaderboardsHeaderStateCoordinator
    ): LeaderboardsHeaderStateUpdater = leaderboardsHeaderStateCoordinator
}
