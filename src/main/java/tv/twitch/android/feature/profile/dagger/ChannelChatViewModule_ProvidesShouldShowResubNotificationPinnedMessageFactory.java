/*
 * Dagger factory for the flag that decides whether the resub notification pinned message is shown.
 * Each get calls the module's provider method, which takes no inputs, and boxes the boolean
 * result.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ChannelChatViewModule_ProvidesShouldShowResubNotificationPinnedMessageFactory implements Factory<Boolean> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvidesShouldShowResubNotificationPinnedMessageFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesShouldShowResubNotificationPinnedMessage(module);
  }

  public static ChannelChatViewModule_ProvidesShouldShowResubNotificationPinnedMessageFactory create(ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvidesShouldShowResubNotificationPinnedMessageFactory(module);
  }

  public static boolean providesShouldShowResubNotificationPinnedMessage(ChannelChatViewModule instance) {
    // Static, so the flag can be read from the module without building a factory instance.
    return instance.providesShouldShowResubNotificationPinnedMessage();
  }
}
