package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

/**
 * The recommendations feedback screen tracks under the same "discover" page name as its
 * per-type pages.
 */
@Module
class RecommendationsFeedbackFragmentModule {
    @Provides
    @Named(ModelDependencyNames.PageName)
    fun providePageName() = "discover"
}
