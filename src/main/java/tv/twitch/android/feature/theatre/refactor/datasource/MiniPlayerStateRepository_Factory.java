/*
 * Produces MiniPlayerStateRepository objects whose only dependency is a PlayerModeRepository. The
 * factory resolves that repository on each get and passes it to the constructor through
 * newInstance.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniPlayerStateRepository_Factory implements Factory<MiniPlayerStateRepository> {
  private final Provider<PlayerModeRepository> playerModeRepositoryProvider;

  public MiniPlayerStateRepository_Factory(
      Provider<PlayerModeRepository> playerModeRepositoryProvider) {
    this.playerModeRepositoryProvider = playerModeRepositoryProvider;
  }

  @Override
  public MiniPlayerStateRepository get() {
    // The dependency is the PlayerModeRepository object itself, not a DataProvider wrapper around
    // it, so mini player state depends on that concrete repository.
    return newInstance(playerModeRepositoryProvider.get());
  }

  public static MiniPlayerStateRepository_Factory create(
      Provider<PlayerModeRepository> playerModeRepositoryProvider) {
    return new MiniPlayerStateRepository_Factory(playerModeRepositoryProvider);
  }

  public static MiniPlayerStateRepository newInstance(
      PlayerModeRepository playerModeRepository) {
    return new MiniPlayerStateRepository(playerModeRepository);
  }
}
