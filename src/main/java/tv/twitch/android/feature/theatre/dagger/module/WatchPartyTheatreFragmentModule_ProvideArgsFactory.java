/*
 * Supplies the watch party screen's arguments Bundle, taken from a WatchPartyTheatreFragment. Each
 * get() pulls the fragment from fragmentProvider and lets the module extract the Bundle through
 * provideArgs. Other watch party factories, such as those for the launcher model and the video
 * play argument bundle, consume a Bundle provider.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.watchparty.WatchPartyTheatreFragment;

public final class WatchPartyTheatreFragmentModule_ProvideArgsFactory implements
    Factory<Bundle> {
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<WatchPartyTheatreFragment> fragmentProvider;

  public WatchPartyTheatreFragmentModule_ProvideArgsFactory(
      WatchPartyTheatreFragmentModule module,
      Provider<WatchPartyTheatreFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is asked for on every call. The Bundle therefore comes from the fragment the
    // graph holds at injection time.
    return provideArgs(module, fragmentProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideArgsFactory create(
      WatchPartyTheatreFragmentModule module,
      Provider<WatchPartyTheatreFragment> fragmentProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(WatchPartyTheatreFragmentModule instance,
      WatchPartyTheatreFragment fragment) {
    // The module must not return null, for example for a fragment without arguments. A null return
    // throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
