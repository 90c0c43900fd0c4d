/*
 * The only binding here builds a new SubscriptionListAdapterBinder from the host activity through
 * its create factory each time Dagger asks for one.
 */
package tv.twitch.android.shared.subscriptions.dagger

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.subscriptions.list.SubscriptionListAdapterBinder

/** The subscriptions list screen's sections (Android, gifted, other). */
@Module
class SubscriptionListFragmentModule {

    @Provides
    fun providesAdapterBinder(activity: FragmentActivity): SubscriptionListAdapterBinder =
        SubscriptionListAdapterBinder.create(activity)
}
