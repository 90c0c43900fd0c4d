/*
 * Supplies a DataProvider of StreamSettings.ConfigurablePlayer. It gets a
 * RefactorExperimentProvider that wraps StreamSettingsConfigurableProvider from the injected
 * Provider and passes it to LiveChannelDataModule.provideStreamSettingsConfigurationFactory, whose
 * result it returns after a null check.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.common.StreamSettings;
import tv.twitch.android.feature.theatre.refactor.datasource.StreamSettingsConfigurableProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideStreamSettingsConfigurationFactoryFactory implements Factory<DataProvider<StreamSettings.ConfigurablePlayer>> {
  private final LiveChannelDataModule module;

  /**
   * The wrapper is requested from this Provider on each get() call. How many wrapper instances
   * exist therefore depends on how the Provider is bound.
   */
  private final Provider<RefactorExperimentProvider<StreamSettingsConfigurableProvider>> providerProvider;

  public LiveChannelDataModule_ProvideStreamSettingsConfigurationFactoryFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<StreamSettingsConfigurableProvider>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<StreamSettings.ConfigurablePlayer> get() {
    // No result is cached, so every call makes a new trip through the dependency Provider and the
    // module method.
    return provideStreamSettingsConfigurationFactory(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvideStreamSettingsConfigurationFactoryFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<StreamSettingsConfigurableProvider>> providerProvider) {
    return new LiveChannelDataModule_ProvideStreamSettingsConfigurationFactoryFactory(module, providerProvider);
  }

  /**
   * Callers that already hold the wrapper can use this static method without building a factory. A
   * null from the module method ends in a NullPointerException.
   */
  public static DataProvider<StreamSettings.ConfigurablePlayer> provideStreamSettingsConfigurationFactory(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<StreamSettingsConfigurableProvider> provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamSettingsConfigurationFactory(provider));
  }
}
