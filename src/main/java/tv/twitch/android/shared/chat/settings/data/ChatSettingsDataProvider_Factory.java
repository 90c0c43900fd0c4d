/*
 * Builds ChatSettingsDataProvider for dependency injection from seven dependencies: chat
 * properties, the moderation settings and chat identity APIs, the chat filter and chat settings
 * preference files, a subscription product fetcher and the account manager. The factory keeps one
 * Provider per dependency and resolves them only when get() runs. get() then hands the results to
 * newInstance, which calls the constructor in the same argument order. create() is the static way
 * to build the factory, and newInstance serves callers that already hold the objects.
 */
package tv.twitch.android.shared.chat.settings.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi;
import tv.twitch.android.shared.api.pub.chatsettings.ModerationSettingsApi;
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile;
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher;

public final class ChatSettingsDataProvider_Factory implements Factory<ChatSettingsDataProvider> {
  /**
   * Each field stays a Provider rather than a value, so no dependency is created when the factory
   * is built; what each provider returns on get() depends on how it is bound.
   */
  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<ModerationSettingsApi> moderationSettingsApiProvider;

  private final Provider<ChatIdentityApi> chatIdentityApiProvider;

  private final Provider<ChatFiltersPreferenceFile> chatFiltersPrefsProvider;

  private final Provider<ISubscriptionProductFetcher> subscriptionProductFetcherProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider;

  /**
   * Stores the seven providers as given; nothing is checked or resolved here, so a null provider
   * only fails later, when get() calls it.
   */
  public ChatSettingsDataProvider_Factory(Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<ModerationSettingsApi> moderationSettingsApiProvider,
      Provider<ChatIdentityApi> chatIdentityApiProvider,
      Provider<ChatFiltersPreferenceFile> chatFiltersPrefsProvider,
      Provider<ISubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider) {
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.moderationSettingsApiProvider = moderationSettingsApiProvider;
    this.chatIdentityApiProvider = chatIdentityApiProvider;
    this.chatFiltersPrefsProvider = chatFiltersPrefsProvider;
    this.subscriptionProductFetcherProvider = subscriptionProductFetcherProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.chatSettingsPreferencesFileProvider = chatSettingsPreferencesFileProvider;
  }

  @Override
  public ChatSettingsDataProvider get() {
    // Resolves all seven providers in this fixed order on every call and builds a new
    // ChatSettingsDataProvider; any exception a provider throws passes out of get().
    return newInstance(
        chatPropertiesProvider.get(), moderationSettingsApiProvider.get(), chatIdentityApiProvider.get(), chatFiltersPrefsProvider.get(), subscriptionProductFetcherProvider.get(), twitchAccountManagerProvider.get(), chatSettingsPreferencesFileProvider.get());
  }

  public static ChatSettingsDataProvider_Factory create(
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<ModerationSettingsApi> moderationSettingsApiProvider,
      Provider<ChatIdentityApi> chatIdentityApiProvider,
      Provider<ChatFiltersPreferenceFile> chatFiltersPrefsProvider,
      Provider<ISubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider) {
    // Returns a new factory per call, so two calls with the same providers still give two factory
    // objects.
    return new ChatSettingsDataProvider_Factory(chatPropertiesProvider, moderationSettingsApiProvider, chatIdentityApiProvider, chatFiltersPrefsProvider, subscriptionProductFetcherProvider, twitchAccountManagerProvider, chatSettingsPreferencesFileProvider);
  }

  public static ChatSettingsDataProvider newInstance(IChatPropertiesProvider chatPropertiesProvider,
      ModerationSettingsApi moderationSettingsApi, ChatIdentityApi chatIdentityApi,
      ChatFiltersPreferenceFile chatFiltersPrefs,
      ISubscriptionProductFetcher subscriptionProductFetcher,
      TwitchAccountManager twitchAccountManager,
      ChatSettingsPreferencesFile chatSettingsPreferencesFile) {
    // Argument order matches the constructor; adding a dependency means changing the fields, the
    // constructor, create, get and this method together.
    return new ChatSettingsDataProvider(chatPropertiesProvider, moderationSettingsApi, chatIdentityApi, chatFiltersPrefs, subscriptionProductFetcher, twitchAccountManager, chatSettingsPreferencesFile);
  }
}
