/*
 * Binds the injected BroadcastActionConfirmationActivity as both Activity and FragmentActivity, so
 * a request for either type gets the same activity instance.
 */
package tv.twitch.android.broadcast.dagger

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.broadcast.permission.BroadcastActionConfirmationActivity

@Module
class BroadcastActionConfirmationActivityModule {
    @Provides
    fun provideActivity(activity: BroadcastActionConfirmationActivity) = activity as Activity

    @Provides
    fun provideFragmentActivity(activity: BroadcastActionConfirmationActivity) = activity as FragmentActivity
}
