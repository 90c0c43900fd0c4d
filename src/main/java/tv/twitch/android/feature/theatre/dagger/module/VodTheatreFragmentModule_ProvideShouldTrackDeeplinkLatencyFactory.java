/*
 * Dagger factory that derives a Boolean from the TheatreModeFragment.Vod instance by passing the
 * fragment to the module's provideShouldTrackDeeplinkLatency.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class VodTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
  private final VodTheatreFragmentModule module;

  private final Provider<TheatreModeFragment.Vod> fragmentProvider;

  public VodTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(
      VodTheatreFragmentModule module, Provider<TheatreModeFragment.Vod> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // Resolves the fragment on every call and autoboxes the primitive result.
    return provideShouldTrackDeeplinkLatency(module, fragmentProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(
      VodTheatreFragmentModule module, Provider<TheatreModeFragment.Vod> fragmentProvider) {
    return new VodTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
  }

  public static boolean provideShouldTrackDeeplinkLatency(VodTheatreFragmentModule instance,
      TheatreModeFragment.Vod fragment) {
    // Returns a primitive boolean, so there is no null check. The answer is recomputed from the
    // fragment on each get().
    return instance.provideShouldTrackDeeplinkLatency(fragment);
  }
}
