/*
 * Creates MobileBroadcastingExperimentImpl objects for Dagger from two providers: the concrete
 * ExperimentHelperImpl and IvsBroadcastingExperimentImpl. get() resolves both and hands them to
 * newInstance, which passes them to the two-argument constructor in the same order.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.experiments.ExperimentHelperImpl;

public final class MobileBroadcastingExperimentImpl_Factory implements Factory<MobileBroadcastingExperimentImpl> {
  private final Provider<ExperimentHelperImpl> experimentHelperProvider;

  /**
   * Second dependency, also held as a provider, so it is resolved only when get() runs.
   */
  private final Provider<IvsBroadcastingExperimentImpl> ivsBroadcastingExperimentProvider;

  public MobileBroadcastingExperimentImpl_Factory(
      Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<IvsBroadcastingExperimentImpl> ivsBroadcastingExperimentProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.ivsBroadcastingExperimentProvider = ivsBroadcastingExperimentProvider;
  }

  @Override
  public MobileBroadcastingExperimentImpl get() {
    // Java evaluates arguments left to right, so the helper provider is queried before the IVS
    // experiment provider on every call, and each call builds a new experiment object.
    return newInstance(experimentHelperProvider.get(), ivsBroadcastingExperimentProvider.get());
  }

  public static MobileBroadcastingExperimentImpl_Factory create(
      Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<IvsBroadcastingExperimentImpl> ivsBroadcastingExperimentProvider) {
    return new MobileBroadcastingExperimentImpl_Factory(experimentHelperProvider, ivsBroadcastingExperimentProvider);
  }

  public static MobileBroadcastingExperimentImpl newInstance(ExperimentHelperImpl experimentHelper,
      IvsBroadcastingExperimentImpl ivsBroadcastingExperiment) {
    return new MobileBroadcastingExperimentImpl(experimentHelper, ivsBroadcastingExperiment);
  }
}
