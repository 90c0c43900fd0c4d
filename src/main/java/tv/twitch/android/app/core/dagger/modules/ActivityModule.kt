package tv.twitch.android.app.core.dagger.modules

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

/**
 * What an activity's graph provides from the activity itself.
 */
@Module
class ActivityModule {
    @Provides
    fun provideLayoutInflater(activity: FragmentActivity): LayoutInflater = activity.layoutInflater
}
