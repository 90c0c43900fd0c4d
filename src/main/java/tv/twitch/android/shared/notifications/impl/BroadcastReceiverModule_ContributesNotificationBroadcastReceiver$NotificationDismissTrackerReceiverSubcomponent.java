/*
 * Declares a Dagger Android subcomponent whose factory builds an AndroidInjector that injects the
 * members of a NotificationDismissTrackerReceiver.
 */
package tv.twitch.android.shared.notifications.impl;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BroadcastReceiverModule_ContributesNotificationBroadcastReceiver$NotificationDismissTrackerReceiverSubcomponent extends AndroidInjector<NotificationDismissTrackerReceiver> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NotificationDismissTrackerReceiver> {
    }
}
