/*
 * Supplies the LiveChannelPresenterConfiguration by calling
 * LiveTheatreFragmentModule.provideConfiguration on every get(), with no dependencies beyond the
 * module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration;

public final class LiveTheatreFragmentModule_ProvideConfigurationFactory implements Factory<LiveChannelPresenterConfiguration> {
  private final LiveTheatreFragmentModule module;

  /**
   * Whoever builds this, usually through create(), must pass the module instance whose
   * configuration is to be handed out.
   */
  public LiveTheatreFragmentModule_ProvideConfigurationFactory(LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public LiveChannelPresenterConfiguration get() {
    return provideConfiguration(module);
  }

  public static LiveTheatreFragmentModule_ProvideConfigurationFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideConfigurationFactory(module);
  }

  /**
   * Rejects a null configuration with NullPointerException instead of passing it on to dependents.
   */
  public static LiveChannelPresenterConfiguration provideConfiguration(
      LiveTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConfiguration());
  }
}
