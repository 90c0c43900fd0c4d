package tv.twitch.android.shared.notifications.impl

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The notification receivers' injectors: each receiver class maps to the factory of its
 * subcomponent, which dagger.android's DaggerBroadcastReceiver reaches through the application.
 */
@Module(subcomponents = [`BroadcastReceiverModule_ContributesNotificationBroadcastReceiver$NotificationDismissTrackerReceiverSubcomponent`::class])
abstract class BroadcastReceiverModule {
    @Binds
    @IntoMap
    @ClassKey(NotificationDismissTrackerReceiver::class)
    abstract fun contributesNotificationBroadcastReceiver(
        factory: `BroadcastReceiverModule_ContributesNotificationBroadcastReceiver$NotificationDismissTrackerReceiverSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
