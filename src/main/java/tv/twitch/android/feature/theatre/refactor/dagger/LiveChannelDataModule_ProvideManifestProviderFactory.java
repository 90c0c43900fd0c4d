/*
 * Supplies a DataProvider<ManifestModel> to the dependency graph by passing an experiment-gated
 * RxStreamPlayerPresenter provider to LiveChannelDataModule.provideManifestProvider. Each get()
 * pulls the dependency from the injected Provider and calls the module again, so the factory keeps
 * no instance of its own.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.RxStreamPlayerPresenter;
import tv.twitch.android.models.manifest.ManifestModel;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideManifestProviderFactory implements Factory<DataProvider<ManifestModel>> {
  private final LiveChannelDataModule module;

  /**
   * Source of the RefactorExperimentProvider handed to the module; the same binding type also
   * feeds the player offset factory.
   */
  private final Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider;

  public LiveChannelDataModule_ProvideManifestProviderFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<ManifestModel> get() {
    // The dependency is resolved here, on each request, rather than in the constructor, so
    // building the factory does not force the presenter provider to exist.
    return provideManifestProvider(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvideManifestProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider) {
    return new LiveChannelDataModule_ProvideManifestProviderFactory(module, providerProvider);
  }

  public static DataProvider<ManifestModel> provideManifestProvider(LiveChannelDataModule instance,
      RefactorExperimentProvider<RxStreamPlayerPresenter> provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideManifestProvider(provider));
  }
}
