/*
 * Supplies CreatorClipsExperimentImpl instances to Dagger. It depends on the concrete
 * ExperimentHelperImpl type rather than an interface, so that class itself must be provided in the
 * graph.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.experiments.ExperimentHelperImpl;

public final class CreatorClipsExperimentImpl_Factory implements Factory<CreatorClipsExperimentImpl> {
  private final Provider<ExperimentHelperImpl> experimentHelperProvider;

  public CreatorClipsExperimentImpl_Factory(
      Provider<ExperimentHelperImpl> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public CreatorClipsExperimentImpl get() {
    // Each call asks the provider for a helper and constructs a fresh experiment object; no
    // instance is cached here.
    return newInstance(experimentHelperProvider.get());
  }

  public static CreatorClipsExperimentImpl_Factory create(
      Provider<ExperimentHelperImpl> experimentHelperProvider) {
    return new CreatorClipsExperimentImpl_Factory(experimentHelperProvider);
  }

  /**
   * Builds the object directly from a helper already in hand, without going through the provider.
   */
  public static CreatorClipsExperimentImpl newInstance(ExperimentHelperImpl experimentHelper) {
    return new CreatorClipsExperimentImpl(experimentHelper);
  }
}
