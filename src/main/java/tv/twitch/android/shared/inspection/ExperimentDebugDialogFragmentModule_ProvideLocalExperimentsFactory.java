/*
 * Supplies the RemoteConfigurable list returned by
 * ExperimentDebugDialogFragmentModule.provideLocalExperiments. The module instance is the only
 * input, and get() calls the module again each time instead of caching the list.
 */
package tv.twitch.android.shared.inspection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import tv.twitch.android.provider.experiments.RemoteConfigurable;

public final class ExperimentDebugDialogFragmentModule_ProvideLocalExperimentsFactory implements Factory<List<RemoteConfigurable>> {
  private final ExperimentDebugDialogFragmentModule module;

  public ExperimentDebugDialogFragmentModule_ProvideLocalExperimentsFactory(
      ExperimentDebugDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public List<RemoteConfigurable> get() {
    return provideLocalExperiments(module);
  }

  public static ExperimentDebugDialogFragmentModule_ProvideLocalExperimentsFactory create(
      ExperimentDebugDialogFragmentModule module) {
    return new ExperimentDebugDialogFragmentModule_ProvideLocalExperimentsFactory(module);
  }

  public static List<RemoteConfigurable> provideLocalExperiments(
      ExperimentDebugDialogFragmentModule instance) {
    // A null list from the module causes a NullPointerException here, while an empty list passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalExperiments());
  }
}
