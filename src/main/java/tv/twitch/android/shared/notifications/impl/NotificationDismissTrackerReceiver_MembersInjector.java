package tv.twitch.android.shared.notifications.impl;

import dagger.MembersInjector;

import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;

/**
 * Sets the tracker field directly, so that field cannot be private.
 */
public final class NotificationDismissTrackerReceiver_MembersInjector implements MembersInjector<NotificationDismissTrackerReceiver> {

  public static void injectTracker(NotificationDismissTrackerReceiver instance,
      IPushNotificationTracker tracker) {
    instance.tracker = tracker;
  }
}
