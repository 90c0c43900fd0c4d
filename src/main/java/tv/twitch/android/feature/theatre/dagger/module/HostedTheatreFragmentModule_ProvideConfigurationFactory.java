/*
 * Builds the LiveChannelPresenterConfiguration from a HostedStreamModel: get asks the
 * hosted-stream-model provider for its value, then hands it to the module's provideConfiguration.
 * The model is resolved before the module is called, so whatever that provider needs is also
 * resolved on every call. Nothing is kept between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration;
import tv.twitch.android.models.streams.HostedStreamModel;

public final class HostedTheatreFragmentModule_ProvideConfigurationFactory implements Factory<LiveChannelPresenterConfiguration> {
  private final HostedTheatreFragmentModule module;

  /**
   * Source of the HostedStreamModel argument, resolved on each get rather than at construction.
   */
  private final Provider<HostedStreamModel> hostedStreamModelProvider;

  public HostedTheatreFragmentModule_ProvideConfigurationFactory(HostedTheatreFragmentModule module,
      Provider<HostedStreamModel> hostedStreamModelProvider) {
    this.module = module;
    this.hostedStreamModelProvider = hostedStreamModelProvider;
  }

  @Override
  public LiveChannelPresenterConfiguration get() {
    return provideConfiguration(module, hostedStreamModelProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideConfigurationFactory create(
      HostedTheatreFragmentModule module, Provider<HostedStreamModel> hostedStreamModelProvider) {
    return new HostedTheatreFragmentModule_ProvideConfigurationFactory(module, hostedStreamModelProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static LiveChannelPresenterConfiguration provideConfiguration(
      HostedTheatreFragmentModule instance, HostedStreamModel hostedStreamModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration(hostedStreamModel));
  }
}
