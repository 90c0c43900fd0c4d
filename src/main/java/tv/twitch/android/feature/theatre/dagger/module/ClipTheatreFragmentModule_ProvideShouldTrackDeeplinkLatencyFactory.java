/*
 * Gives Dagger the Boolean that decides deep-link latency tracking for clips.
 * ClipTheatreFragmentModule.provideShouldTrackDeeplinkLatency computes it from the
 * TheatreModeFragment.Clip instance itself, not from an arguments Bundle.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class ClipTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
  private final ClipTheatreFragmentModule module;

  /**
   * The clip fragment is taken from this provider only inside get(), once per call.
   */
  private final Provider<TheatreModeFragment.Clip> fragmentProvider;

  public ClipTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(ClipTheatreFragmentModule module, Provider<TheatreModeFragment.Clip> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideShouldTrackDeeplinkLatency(module, fragmentProvider.get());
  }

  public static ClipTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(ClipTheatreFragmentModule module, Provider<TheatreModeFragment.Clip> fragmentProvider) {
    return new ClipTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
  }

  /**
   * The module works on the fragment object and returns a primitive boolean, which get() boxes to
   * Boolean.
   */
  public static boolean provideShouldTrackDeeplinkLatency(ClipTheatreFragmentModule instance, TheatreModeFragment.Clip fragment) {
    return instance.provideShouldTrackDeeplinkLatency(fragment);
  }
}
