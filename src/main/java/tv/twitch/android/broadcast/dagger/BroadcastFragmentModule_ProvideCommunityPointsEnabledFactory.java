/*
 * Dagger factory for the fragment module's community-points flag: get() defers to the static
 * provideCommunityPointsEnabled, which asks the module on each call, so the factory caches
 * nothing.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

/**
 * Community points are off on the IRL broadcast screen.
 */
public final class BroadcastFragmentModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideCommunityPointsEnabledFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static BroadcastFragmentModule_ProvideCommunityPointsEnabledFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideCommunityPointsEnabledFactory(module);
  }

  /**
   * The module's primitive boolean is autoboxed into the Boolean that get() returns for
   * Factory<Boolean>.
   */
  public static boolean provideCommunityPointsEnabled(BroadcastFragmentModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
