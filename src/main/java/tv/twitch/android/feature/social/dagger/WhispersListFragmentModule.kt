/*
 * Supplies the whispers list screen name, which the code that creates the fragment can set through
 * its arguments bundle.
 */
package tv.twitch.android.feature.social.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

import tv.twitch.android.feature.social.whispers.list.WhispersListFragment

@Module
class WhispersListFragmentModule {

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(fragment: WhispersListFragment) : String {
        // Uses "social" when the fragment has no arguments or the bundle has no "screenName"
        // entry.
        return fragment.arguments?.getString("screenName", "social") ?: "social"
    }

}
