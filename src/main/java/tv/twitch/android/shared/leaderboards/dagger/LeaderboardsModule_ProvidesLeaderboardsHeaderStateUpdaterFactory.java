/*
 * Dagger factory that exposes a LeaderboardsHeaderStateUpdater, which the LeaderboardsModule
 * derives from a LeaderboardsHeaderStateCoordinator. Every get() resolves the coordinator, passes
 * it to the module's providesLeaderboardsHeaderStateUpdater and returns the checked result. The
 * factory caches nothing.
 */
package tv.twitch.android.shared.leaderboards.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateCoordinator;
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateUpdater;

public final class LeaderboardsModule_ProvidesLeaderboardsHeaderStateUpdaterFactory implements Factory<LeaderboardsHeaderStateUpdater> {
    /**
     * Declared before the module field, yet the constructor takes the module first and the
     * provider second.
     */
    private final Provider<LeaderboardsHeaderStateCoordinator> coordinatorProvider;
    private final LeaderboardsModule module;

    public LeaderboardsModule_ProvidesLeaderboardsHeaderStateUpdaterFactory(LeaderboardsModule leaderboardsModule, Provider<LeaderboardsHeaderStateCoordinator> provider) {
        this.module = leaderboardsModule;
        this.coordinatorProvider = provider;
    }

    @Override // javax.inject.Provider
    public LeaderboardsHeaderStateUpdater get() {
        return providesLeaderboardsHeaderStateUpdater(this.module, this.coordinatorProvider.get());
    }

    public static LeaderboardsModule_ProvidesLeaderboardsHeaderStateUpdaterFactory create(LeaderboardsModule leaderboardsModule, Provider<LeaderboardsHeaderStateCoordinator> provider) {
        return new LeaderboardsModule_ProvidesLeaderboardsHeaderStateUpdaterFactory(leaderboardsModule, provider);
    }

    /**
     * A static path that works without a factory instance. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null.
     */
    public static LeaderboardsHeaderStateUpdater providesLeaderboardsHeaderStateUpdater(LeaderboardsModule leaderboardsModule, LeaderboardsHeaderStateCoordinator leaderboardsHeaderStateCoordinator) {
        return Preconditions.checkNotNullFromProvides(leaderboardsModule.providesLeaderboardsHeaderStateUpdater(leaderboardsHeaderStateCoordinator));
    }
}
