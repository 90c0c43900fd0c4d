/*
 * Builds LeaderboardPubSubUpdater objects for Dagger from a pub-sub controller, a user API and a
 * Scheduler. get() resolves the three providers and forwards them, in constructor order, through
 * newInstance.
 */
package tv.twitch.android.shared.leaderboards.repository.pubsub;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.shared.user.pub.ICoreUserApi;

public final class LeaderboardPubSubUpdater_Factory implements Factory<LeaderboardPubSubUpdater> {
  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<ICoreUserApi> userApiProvider;

  /**
   * Whatever Scheduler the graph binds for this slot is passed straight through. The updater
   * receives it as mainThreadScheduler, so the binding must supply the scheduler intended for that
   * role.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public LeaderboardPubSubUpdater_Factory(Provider<PubSubController> pubSubControllerProvider,
      Provider<ICoreUserApi> userApiProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.userApiProvider = userApiProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public LeaderboardPubSubUpdater get() {
    return newInstance(pubSubControllerProvider.get(), userApiProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static LeaderboardPubSubUpdater_Factory create(
      Provider<PubSubController> pubSubControllerProvider,
      Provider<ICoreUserApi> userApiProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    return new LeaderboardPubSubUpdater_Factory(pubSubControllerProvider, userApiProvider, mainThreadSchedulerProvider);
  }

  /**
   * Constructs a new updater on each call, with no caching.
   */
  public static LeaderboardPubSubUpdater newInstance(PubSubController pubSubController,
      ICoreUserApi userApi, Scheduler mainThreadScheduler) {
    return new LeaderboardPubSubUpdater(pubSubController, userApi, mainThreadScheduler);
  }
}
