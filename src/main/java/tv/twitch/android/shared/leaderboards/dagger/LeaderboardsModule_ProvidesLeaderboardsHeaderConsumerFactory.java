/*
 * Dagger factory that exposes a LeaderboardsHeaderStateConsumer, which the LeaderboardsModule
 * derives from a LeaderboardsHeaderStateCoordinator. get() resolves the coordinator from its
 * provider, hands it to the module method and null-checks the result. The updater factory in this
 * package takes the same coordinator type, so the consumer and the updater are both built from a
 * coordinator.
 */
package tv.twitch.android.shared.leaderboards.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateConsumer;
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateCoordinator;

public final class LeaderboardsModule_ProvidesLeaderboardsHeaderConsumerFactory implements Factory<LeaderboardsHeaderStateConsumer> {
    private final LeaderboardsModule module;
    /**
     * Resolved on every get(). Whether the same coordinator comes back depends on how that
     * provider is bound.
     */
    private final Provider<LeaderboardsHeaderStateCoordinator> leaderboardsHeaderStateCoordinatorProvider;

    public LeaderboardsModule_ProvidesLeaderboardsHeaderConsumerFactory(LeaderboardsModule leaderboardsModule, Provider<LeaderboardsHeaderStateCoordinator> provider) {
        this.module = leaderboardsModule;
        this.leaderboardsHeaderStateCoordinatorProvider = provider;
    }

    @Override // javax.inject.Provider
    public LeaderboardsHeaderStateConsumer get() {
        return providesLeaderboardsHeaderConsumer(this.module, this.leaderboardsHeaderStateCoordinatorProvider.get());
    }

    public static LeaderboardsModule_ProvidesLeaderboardsHeaderConsumerFactory create(LeaderboardsModule leaderboardsModule, Provider<LeaderboardsHeaderStateCoordinator> provider) {
        return new LeaderboardsModule_ProvidesLeaderboardsHeaderConsumerFactory(leaderboardsModule, provider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
     */
    public static LeaderboardsHeaderStateConsumer providesLeaderboardsHeaderConsumer(LeaderboardsModule leaderboardsModule, LeaderboardsHeaderStateCoordinator leaderboardsHeaderStateCoordinator) {
        return Preconditions.checkNotNullFromProvides(leaderboardsModule.providesLeaderboardsHeaderConsumer(leaderboardsHeaderStateCoordinator));
    }
}
