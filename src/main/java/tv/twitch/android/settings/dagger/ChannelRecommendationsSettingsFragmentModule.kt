/*
 * Supplies Dagger bindings for the channel recommendations settings screen: the CHANNEL feedback
 * type and the page name "discover" under the PageName qualifier.
 */
package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.RecommendationFeedbackType

@Module
class ChannelRecommendationsSettingsFragmentModule {
    @Provides
    fun provideItemType(): RecommendationFeedbackType {
        return RecommendationFeedbackType.CHANNEL
    }

    @Provides
    @Named(ModelDependencyNames.PageName)
    fun providePageName() = "discover"
}
