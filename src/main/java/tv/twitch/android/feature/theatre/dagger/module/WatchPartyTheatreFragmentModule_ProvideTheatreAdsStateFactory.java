/*
 * Exposes an EmptyTheatreAdsStateProvider as the TheatreAdsStateProvider binding for the watch
 * party screen. Each get() fetches the EmptyTheatreAdsStateProvider and lets the module return it,
 * or something built from it, as the general type. Code that asks for TheatreAdsStateProvider in
 * this graph gets whatever the module returns for that input.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;

public final class WatchPartyTheatreFragmentModule_ProvideTheatreAdsStateFactory implements
    Factory<TheatreAdsStateProvider> {
  private final WatchPartyTheatreFragmentModule module;

  /**
   * Despite its name, this field is a Provider of the EmptyTheatreAdsStateProvider input, not the
   * ads state itself.
   */
  private final Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider;

  public WatchPartyTheatreFragmentModule_ProvideTheatreAdsStateFactory(
      WatchPartyTheatreFragmentModule module,
      Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
    this.module = module;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
  }

  @Override
  public TheatreAdsStateProvider get() {
    // The input is resolved on each call, so reuse across injections depends on the
    // EmptyTheatreAdsStateProvider binding's scope.
    return provideTheatreAdsState(module, theatreAdsStateProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideTheatreAdsStateFactory create(
      WatchPartyTheatreFragmentModule module,
      Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideTheatreAdsStateFactory(module, theatreAdsStateProvider);
  }

  public static TheatreAdsStateProvider provideTheatreAdsState(
      WatchPartyTheatreFragmentModule instance, EmptyTheatreAdsStateProvider theatreAdsState) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreAdsState(theatreAdsState));
  }
}
