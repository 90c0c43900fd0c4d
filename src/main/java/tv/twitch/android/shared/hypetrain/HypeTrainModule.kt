package tv.twitch.android.shared.hypetrain

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.hypetrain.data.DebugHypeTrainDataSource
import tv.twitch.android.shared.hypetrain.data.HypeTrainDataSource
import tv.twitch.android.shared.hypetrain.data.IHypeTrainDataSource

/**
 * Hype train events come from the server, or in debug builds with the hype train debug setting
 * on, from the debug menu's made-up events.
 */
@Module
class HypeTrainModule {
    @Provides
    fun provideDataSource(
        dataSource: HypeTrainDataSource,
        debugDataSource: DebugHypeTrainDataSource
    ): IHypeTrainDataSource = if (debugDataSource.isDebugMode()) debugDataSource else dataSource
}
