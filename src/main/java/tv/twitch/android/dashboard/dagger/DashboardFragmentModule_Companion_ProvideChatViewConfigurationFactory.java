/*
 * Supplies the ChatViewConfiguration used by the dashboard chat. Each get delegates to the
 * companion's no-argument method, so the returned object is whatever that method builds. One
 * factory instance is shared because there are no inputs.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class DashboardFragmentModule_Companion_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration();
  }

  public static DashboardFragmentModule_Companion_ProvideChatViewConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatViewConfiguration provideChatViewConfiguration() {
    // Fails fast with NullPointerException if the companion returns a null configuration.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideChatViewConfiguration());
  }

  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideChatViewConfigurationFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideChatViewConfigurationFactory();
  }
}
