/*
 * Builds UserPreferencesServiceManager for dependency injection from seven dependencies: APIs for
 * animated emote settings, their callout and readable chat colors, plus the account manager, the
 * chat settings preference file, and the logged-in user info provider and updater. Each dependency
 * is held as a Provider and resolved only inside get(). The results of get() go to newInstance and
 * on to the constructor in one fixed order. create() wraps the providers in a new factory, and
 * newInstance lets callers that already hold the objects skip the providers.
 */
package tv.twitch.android.shared.chat.settings.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.LoggedInUserInfoUpdater;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingCalloutApi;
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingsApi;
import tv.twitch.android.shared.api.pub.chatsettings.ReadableChatColorsApi;
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile;

public final class UserPreferencesServiceManager_Factory implements Factory<UserPreferencesServiceManager> {
  /**
   * Fields hold providers, not values, so building this factory creates none of the seven
   * dependencies.
   */
  private final Provider<AnimatedEmotesSettingsApi> animatedEmotesSettingsApiProvider;

  private final Provider<AnimatedEmotesSettingCalloutApi> animatedEmotesSettingsCalloutApiProvider;

  private final Provider<ReadableChatColorsApi> readableChatColorsApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider;

  private final Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider;

  private final Provider<LoggedInUserInfoUpdater> loggedInUserInfoUpdaterProvider;

  /**
   * Keeps the providers as given without resolving or checking them; a null provider shows up only
   * as a failure inside get().
   */
  public UserPreferencesServiceManager_Factory(
      Provider<AnimatedEmotesSettingsApi> animatedEmotesSettingsApiProvider,
      Provider<AnimatedEmotesSettingCalloutApi> animatedEmotesSettingsCalloutApiProvider,
      Provider<ReadableChatColorsApi> readableChatColorsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider,
      Provider<LoggedInUserInfoUpdater> loggedInUserInfoUpdaterProvider) {
    this.animatedEmotesSettingsApiProvider = animatedEmotesSettingsApiProvider;
    this.animatedEmotesSettingsCalloutApiProvider = animatedEmotesSettingsCalloutApiProvider;
    this.readableChatColorsApiProvider = readableChatColorsApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.chatSettingsPreferencesFileProvider = chatSettingsPreferencesFileProvider;
    this.loggedInUserInfoProvider = loggedInUserInfoProvider;
    this.loggedInUserInfoUpdaterProvider = loggedInUserInfoUpdaterProvider;
  }

  @Override
  public UserPreferencesServiceManager get() {
    // Calls get() on all seven providers in this order each time, then returns a new manager; the
    // order must match the parameters of newInstance, since arguments are passed by position.
    return newInstance(
        animatedEmotesSettingsApiProvider.get(), animatedEmotesSettingsCalloutApiProvider.get(), readableChatColorsApiProvider.get(), twitchAccountManagerProvider.get(), chatSettingsPreferencesFileProvider.get(), loggedInUserInfoProvider.get(), loggedInUserInfoUpdaterProvider.get());
  }

  public static UserPreferencesServiceManager_Factory create(
      Provider<AnimatedEmotesSettingsApi> animatedEmotesSettingsApiProvider,
      Provider<AnimatedEmotesSettingCalloutApi> animatedEmotesSettingsCalloutApiProvider,
      Provider<ReadableChatColorsApi> readableChatColorsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider,
      Provider<LoggedInUserInfoUpdater> loggedInUserInfoUpdaterProvider) {
    // A new factory object per call; no instance is shared between calls.
    return new UserPreferencesServiceManager_Factory(animatedEmotesSettingsApiProvider, animatedEmotesSettingsCalloutApiProvider, readableChatColorsApiProvider, twitchAccountManagerProvider, chatSettingsPreferencesFileProvider, loggedInUserInfoProvider, loggedInUserInfoUpdaterProvider);
  }

  public static UserPreferencesServiceManager newInstance(
      AnimatedEmotesSettingsApi animatedEmotesSettingsApi,
      AnimatedEmotesSettingCalloutApi animatedEmotesSettingsCalloutApi,
      ReadableChatColorsApi readableChatColorsApi,
      TwitchAccountManager twitchAccountManager,
      ChatSettingsPreferencesFile chatSettingsPreferencesFile,
      LoggedInUserInfoProvider loggedInUserInfoProvider,
      LoggedInUserInfoUpdater loggedInUserInfoUpdater) {
    // Passes the arguments straight to the constructor with no checks, in the order the
    // constructor declares them; a change to the constructor's parameters needs matching changes
    // here and in get(), create(), the factory constructor and the fields.
    return new UserPreferencesServiceManager(animatedEmotesSettingsApi, animatedEmotesSettingsCalloutApi, readableChatColorsApi, twitchAccountManager, chatSettingsPreferencesFile, loggedInUserInfoProvider, loggedInUserInfoUpdater);
  }
}
