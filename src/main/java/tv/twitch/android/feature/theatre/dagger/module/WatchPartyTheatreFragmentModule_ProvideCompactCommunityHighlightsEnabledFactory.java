/*
 * Supplies the Boolean that
 * WatchPartyTheatreFragmentModule.provideCompactCommunityHighlightsEnabled returns. The method
 * takes no other inputs, so get() only calls the static provideCompactCommunityHighlightsEnabled,
 * which forwards to the stored module. The primitive boolean is boxed into a Boolean on return,
 * and since no value is cached, the module is asked on every call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class WatchPartyTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory implements Factory<Boolean> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCompactCommunityHighlightsEnabled(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory create(WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(module);
  }

  public static boolean provideCompactCommunityHighlightsEnabled(WatchPartyTheatreFragmentModule instance) {
    return instance.provideCompactCommunityHighlightsEnabled();
  }
}
