/*
 * Supplies the creator goals data source to the dependency graph. The debug data source is
 * returned only when the build's debug config is enabled and the commerce debug preference for
 * creator goals is set. Otherwise the regular data source is used. Both arrive as providers, so
 * only the chosen one is obtained.
 */
package tv.twitch.android.shared.creator.goals

import dagger.Module
import dagger.Provides
import javax.inject.Provider
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.creator.goals.data.CreatorGoalsDataSource
import tv.twitch.android.shared.creator.goals.data.CreatorGoalsDebugDataSource
import tv.twitch.android.shared.creator.goals.data.ICreatorGoalsDataSource

@Module
class CreatorGoalsModule {

    @Provides
    fun provideDataSource(
        buildConfigUtil: BuildConfigUtil,
        debugPrefs: CommerceDebugSharedPreferenceFile,
        debugDataSource: Provider<CreatorGoalsDebugDataSource>,
        dataSource: Provider<CreatorGoalsDataSource>
    ): ICreatorGoalsDataSource {
        return if (buildConfigUtil.isDebugConfigEnabled() && debugPrefs.isCreatorGoalsDebugEnabled) {
            debugDataSource.get()
        } else {
            dataSource.get()
        }
    }
}
