/*
 * Supplies a boxed Boolean that says whether deeplink latency should be tracked, computed by the
 * module from the live theatre fragment. On each call, get() fetches the fragment from its
 * provider and then hands it to the static helper, so the fragment must be obtainable whenever the
 * flag is requested.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class LiveTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
  private final LiveTheatreFragmentModule module;

  private final Provider<TheatreModeFragment.Live> fragmentProvider;

  public LiveTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(LiveTheatreFragmentModule module, Provider<TheatreModeFragment.Live> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive from the helper is autoboxed to Boolean here; no null check is needed because
    // a boolean cannot be null.
    return provideShouldTrackDeeplinkLatency(module, fragmentProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(LiveTheatreFragmentModule module, Provider<TheatreModeFragment.Live> fragmentProvider) {
    return new LiveTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
  }

  public static boolean provideShouldTrackDeeplinkLatency(LiveTheatreFragmentModule instance, TheatreModeFragment.Live fragment) {
    return instance.provideShouldTrackDeeplinkLatency(fragment);
  }
}
