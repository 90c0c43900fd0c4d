/*
 * Chooses the IrlBroadcastingSolution implementation. get() resolves the IvsBroadcastingExperiment
 * right away, but it passes the IvsIrlBroadcasting and SdkIrlBroadcasting bindings to the module
 * as unresolved Providers. The module can pick one from the experiment and resolve only that one.
 * The other implementation, with its dependencies, is not built by this factory.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.irl.broadcastsolution.SdkIrlBroadcasting;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastingSolution;
import tv.twitch.android.shared.broadcast.solution.IvsIrlBroadcasting;

public final class BroadcastFragmentModule_ProvideIrlBroadcastingSolutionFactory implements Factory<IrlBroadcastingSolution> {
  private final BroadcastFragmentModule module;

  private final Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider;

  /**
   * Held as a Provider and never called here, so creating this factory doesn't construct the
   * implementation.
   */
  private final Provider<IvsIrlBroadcasting> ivsIrlBroadcastingProvider;

  private final Provider<SdkIrlBroadcasting> sdkIrlBroadcastingProvider;

  public BroadcastFragmentModule_ProvideIrlBroadcastingSolutionFactory(
      BroadcastFragmentModule module,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider,
      Provider<IvsIrlBroadcasting> ivsIrlBroadcastingProvider,
      Provider<SdkIrlBroadcasting> sdkIrlBroadcastingProvider) {
    this.module = module;
    this.ivsBroadcastingExperimentProvider = ivsBroadcastingExperimentProvider;
    this.ivsIrlBroadcastingProvider = ivsIrlBroadcastingProvider;
    this.sdkIrlBroadcastingProvider = sdkIrlBroadcastingProvider;
  }

  @Override
  public IrlBroadcastingSolution get() {
    // Only the experiment is read eagerly; both solution providers are forwarded untouched, and
    // the module decides which, if any, to resolve.
    return provideIrlBroadcastingSolution(module, ivsBroadcastingExperimentProvider.get(), ivsIrlBroadcastingProvider, sdkIrlBroadcastingProvider);
  }

  public static BroadcastFragmentModule_ProvideIrlBroadcastingSolutionFactory create(
      BroadcastFragmentModule module,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider,
      Provider<IvsIrlBroadcasting> ivsIrlBroadcastingProvider,
      Provider<SdkIrlBroadcasting> sdkIrlBroadcastingProvider) {
    return new BroadcastFragmentModule_ProvideIrlBroadcastingSolutionFactory(module, ivsBroadcastingExperimentProvider, ivsIrlBroadcastingProvider, sdkIrlBroadcastingProvider);
  }

  public static IrlBroadcastingSolution provideIrlBroadcastingSolution(
      BroadcastFragmentModule module, IvsBroadcastingExperiment ivsBroadcastingExperiment,
      Provider<IvsIrlBroadcasting> ivsIrlBroadcastingProvider,
      Provider<SdkIrlBroadcasting> sdkIrlBroadcastingProvider) {
    // Throws NullPointerException if the module returns null, so the chosen branch must always
    // produce a solution.
    return Preconditions.checkNotNullFromProvides(module.provideIrlBroadcastingSolution(ivsBroadcastingExperiment, ivsIrlBroadcastingProvider, sdkIrlBroadcastingProvider));
  }
}
