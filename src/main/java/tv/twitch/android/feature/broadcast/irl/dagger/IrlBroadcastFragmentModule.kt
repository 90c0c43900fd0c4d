/*
 * Supplies the IRL broadcast screen's Dagger graph with a permission config that marks both camera
 * and audio as required.
 */
package tv.twitch.android.feature.broadcast.irl.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.broadcast.BroadcastPermissionConfig

@Module
class IrlBroadcastFragmentModule {

    @Provides
    fun provideIrlBroadcastPermissionConfig(): BroadcastPermissionConfig =
        BroadcastPermissionConfig(
            requiresCamera = true,
            requiresAudio = true
        )
}
