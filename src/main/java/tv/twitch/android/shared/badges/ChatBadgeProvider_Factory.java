/*
 * Dagger factory that builds a ChatBadgeProvider from an IChatBadgesApi held behind a Provider.
 * get looks up the API when it is called and passes it to newInstance, which callers can also use
 * directly with an instance they already have.
 */
package tv.twitch.android.shared.badges;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.IChatBadgesApi;

public final class ChatBadgeProvider_Factory implements Factory<ChatBadgeProvider> {
  private final Provider<IChatBadgesApi> chatBadgesApiProvider;

  public ChatBadgeProvider_Factory(Provider<IChatBadgesApi> chatBadgesApiProvider) {
    this.chatBadgesApiProvider = chatBadgesApiProvider;
  }

  @Override
  public ChatBadgeProvider get() {
    // Each call resolves the provider again and builds a new ChatBadgeProvider.
    return newInstance(chatBadgesApiProvider.get());
  }

  public static ChatBadgeProvider_Factory create(Provider<IChatBadgesApi> chatBadgesApiProvider) {
    return new ChatBadgeProvider_Factory(chatBadgesApiProvider);
  }

  public static ChatBadgeProvider newInstance(IChatBadgesApi chatBadgesApi) {
    return new ChatBadgeProvider(chatBadgesApi);
  }
}
