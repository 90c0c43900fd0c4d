/*
 * Supplies dagger with the Boolean from provideCommunityPointsEnabled on DashboardFragmentModule's
 * companion, through a factory that holds no state.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;

/**
 * Community points are off on the dashboard. No inputs, so one factory instance is shared.
 */
public final class DashboardFragmentModule_Companion_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled();
  }

  public static DashboardFragmentModule_Companion_ProvideCommunityPointsEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideCommunityPointsEnabled() {
    return DashboardFragmentModule.Companion.provideCommunityPointsEnabled();
  }

  /**
   * INSTANCE is built the first time create() reaches this holder class, and every later call
   * returns that same object.
   */
  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideCommunityPointsEnabledFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideCommunityPointsEnabledFactory();
  }
}
