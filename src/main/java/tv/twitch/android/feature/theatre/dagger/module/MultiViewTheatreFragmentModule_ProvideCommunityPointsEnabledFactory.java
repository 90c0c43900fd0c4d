/*
 * Supplies the Boolean from MultiViewTheatreFragmentModule.provideCommunityPointsEnabled, which
 * returns true in the module. get() goes through the static provideCommunityPointsEnabled, which
 * forwards to the module held since construction. Its primitive boolean is boxed into a Boolean on
 * return, and nothing is cached, so each get() asks the module again.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class MultiViewTheatreFragmentModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final MultiViewTheatreFragmentModule module;

  public MultiViewTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(MultiViewTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static MultiViewTheatreFragmentModule_ProvideCommunityPointsEnabledFactory create(MultiViewTheatreFragmentModule module) {
    return new MultiViewTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(module);
  }

  public static boolean provideCommunityPointsEnabled(MultiViewTheatreFragmentModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
