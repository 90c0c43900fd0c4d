/*
 * Turns the multi-stream configuration into the ConfigurablePlayer.Factory binding by delegating
 * to the module's provideConfigurablePlayerFactory. get() pulls the config from its provider and
 * hands it to the static method. Callers that already hold a resolved config can call that static
 * method directly.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.StreamSettings;
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter;

public final class CommonMultiStreamTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory implements Factory<StreamSettings.ConfigurablePlayer.Factory> {
  private final CommonMultiStreamTheatreFragmentModule module;

  /**
   * Held as a Provider and read only inside get(), so no config has to exist when this factory is
   * built.
   */
  private final Provider<MultiStreamPresenter.MultiStreamConfig> configProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(
      CommonMultiStreamTheatreFragmentModule module, Provider<MultiStreamPresenter.MultiStreamConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public StreamSettings.ConfigurablePlayer.Factory get() {
    return provideConfigurablePlayerFactory(module, configProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory create(
      CommonMultiStreamTheatreFragmentModule module, Provider<MultiStreamPresenter.MultiStreamConfig> configProvider) {
    return new CommonMultiStreamTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(module, configProvider);
  }

  public static StreamSettings.ConfigurablePlayer.Factory provideConfigurablePlayerFactory(
      CommonMultiStreamTheatreFragmentModule module, MultiStreamPresenter.MultiStreamConfig config) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideConfigurablePlayerFactory(config));
  }
}
