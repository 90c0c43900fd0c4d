/*
 * Supplies DataProvider<StreamSettings.ConfigurablePlayer> by delegating to
 * EmptyTheatreDataModule.provideStreamSettingsConfigurationFactory; despite the method name, it
 * returns a DataProvider, not a factory object.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.common.StreamSettings;

public final class EmptyTheatreDataModule_ProvideStreamSettingsConfigurationFactoryFactory implements Factory<DataProvider<StreamSettings.ConfigurablePlayer>> {
  /**
   * The module is the only dependency; no other providers are needed to build this binding.
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideStreamSettingsConfigurationFactoryFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<StreamSettings.ConfigurablePlayer> get() {
    // The value is recomputed on every call through the static helper; nothing is cached.
    return provideStreamSettingsConfigurationFactory(module);
  }

  public static EmptyTheatreDataModule_ProvideStreamSettingsConfigurationFactoryFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideStreamSettingsConfigurationFactoryFactory(module);
  }

  public static DataProvider<StreamSettings.ConfigurablePlayer> provideStreamSettingsConfigurationFactory(
      EmptyTheatreDataModule module) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideStreamSettingsConfigurationFactory());
  }
}
