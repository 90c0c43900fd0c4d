/*
 * Provides GameBroadcastRequirementsMapper, whose only dependency is the
 * MobileBroadcastingExperiment helper; get() resolves that Provider and newInstance builds the
 * mapper with the result.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;

public final class GameBroadcastRequirementsMapper_Factory implements Factory<GameBroadcastRequirementsMapper> {
  private final Provider<MobileBroadcastingExperiment> mobileBroadcastingExperimentProvider;

  public GameBroadcastRequirementsMapper_Factory(
      Provider<MobileBroadcastingExperiment> mobileBroadcastingExperimentProvider) {
    this.mobileBroadcastingExperimentProvider = mobileBroadcastingExperimentProvider;
  }

  /**
   * Builds a new mapper on every call; this mapper is the type that
   * GameBroadcastRequirementsProvider_Factory takes as its first dependency.
   */
  @Override
  public GameBroadcastRequirementsMapper get() {
    return newInstance(mobileBroadcastingExperimentProvider.get());
  }

  public static GameBroadcastRequirementsMapper_Factory create(
      Provider<MobileBroadcastingExperiment> mobileBroadcastingExperimentProvider) {
    return new GameBroadcastRequirementsMapper_Factory(mobileBroadcastingExperimentProvider);
  }

  /**
   * Builds the mapper without any Provider, for use wherever an experiment instance is already at
   * hand.
   */
  public static GameBroadcastRequirementsMapper newInstance(
      MobileBroadcastingExperiment mobileBroadcastingExperiment) {
    return new GameBroadcastRequirementsMapper(mobileBroadcastingExperiment);
  }
}
