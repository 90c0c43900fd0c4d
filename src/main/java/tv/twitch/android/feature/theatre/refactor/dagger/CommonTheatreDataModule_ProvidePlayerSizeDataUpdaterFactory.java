/*
 * Supplies a DataUpdater of PlayerSize that the module's providePlayerSizeDataUpdater method
 * derives from a PlayerSizeProvider. Consumers needing the PlayerSize update type receive whatever
 * the module returns for that provider.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.analytics.PlayerSize;
import tv.twitch.android.shared.theatre.data.pub.PlayerSizeProvider;

public final class CommonTheatreDataModule_ProvidePlayerSizeDataUpdaterFactory implements Factory<DataUpdater<PlayerSize>> {
  private final CommonTheatreDataModule module;

  private final Provider<PlayerSizeProvider> playerSizeProvider;

  public CommonTheatreDataModule_ProvidePlayerSizeDataUpdaterFactory(
      CommonTheatreDataModule module, Provider<PlayerSizeProvider> playerSizeProvider) {
    this.module = module;
    this.playerSizeProvider = playerSizeProvider;
  }

  /**
   * Resolves the PlayerSizeProvider on every call and then delegates to the module. A failure
   * while resolving it means the module method never runs.
   */
  @Override
  public DataUpdater<PlayerSize> get() {
    return providePlayerSizeDataUpdater(module, playerSizeProvider.get());
  }

  public static CommonTheatreDataModule_ProvidePlayerSizeDataUpdaterFactory create(
      CommonTheatreDataModule module, Provider<PlayerSizeProvider> playerSizeProvider) {
    return new CommonTheatreDataModule_ProvidePlayerSizeDataUpdaterFactory(module, playerSizeProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException, so injected code never
   * receives a null updater.
   */
  public static DataUpdater<PlayerSize> providePlayerSizeDataUpdater(
      CommonTheatreDataModule instance, PlayerSizeProvider playerSizeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerSizeDataUpdater(playerSizeProvider));
  }
}
