/*
 * Supplies the Boolean that WatchPartyTheatreFragmentModule.provideCommunityPointsEnabled returns.
 * get() goes through the static provideCommunityPointsEnabled, which forwards to the module
 * instance kept since construction or create. The primitive boolean is boxed into a Boolean on
 * return, and nothing is cached, so each call reaches the module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class WatchPartyTheatreFragmentModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvideCommunityPointsEnabledFactory create(WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(module);
  }

  public static boolean provideCommunityPointsEnabled(WatchPartyTheatreFragmentModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
