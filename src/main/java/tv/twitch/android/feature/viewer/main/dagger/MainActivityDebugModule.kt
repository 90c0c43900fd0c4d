/*
 * Dagger module for debug wiring: it serves DebugSettingsInfoProvider as a Named DebugInfoProvider
 * and binds the DebugController singleton as the app's DebugEventProvider.
 */
package tv.twitch.android.feature.viewer.main.dagger

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.feature.viewer.main.debug.DebugController
import tv.twitch.android.feature.viewer.main.debug.DebugSettingsInfoProvider
import tv.twitch.android.models.debug.DebugEventProvider
import tv.twitch.android.util.DebugInfoProvider

@Module
abstract class MainActivityDebugModule {

    companion object {
        @Provides
        @Named("DebugSettingsInfoProvider")
        fun bindsDebugInfoProvider(): DebugInfoProvider {
            return DebugSettingsInfoProvider
        }
    }

    @Binds
    abstract fun bindsDebugEventProvider(debugController: DebugController): DebugEventProvider
}
