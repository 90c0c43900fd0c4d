/*
 * Creates NotificationCenterPoller instances from an account manager and the notification center
 * API, both supplied through providers. The constructor and create only keep the providers. get
 * resolves them at call time, and newInstance feeds them to the poller's constructor, so each get
 * makes a new poller.
 */
package tv.twitch.android.feature.notification.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi;

public final class NotificationCenterPoller_Factory implements Factory<NotificationCenterPoller> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<NotificationCenterApi> notificationCenterApiProvider;

  public NotificationCenterPoller_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<NotificationCenterApi> notificationCenterApiProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.notificationCenterApiProvider = notificationCenterApiProvider;
  }

  @Override
  public NotificationCenterPoller get() {
    // Resolves the account manager before the API, matching the poller constructor's parameter
    // order.
    return newInstance(twitchAccountManagerProvider.get(), notificationCenterApiProvider.get());
  }

  public static NotificationCenterPoller_Factory create(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<NotificationCenterApi> notificationCenterApiProvider) {
    return new NotificationCenterPoller_Factory(twitchAccountManagerProvider, notificationCenterApiProvider);
  }

  public static NotificationCenterPoller newInstance(TwitchAccountManager twitchAccountManager,
      NotificationCenterApi notificationCenterApi) {
    // Static, so code that already holds both dependencies can build a poller without going
    // through a factory instance.
    return new NotificationCenterPoller(twitchAccountManager, notificationCenterApi);
  }
}
