/*
 * Supplies a StreamSettings.ConfigurablePlayer.Factory from LiveTheatreFragmentModule. The value
 * handed out is itself a factory; this class only fetches it from the module on each get() and
 * checks that it is not null.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.common.StreamSettings;

public final class LiveTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory implements Factory<StreamSettings.ConfigurablePlayer.Factory> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(
      LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public StreamSettings.ConfigurablePlayer.Factory get() {
    return provideConfigurablePlayerFactory(module);
  }

  public static LiveTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(module);
  }

  /**
   * NullPointerException is thrown if the module yields no factory, so dependents can use the
   * result without a null check.
   */
  public static StreamSettings.ConfigurablePlayer.Factory provideConfigurablePlayerFactory(
      LiveTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigurablePlayerFactory());
  }
}
