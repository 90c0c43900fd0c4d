/*
 * Gives Dagger the community-points-enabled Boolean for live theatre from
 * LiveTheatreFragmentModule.provideCommunityPointsEnabled, which depends only on the module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class LiveTheatreFragmentModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static LiveTheatreFragmentModule_ProvideCommunityPointsEnabledFactory create(LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(module);
  }

  /**
   * The primitive boolean is boxed by get(), and each get() asks the module again.
   */
  public static boolean provideCommunityPointsEnabled(LiveTheatreFragmentModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
