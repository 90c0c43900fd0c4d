/*
 * Supplies a DataProvider<PlayerConfiguration> by passing an experiment-gated
 * PlayerConfigurationRepository provider to
 * LiveChannelDataModule.providePlayerConfigurationProvider. The updater factory takes the same
 * RefactorExperimentProvider type, so configuration written there is read here when both resolve
 * one repository. Each get() resolves the dependency and calls the module anew.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerConfigurationRepository;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvidePlayerConfigurationProviderFactory implements Factory<DataProvider<PlayerConfiguration>> {
  private final LiveChannelDataModule module;

  /**
   * Yields the RefactorExperimentProvider<PlayerConfigurationRepository>, fetched lazily on each
   * get().
   */
  private final Provider<RefactorExperimentProvider<PlayerConfigurationRepository>> providerProvider;

  public LiveChannelDataModule_ProvidePlayerConfigurationProviderFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<PlayerConfigurationRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<PlayerConfiguration> get() {
    // Resolving at call time keeps construction of this factory free of the repository dependency.
    return providePlayerConfigurationProvider(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvidePlayerConfigurationProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<PlayerConfigurationRepository>> providerProvider) {
    return new LiveChannelDataModule_ProvidePlayerConfigurationProviderFactory(module, providerProvider);
  }

  public static DataProvider<PlayerConfiguration> providePlayerConfigurationProvider(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<PlayerConfigurationRepository> provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerConfigurationProvider(provider));
  }
}
