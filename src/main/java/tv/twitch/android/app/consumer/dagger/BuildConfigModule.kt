package tv.twitch.android.app.consumer.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig

/**
 * The build's flags and version, read from the installed package and the build's resources.
 */
@Module
class BuildConfigModule {
    @Provides
    fun provideBuildConfig(): IBuildConfig = BuildConfigUtil

    @Provides
    fun provideBuildConfigUtil(): BuildConfigUtil = BuildConfigUtil
}
