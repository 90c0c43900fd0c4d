/*
 * Dagger module that binds the search screen's name, the constant "search", to the
 * ScreenName-qualified String.
 */
package tv.twitch.android.search.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

@Module
class SearchFragmentModule {
    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return SCREEN_NAME
    }

    companion object {
        const val SCREEN_NAME = "search"
    }
}
