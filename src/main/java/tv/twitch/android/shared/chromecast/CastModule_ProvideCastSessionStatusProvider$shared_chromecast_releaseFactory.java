/*
 * Exposes the CastModule method that maps a RefactorExperimentProvider of
 * CastSessionStatusRepository to a DataProvider of CastSessionStatus for dependency injection. The
 * module object is held for the factory's lifetime, and the experiment provider is resolved again
 * on each get().
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class CastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory implements Factory<DataProvider<CastSessionStatus>> {
  private final CastModule module;

  /**
   * A Provider whose value is itself a RefactorExperimentProvider wrapping the status repository.
   */
  private final Provider<RefactorExperimentProvider<CastSessionStatusRepository>> providerProvider;

  public CastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory(
      CastModule module,
      Provider<RefactorExperimentProvider<CastSessionStatusRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<CastSessionStatus> get() {
    return provideCastSessionStatusProvider$shared_chromecast_release(module, providerProvider.get());
  }

  public static CastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory create(
      CastModule module,
      Provider<RefactorExperimentProvider<CastSessionStatusRepository>> providerProvider) {
    return new CastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory(module, providerProvider);
  }

  public static DataProvider<CastSessionStatus> provideCastSessionStatusProvider$shared_chromecast_release(
      CastModule instance,
      RefactorExperimentProvider<CastSessionStatusRepository> refactorExperimentProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, which
    // keeps a null status source out of the injection graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCastSessionStatusProvider$shared_chromecast_release(refactorExperimentProvider));
  }
}
