package tv.twitch.android.broadcast.dagger

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsActivity

/**
 * The stream controls settings screen's activity, for its router's fragment transactions.
 */
@Module
class StreamControlsSettingsActivityModule {
    @Provides
    fun provideFragmentActivity(activity: StreamControlsSettingsActivity): FragmentActivity = activity
}
