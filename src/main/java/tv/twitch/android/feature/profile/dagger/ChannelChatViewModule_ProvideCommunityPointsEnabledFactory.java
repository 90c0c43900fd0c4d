/*
 * Dagger factory for the community points flag. Each get calls the module's provider method, which
 * takes no inputs, and boxes the boolean it returns.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ChannelChatViewModule_ProvideCommunityPointsEnabledFactory implements Factory<Boolean> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvideCommunityPointsEnabledFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCommunityPointsEnabled(module);
  }

  public static ChannelChatViewModule_ProvideCommunityPointsEnabledFactory create(ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideCommunityPointsEnabledFactory(module);
  }

  /**
   * Static, so the module can be asked without building a factory.
   */
  public static boolean provideCommunityPointsEnabled(ChannelChatViewModule instance) {
    return instance.provideCommunityPointsEnabled();
  }
}
