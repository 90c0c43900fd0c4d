package tv.twitch.android.shared.notifications.impl;

import dagger.android.AndroidInjector;

/**
 * Lets dagger.android inject NotificationDismissTrackerReceiver. Factory builds an injector for
 * each receiver instance.
 */
public interface BroadcastReceiverModule_ContributesNotificationBroadcastReceiver$NotificationDismissTrackerReceiverSubcomponent extends AndroidInjector<NotificationDismissTrackerReceiver> {

    public interface Factory extends AndroidInjector.Factory<NotificationDismissTrackerReceiver> {
    }
}
