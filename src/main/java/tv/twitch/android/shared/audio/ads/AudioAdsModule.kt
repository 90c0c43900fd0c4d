/*
 * Dagger module providing the process-wide LocalBroadcastManager instance for the injected
 * Context.
 */
package tv.twitch.android.shared.audio.ads

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.Module
import dagger.Provides

@Module
class AudioAdsModule {
    @Provides
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(context)
    }
}
