/*
 * Gives Dagger the community-points-enabled Boolean for hosted theatre from
 * HostedTheatreFragmentModule.provideCommunityPointsEnabled, which needs only the module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class HostedTheatreFragmentModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static HostedTheatreFragmentModule_ProvideCommunityPointsEnabledFactory create(HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(module);
  }

  /**
   * Returns the module's primitive boolean, which get() boxes. Each call consults the module
   * again.
   */
  public static boolean provideCommunityPointsEnabled(HostedTheatreFragmentModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
