/*
 * Builds TwitchPlayerProvider from a PlayerSelectionExperiment, a FabricUtil and a PlayerFactory,
 * each taken from its own provider. The PlayerFactory it receives is the type assembled by
 * PlayerFactory_Factory above. When the two are wired together, resolving this get also pulls that
 * factory's nine dependencies.
 */
package tv.twitch.android.shared.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.FabricUtil;
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment;

public final class TwitchPlayerProvider_Factory implements Factory<TwitchPlayerProvider> {
  private final Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider;

  private final Provider<FabricUtil> fabricUtilProvider;

  private final Provider<PlayerFactory> playerFactoryProvider;

  public TwitchPlayerProvider_Factory(
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider,
      Provider<FabricUtil> fabricUtilProvider, Provider<PlayerFactory> playerFactoryProvider) {
    this.playerSelectionExperimentProvider = playerSelectionExperimentProvider;
    this.fabricUtilProvider = fabricUtilProvider;
    this.playerFactoryProvider = playerFactoryProvider;
  }

  @Override
  public TwitchPlayerProvider get() {
    // The three providers are queried on every call, and a new TwitchPlayerProvider is returned
    // each time; nothing is cached.
    return newInstance(playerSelectionExperimentProvider.get(), fabricUtilProvider.get(), playerFactoryProvider.get());
  }

  public static TwitchPlayerProvider_Factory create(
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider,
      Provider<FabricUtil> fabricUtilProvider, Provider<PlayerFactory> playerFactoryProvider) {
    // Creating the factory resolves none of the three dependencies, including the PlayerFactory.
    return new TwitchPlayerProvider_Factory(playerSelectionExperimentProvider, fabricUtilProvider, playerFactoryProvider);
  }

  public static TwitchPlayerProvider newInstance(
      PlayerSelectionExperiment playerSelectionExperiment, FabricUtil fabricUtil,
      PlayerFactory playerFactory) {
    return new TwitchPlayerProvider(playerSelectionExperiment, fabricUtil, playerFactory);
  }
}
