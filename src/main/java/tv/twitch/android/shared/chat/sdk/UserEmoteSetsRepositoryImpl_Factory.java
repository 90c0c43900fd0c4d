/*
 * Builds UserEmoteSetsRepositoryImpl for dependency injection from three providers, for the emote
 * API, the subscription pub-sub client and the account manager. get() resolves all three at the
 * moment it runs and passes them to newInstance, which calls the constructor. Callers that already
 * hold the three objects can call newInstance directly and skip the providers.
 */
package tv.twitch.android.shared.chat.sdk;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.chat.ChatLibEmoteApi;
import tv.twitch.android.shared.subscriptions.api.UserSubscriptionPubSubClient;

public final class UserEmoteSetsRepositoryImpl_Factory implements Factory<UserEmoteSetsRepositoryImpl> {
  private final Provider<ChatLibEmoteApi> emoteApiProvider;

  private final Provider<UserSubscriptionPubSubClient> emotesPubSubClientProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  public UserEmoteSetsRepositoryImpl_Factory(Provider<ChatLibEmoteApi> emoteApiProvider,
      Provider<UserSubscriptionPubSubClient> emotesPubSubClientProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.emoteApiProvider = emoteApiProvider;
    this.emotesPubSubClientProvider = emotesPubSubClientProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public UserEmoteSetsRepositoryImpl get() {
    // Providers are read in constructor parameter order, and every get() asks each provider again
    // and returns a new repository.
    return newInstance(emoteApiProvider.get(), emotesPubSubClientProvider.get(), accountManagerProvider.get());
  }

  public static UserEmoteSetsRepositoryImpl_Factory create(
      Provider<ChatLibEmoteApi> emoteApiProvider,
      Provider<UserSubscriptionPubSubClient> emotesPubSubClientProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    // Each call makes a new factory object; unlike the no-argument factory, no shared instance is
    // kept here.
    return new UserEmoteSetsRepositoryImpl_Factory(emoteApiProvider, emotesPubSubClientProvider, accountManagerProvider);
  }

  public static UserEmoteSetsRepositoryImpl newInstance(ChatLibEmoteApi emoteApi,
      UserSubscriptionPubSubClient emotesPubSubClient, TwitchAccountManager accountManager) {
    return new UserEmoteSetsRepositoryImpl(emoteApi, emotesPubSubClient, accountManager);
  }
}
