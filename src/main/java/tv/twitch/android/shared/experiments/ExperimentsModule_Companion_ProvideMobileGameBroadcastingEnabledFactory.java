/*
 * Supplies the mobile game broadcasting flag as a Boolean. get() takes a
 * MobileBroadcastingExperimentImpl from its provider and hands it to the ExperimentsModule
 * companion. create() and the constructor only store the provider, so nothing is computed until
 * get() is called.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.experiments.helpers.MobileBroadcastingExperimentImpl;

public final class ExperimentsModule_Companion_ProvideMobileGameBroadcastingEnabledFactory implements Factory<Boolean> {
  private final Provider<MobileBroadcastingExperimentImpl> experimentProvider;

  public ExperimentsModule_Companion_ProvideMobileGameBroadcastingEnabledFactory(Provider<MobileBroadcastingExperimentImpl> experimentProvider) {
    this.experimentProvider = experimentProvider;
  }

  @Override
  public Boolean get() {
    return provideMobileGameBroadcastingEnabled(experimentProvider.get());
  }

  public static ExperimentsModule_Companion_ProvideMobileGameBroadcastingEnabledFactory create(Provider<MobileBroadcastingExperimentImpl> experimentProvider) {
    return new ExperimentsModule_Companion_ProvideMobileGameBroadcastingEnabledFactory(experimentProvider);
  }

  /**
   * A static route to the same companion method for callers that already have an experiment. It
   * returns a primitive boolean, and only get() boxes it.
   */
  public static boolean provideMobileGameBroadcastingEnabled(MobileBroadcastingExperimentImpl experiment) {
    return ExperimentsModule.Companion.provideMobileGameBroadcastingEnabled(experiment);
  }
}
