/*
 * Builds PendingStreamControlsAlerts for Dagger from four dependencies: the activity feed item
 * provider, the chat connection controller, broadcasting preferences and the account manager. The
 * constructor only stores the Provider handles, so nothing is resolved until get() runs. Each
 * get() asks every Provider for a value and passes the four results to newInstance, which calls
 * the class constructor.
 */
package tv.twitch.android.broadcast.gamebroadcast.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.activityfeed.data.ActivityFeedItemProvider;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;

public final class PendingStreamControlsAlerts_Factory implements Factory<PendingStreamControlsAlerts> {
  private final Provider<ActivityFeedItemProvider> activityFeedItemProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<BroadcastingSharedPreferences> broadcastPrefsProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * Only assigns fields and calls no Provider, so building the factory resolves nothing in the
   * dependency graph.
   */
  public PendingStreamControlsAlerts_Factory(
      Provider<ActivityFeedItemProvider> activityFeedItemProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<BroadcastingSharedPreferences> broadcastPrefsProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.activityFeedItemProvider = activityFeedItemProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.broadcastPrefsProvider = broadcastPrefsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Each call builds a new PendingStreamControlsAlerts after fresh Provider lookups; whether those
   * lookups return shared or new objects depends on each Provider's own binding.
   */
  @Override
  public PendingStreamControlsAlerts get() {
    return newInstance(activityFeedItemProvider.get(), chatConnectionControllerProvider.get(), broadcastPrefsProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static PendingStreamControlsAlerts_Factory create(
      Provider<ActivityFeedItemProvider> activityFeedItemProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<BroadcastingSharedPreferences> broadcastPrefsProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new PendingStreamControlsAlerts_Factory(activityFeedItemProvider, chatConnectionControllerProvider, broadcastPrefsProvider, accountManagerProvider);
  }

  /**
   * Builds the object directly from ready instances, with no Providers; the argument order must
   * match the PendingStreamControlsAlerts constructor.
   */
  public static PendingStreamControlsAlerts newInstance(
      ActivityFeedItemProvider activityFeedItemProvider,
      ChatConnectionController chatConnectionController,
      BroadcastingSharedPreferences broadcastPrefs,
      TwitchAccountManager accountManager) {
    return new PendingStreamControlsAlerts(activityFeedItemProvider, chatConnectionController, broadcastPrefs, accountManager);
  }
}
