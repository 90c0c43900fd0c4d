/*
 * Exposes the module's ConfigurablePlayer.Factory to the graph. It needs no other dependencies, so
 * the stored module instance is its only state and each get repeats the module call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.common.StreamSettings;

public final class HostedTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory implements Factory<StreamSettings.ConfigurablePlayer.Factory> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(
      HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public StreamSettings.ConfigurablePlayer.Factory get() {
    return provideConfigurablePlayerFactory(module);
  }

  public static HostedTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null return into a NullPointerException, so consumers can
   * rely on a non-null factory.
   */
  public static StreamSettings.ConfigurablePlayer.Factory provideConfigurablePlayerFactory(
      HostedTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurablePlayerFactory());
  }
}
