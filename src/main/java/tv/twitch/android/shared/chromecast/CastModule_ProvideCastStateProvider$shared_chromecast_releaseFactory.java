/*
 * Exposes the CastModule method that turns a RefactorExperimentProvider of CastStateRepository
 * into a DataProvider of Integer cast states, the same type that
 * CastAvailabilityRepository_Factory takes as input.
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class CastModule_ProvideCastStateProvider$shared_chromecast_releaseFactory implements Factory<DataProvider<Integer>> {
  /**
   * Module instance passed in at construction and never replaced.
   */
  private final CastModule module;

  private final Provider<RefactorExperimentProvider<CastStateRepository>> providerProvider;

  public CastModule_ProvideCastStateProvider$shared_chromecast_releaseFactory(CastModule module,
      Provider<RefactorExperimentProvider<CastStateRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<Integer> get() {
    // Resolves the experiment provider on every call and goes through the static helper, so the
    // module method runs once per get().
    return provideCastStateProvider$shared_chromecast_release(module, providerProvider.get());
  }

  public static CastModule_ProvideCastStateProvider$shared_chromecast_releaseFactory create(
      CastModule module,
      Provider<RefactorExperimentProvider<CastStateRepository>> providerProvider) {
    return new CastModule_ProvideCastStateProvider$shared_chromecast_releaseFactory(module, providerProvider);
  }

  public static DataProvider<Integer> provideCastStateProvider$shared_chromecast_release(
      CastModule instance,
      RefactorExperimentProvider<CastStateRepository> refactorExperimentProvider) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCastStateProvider$shared_chromecast_release(refactorExperimentProvider));
  }
}
