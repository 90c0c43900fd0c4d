/*
 * Builds LeaderboardsHeaderStateCoordinator objects for Dagger; the coordinator needs no
 * dependencies, so one shared factory serves all callers.
 */
package tv.twitch.android.shared.leaderboards.observable;

import dagger.internal.Factory;

public final class LeaderboardsHeaderStateCoordinator_Factory implements Factory<LeaderboardsHeaderStateCoordinator> {
  @Override
  public LeaderboardsHeaderStateCoordinator get() {
    return newInstance();
  }

  public static LeaderboardsHeaderStateCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaderboardsHeaderStateCoordinator newInstance() {
    return new LeaderboardsHeaderStateCoordinator();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class, and class
   * initialization guarantees that this happens once.
   */
  private static final class InstanceHolder {
    private static final LeaderboardsHeaderStateCoordinator_Factory INSTANCE = new LeaderboardsHeaderStateCoordinator_Factory();
  }
}
