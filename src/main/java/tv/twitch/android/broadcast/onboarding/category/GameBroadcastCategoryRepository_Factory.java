/*
 * Builds a new GameBroadcastCategoryRepository on each get(), pairing a GamesApi with a
 * preselected game id String, both pulled from their providers at that call.
 */
package tv.twitch.android.broadcast.onboarding.category;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.GamesApi;

public final class GameBroadcastCategoryRepository_Factory implements Factory<GameBroadcastCategoryRepository> {
  private final Provider<GamesApi> gamesApiProvider;

  /**
   * Yields the String passed as preSelectedGameId; nothing here checks it for null or empty.
   */
  private final Provider<String> preSelectedGameIdProvider;

  public GameBroadcastCategoryRepository_Factory(Provider<GamesApi> gamesApiProvider,
      Provider<String> preSelectedGameIdProvider) {
    this.gamesApiProvider = gamesApiProvider;
    this.preSelectedGameIdProvider = preSelectedGameIdProvider;
  }

  @Override
  public GameBroadcastCategoryRepository get() {
    // Both providers are resolved per call, so two get() calls make two repositories, each with
    // whatever the providers return at that moment.
    return newInstance(gamesApiProvider.get(), preSelectedGameIdProvider.get());
  }

  public static GameBroadcastCategoryRepository_Factory create(Provider<GamesApi> gamesApiProvider,
      Provider<String> preSelectedGameIdProvider) {
    return new GameBroadcastCategoryRepository_Factory(gamesApiProvider, preSelectedGameIdProvider);
  }

  public static GameBroadcastCategoryRepository newInstance(GamesApi gamesApi,
      String preSelectedGameId) {
    return new GameBroadcastCategoryRepository(gamesApi, preSelectedGameId);
  }
}
