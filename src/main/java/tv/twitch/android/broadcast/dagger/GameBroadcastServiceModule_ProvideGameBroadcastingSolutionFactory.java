/*
 * Supplies the GameBroadcastingSolution that the module's provideGameBroadcastingSolution method
 * selects. On each get() only the MobileBroadcastingExperiment is resolved. The IVS and SDK
 * broadcasting providers are passed along unresolved, so this factory never builds either
 * implementation. Building one is left to the module, which does so only by calling get() on the
 * provider it picks.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.GameBroadcastingSolution;
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.IvsGameBroadcasting;
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.SdkGameBroadcasting;
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;

public final class GameBroadcastServiceModule_ProvideGameBroadcastingSolutionFactory implements Factory<GameBroadcastingSolution> {
  private final GameBroadcastServiceModule module;

  /**
   * This provider is resolved on every get(), unlike the two implementation providers below.
   */
  private final Provider<MobileBroadcastingExperiment> gameBroadcastExperimentProvider;

  private final Provider<IvsGameBroadcasting> ivsProvider;

  private final Provider<SdkGameBroadcasting> twitchSdkProvider;

  public GameBroadcastServiceModule_ProvideGameBroadcastingSolutionFactory(
      GameBroadcastServiceModule module,
      Provider<MobileBroadcastingExperiment> gameBroadcastExperimentProvider,
      Provider<IvsGameBroadcasting> ivsProvider,
      Provider<SdkGameBroadcasting> twitchSdkProvider) {
    this.module = module;
    this.gameBroadcastExperimentProvider = gameBroadcastExperimentProvider;
    this.ivsProvider = ivsProvider;
    this.twitchSdkProvider = twitchSdkProvider;
  }

  @Override
  public GameBroadcastingSolution get() {
    // Passing the Provider objects rather than their values keeps the unused implementation from
    // being constructed at all.
    return provideGameBroadcastingSolution(module, gameBroadcastExperimentProvider.get(), ivsProvider, twitchSdkProvider);
  }

  public static GameBroadcastServiceModule_ProvideGameBroadcastingSolutionFactory create(
      GameBroadcastServiceModule module,
      Provider<MobileBroadcastingExperiment> gameBroadcastExperimentProvider,
      Provider<IvsGameBroadcasting> ivsProvider,
      Provider<SdkGameBroadcasting> twitchSdkProvider) {
    return new GameBroadcastServiceModule_ProvideGameBroadcastingSolutionFactory(module, gameBroadcastExperimentProvider, ivsProvider, twitchSdkProvider);
  }

  public static GameBroadcastingSolution provideGameBroadcastingSolution(
      GameBroadcastServiceModule module, MobileBroadcastingExperiment gameBroadcastExperiment,
      Provider<IvsGameBroadcasting> ivsProvider, Provider<SdkGameBroadcasting> twitchSdkProvider) {
    // If the module returns null for the chosen solution, Dagger's check throws a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideGameBroadcastingSolution(gameBroadcastExperiment, ivsProvider, twitchSdkProvider));
  }
}
