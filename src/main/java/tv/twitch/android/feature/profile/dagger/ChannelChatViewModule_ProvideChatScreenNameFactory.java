/*
 * Derives the chat screen name from another String binding. get fetches that screen name from its
 * provider and passes it to the module's provideChatScreenName, whose result must not be null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelChatViewModule_ProvideChatScreenNameFactory implements Factory<String> {
  private final ChannelChatViewModule module;

  private final Provider<String> screenNameProvider;

  public ChannelChatViewModule_ProvideChatScreenNameFactory(ChannelChatViewModule module,
      Provider<String> screenNameProvider) {
    this.module = module;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public String get() {
    // The input String is fetched freshly on each call, and the module method runs each time.
    return provideChatScreenName(module, screenNameProvider.get());
  }

  public static ChannelChatViewModule_ProvideChatScreenNameFactory create(
      ChannelChatViewModule module, Provider<String> screenNameProvider) {
    return new ChannelChatViewModule_ProvideChatScreenNameFactory(module, screenNameProvider);
  }

  public static String provideChatScreenName(ChannelChatViewModule instance, String screenName) {
    // A null return from the module triggers NullPointerException through
    // checkNotNullFromProvides, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatScreenName(screenName));
  }
}
