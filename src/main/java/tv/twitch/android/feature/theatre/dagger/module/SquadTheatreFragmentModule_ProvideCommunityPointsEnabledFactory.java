/*
 * Supplies the Boolean that SquadTheatreFragmentModule.provideCommunityPointsEnabled returns.
 * get() goes through the static provideCommunityPointsEnabled, which forwards to the module kept
 * in the field. The primitive boolean is boxed into a Boolean, and since nothing is cached, each
 * get() asks the module afresh.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class SquadTheatreFragmentModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final SquadTheatreFragmentModule module;

  public SquadTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(SquadTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static SquadTheatreFragmentModule_ProvideCommunityPointsEnabledFactory create(SquadTheatreFragmentModule module) {
    return new SquadTheatreFragmentModule_ProvideCommunityPointsEnabledFactory(module);
  }

  public static boolean provideCommunityPointsEnabled(SquadTheatreFragmentModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
