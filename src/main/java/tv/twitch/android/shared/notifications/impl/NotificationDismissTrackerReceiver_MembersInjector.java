/*
 * Sets the tracker field of a NotificationDismissTrackerReceiver to an IPushNotificationTracker
 * taken from a Dagger provider, either through injectMembers or through the static injectTracker.
 */
package tv.twitch.android.shared.notifications.impl;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;

public final class NotificationDismissTrackerReceiver_MembersInjector implements MembersInjector<NotificationDismissTrackerReceiver> {
  private final Provider<IPushNotificationTracker> trackerProvider;

  public NotificationDismissTrackerReceiver_MembersInjector(Provider<IPushNotificationTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NotificationDismissTrackerReceiver> create(Provider<IPushNotificationTracker> trackerProvider) {
    return new NotificationDismissTrackerReceiver_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NotificationDismissTrackerReceiver instance) {
    // Takes a tracker from the provider at each injection, so whether receivers share one tracker
    // depends on how the provider is bound.
    injectTracker(instance, trackerProvider.get());
  }


  public static void injectTracker(NotificationDismissTrackerReceiver instance,
      IPushNotificationTracker tracker) {
    // Assigns the field directly with no null check, so the receiver's tracker field must be
    // visible in this package.
    instance.tracker = tracker;
  }
}
