/*
 * Produces a Boolean for whether deeplink latency should be tracked, as decided by the module from
 * the Squad theatre fragment. get() resolves the fragment from its provider and forwards both to
 * the static method.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment;

public final class SquadTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
  private final SquadTheatreFragmentModule module;

  private final Provider<MultiStreamTheatreFragment.Squad> fragmentProvider;

  public SquadTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(
      SquadTheatreFragmentModule module,
      Provider<MultiStreamTheatreFragment.Squad> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideShouldTrackDeeplinkLatency(module, fragmentProvider.get());
  }

  public static SquadTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(
      SquadTheatreFragmentModule module,
      Provider<MultiStreamTheatreFragment.Squad> fragmentProvider) {
    return new SquadTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
  }

  /**
   * Unlike the other provide methods here, the result is a primitive boolean and gets no null
   * check; get() autoboxes it into a Boolean.
   */
  public static boolean provideShouldTrackDeeplinkLatency(SquadTheatreFragmentModule instance,
      MultiStreamTheatreFragment.Squad fragment) {
    return instance.provideShouldTrackDeeplinkLatency(fragment);
  }
}
