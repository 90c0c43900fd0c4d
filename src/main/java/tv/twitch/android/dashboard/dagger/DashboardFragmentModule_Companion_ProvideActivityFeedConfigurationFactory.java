/*
 * Supplies the dashboard's ActivityFeedConfiguration by calling the module companion's no-argument
 * method on each get. Since it needs no inputs, a single factory instance serves every caller.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration;

public final class DashboardFragmentModule_Companion_ProvideActivityFeedConfigurationFactory implements Factory<ActivityFeedConfiguration> {
  @Override
  public ActivityFeedConfiguration get() {
    return provideActivityFeedConfiguration();
  }

  public static DashboardFragmentModule_Companion_ProvideActivityFeedConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityFeedConfiguration provideActivityFeedConfiguration() {
    // checkNotNullFromProvides turns a null configuration into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideActivityFeedConfiguration());
  }

  /**
   * The holder class loads, and builds the shared factory, only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideActivityFeedConfigurationFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideActivityFeedConfigurationFactory();
  }
}
