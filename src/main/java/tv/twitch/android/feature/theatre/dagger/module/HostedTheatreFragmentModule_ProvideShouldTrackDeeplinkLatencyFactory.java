/*
 * Supplies a Boolean flag by passing the Hosted theatre fragment from its provider to the module's
 * provideShouldTrackDeeplinkLatency. The fragment is fetched on each get and the flag is
 * recomputed, and nothing is stored.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class HostedTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
  private final HostedTheatreFragmentModule module;

  private final Provider<TheatreModeFragment.Hosted> fragmentProvider;

  public HostedTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(
      HostedTheatreFragmentModule module,
      Provider<TheatreModeFragment.Hosted> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The primitive boolean from the static method is autoboxed here to satisfy Factory of Boolean.
   */
  @Override
  public Boolean get() {
    return provideShouldTrackDeeplinkLatency(module, fragmentProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(
      HostedTheatreFragmentModule module, Provider<TheatreModeFragment.Hosted> fragmentProvider) {
    return new HostedTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
  }

  /**
   * No null check is applied here because a primitive boolean cannot be null.
   */
  public static boolean provideShouldTrackDeeplinkLatency(HostedTheatreFragmentModule instance,
      TheatreModeFragment.Hosted hostedTheatreFragment) {
    return instance.provideShouldTrackDeeplinkLatency(hostedTheatreFragment);
  }
}
