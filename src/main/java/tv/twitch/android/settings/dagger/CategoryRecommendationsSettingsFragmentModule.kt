/*
 * Supplies Dagger bindings for the category recommendations settings screen: the CATEGORY feedback
 * type and the page name "discover" under the PageName qualifier.
 */
package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.RecommendationFeedbackType

@Module
class CategoryRecommendationsSettingsFragmentModule {
    @Provides
    fun provideItemType(): RecommendationFeedbackType {
        return RecommendationFeedbackType.CATEGORY
    }

    @Provides
    @Named(ModelDependencyNames.PageName)
    fun providePageName() = "discover"
}
