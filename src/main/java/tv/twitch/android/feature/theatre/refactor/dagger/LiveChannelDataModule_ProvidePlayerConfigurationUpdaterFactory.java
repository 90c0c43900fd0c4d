/*
 * Supplies a DataUpdater<PlayerConfiguration> by passing an experiment-gated
 * PlayerConfigurationRepository provider to
 * LiveChannelDataModule.providePlayerConfigurationUpdater. It pairs with the configuration
 * provider factory, which takes the same dependency type, so writes reach readers only when both
 * end up with one repository. get() calls the module on every request.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerConfigurationRepository;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvidePlayerConfigurationUpdaterFactory implements Factory<DataUpdater<PlayerConfiguration>> {
  private final LiveChannelDataModule module;

  /**
   * The same binding type the configuration provider factory uses; it is resolved per get().
   */
  private final Provider<RefactorExperimentProvider<PlayerConfigurationRepository>> providerProvider;

  public LiveChannelDataModule_ProvidePlayerConfigurationUpdaterFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<PlayerConfigurationRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataUpdater<PlayerConfiguration> get() {
    // The module is called again on each request; the factory keeps no result.
    return providePlayerConfigurationUpdater(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvidePlayerConfigurationUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<PlayerConfigurationRepository>> providerProvider) {
    return new LiveChannelDataModule_ProvidePlayerConfigurationUpdaterFactory(module, providerProvider);
  }

  public static DataUpdater<PlayerConfiguration> providePlayerConfigurationUpdater(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<PlayerConfigurationRepository> provider) {
    // A null result becomes a NullPointerException here rather than a null updater.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerConfigurationUpdater(provider));
  }
}
