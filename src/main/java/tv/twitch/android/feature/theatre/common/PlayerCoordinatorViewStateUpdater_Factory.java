/*
 * Dagger factory for PlayerCoordinatorViewStateUpdater, which takes no dependencies. create always
 * returns one shared factory held lazily by InstanceHolder, while get and newInstance build a
 * fresh updater on each call.
 */
package tv.twitch.android.feature.theatre.common;

import dagger.internal.Factory;

public final class PlayerCoordinatorViewStateUpdater_Factory implements Factory<PlayerCoordinatorViewStateUpdater> {
  @Override
  public PlayerCoordinatorViewStateUpdater get() {
    return newInstance();
  }

  public static PlayerCoordinatorViewStateUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerCoordinatorViewStateUpdater newInstance() {
    return new PlayerCoordinatorViewStateUpdater();
  }

  private static final class InstanceHolder {
    private static final PlayerCoordinatorViewStateUpdater_Factory INSTANCE = new PlayerCoordinatorViewStateUpdater_Factory();
  }
}
