/*
 * Supplies the ChatViewConfiguration binding from the module alone, with no inputs. get calls the
 * module's provideChatViewConfiguration on each request and fails with NullPointerException if it
 * returns null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class ChannelChatViewModule_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
  private final ChannelChatViewModule module;

  /**
   * The module instance is the only state; nothing is resolved or computed until get runs.
   */
  public ChannelChatViewModule_ProvideChatViewConfigurationFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration(module);
  }

  public static ChannelChatViewModule_ProvideChatViewConfigurationFactory create(
      ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideChatViewConfigurationFactory(module);
  }

  public static ChatViewConfiguration provideChatViewConfiguration(ChannelChatViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewConfiguration());
  }
}
