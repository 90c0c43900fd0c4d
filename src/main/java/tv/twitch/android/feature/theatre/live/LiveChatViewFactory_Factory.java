/*
 * Builds a new LiveChatViewFactory from an activity and a ChatViewConfiguration, both fetched from
 * their providers at each get() call, so no instance is kept here; newInstance skips the providers
 * for callers that already hold both objects.
 */
package tv.twitch.android.feature.theatre.live;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class LiveChatViewFactory_Factory implements Factory<LiveChatViewFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChatViewConfiguration> chatViewConfigurationProvider;

  public LiveChatViewFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ChatViewConfiguration> chatViewConfigurationProvider) {
    this.activityProvider = activityProvider;
    this.chatViewConfigurationProvider = chatViewConfigurationProvider;
  }

  @Override
  public LiveChatViewFactory get() {
    // The activity is fetched before the configuration, by Java's left-to-right argument
    // evaluation.
    return newInstance(activityProvider.get(), chatViewConfigurationProvider.get());
  }

  public static LiveChatViewFactory_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ChatViewConfiguration> chatViewConfigurationProvider) {
    return new LiveChatViewFactory_Factory(activityProvider, chatViewConfigurationProvider);
  }

  public static LiveChatViewFactory newInstance(FragmentActivity activity,
      ChatViewConfiguration chatViewConfiguration) {
    return new LiveChatViewFactory(activity, chatViewConfiguration);
  }
}
