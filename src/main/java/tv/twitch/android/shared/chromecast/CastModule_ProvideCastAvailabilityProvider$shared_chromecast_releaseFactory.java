/*
 * Exposes the CastModule method that turns a RefactorExperimentProvider of
 * CastAvailabilityRepository into a DataProvider of Boolean for dependency injection. The module
 * instance is fixed at construction, while the experiment provider is fetched from its Provider on
 * each get().
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class CastModule_ProvideCastAvailabilityProvider$shared_chromecast_releaseFactory implements Factory<DataProvider<Boolean>> {
  private final CastModule module;

  private final Provider<RefactorExperimentProvider<CastAvailabilityRepository>> providerProvider;

  public CastModule_ProvideCastAvailabilityProvider$shared_chromecast_releaseFactory(
      CastModule module,
      Provider<RefactorExperimentProvider<CastAvailabilityRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<Boolean> get() {
    // Delegates to the static helper, so the injected path and direct callers apply the same null
    // check.
    return provideCastAvailabilityProvider$shared_chromecast_release(module, providerProvider.get());
  }

  public static CastModule_ProvideCastAvailabilityProvider$shared_chromecast_releaseFactory create(
      CastModule module,
      Provider<RefactorExperimentProvider<CastAvailabilityRepository>> providerProvider) {
    return new CastModule_ProvideCastAvailabilityProvider$shared_chromecast_releaseFactory(module, providerProvider);
  }

  public static DataProvider<Boolean> provideCastAvailabilityProvider$shared_chromecast_release(
      CastModule instance,
      RefactorExperimentProvider<CastAvailabilityRepository> refactorExperimentProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DataProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideCastAvailabilityProvider$shared_chromecast_release(refactorExperimentProvider));
  }
}
