/*
 * Supplies the ActivityFeedConfiguration for the creator home screen by delegating to
 * CreatorHomeFragmentModule.Companion, with no inputs of its own.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration;

public final class CreatorHomeFragmentModule_Companion_ProvideActivityFeedConfigurationFactory implements Factory<ActivityFeedConfiguration> {
  @Override
  public ActivityFeedConfiguration get() {
    return provideActivityFeedConfiguration();
  }

  public static CreatorHomeFragmentModule_Companion_ProvideActivityFeedConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityFeedConfiguration provideActivityFeedConfiguration() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing configuration fails at injection time instead of later inside the activity feed.
    return Preconditions.checkNotNullFromProvides(CreatorHomeFragmentModule.Companion.provideActivityFeedConfiguration());
  }

  /**
   * Lazily created single factory instance, shared by every create() call.
   */
  private static final class InstanceHolder {
    private static final CreatorHomeFragmentModule_Companion_ProvideActivityFeedConfigurationFactory INSTANCE = new CreatorHomeFragmentModule_Companion_ProvideActivityFeedConfigurationFactory();
  }
}
