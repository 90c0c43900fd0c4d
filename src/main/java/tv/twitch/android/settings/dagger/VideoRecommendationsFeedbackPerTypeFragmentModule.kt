package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.RecommendationFeedbackType

@Module
class VideoRecommendationsFeedbackPerTypeFragmentModule {
    @Provides
    fun provideItemType(): RecommendationFeedbackType {
        // Binds VOD as the feedback item type for this screen.
        return RecommendationFeedbackType.VOD
    }

    /**
     * Same page name as the category and channel modules.
     */
    @Provides
    @Named(ModelDependencyNames.PageName)
    fun providePageName() = "discover"
}
