/*
 * Supplies the dependencies of the esports landing directory, the top-level page that is not tied
 * to any game. Apart from the deep-link flag read from the fragment arguments, every value is a
 * constant. These are the directory item page, an empty sub-screen, an empty game name and the
 * page name "esports_directory", which matches the game-less case of the content-list module.
 */
package tv.twitch.android.feature.esports.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.esports.api.vertical.EsportsLandingVerticalProvider
import tv.twitch.android.feature.esports.landing.EsportsLandingFragment
import tv.twitch.android.feature.esports.tracker.EsportsTracker
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider
import tv.twitch.android.util.Optional

@Module
class EsportsLandingModule {

    companion object

    @Provides
    fun provideBundle(fragment: EsportsLandingFragment): Bundle = fragment.arguments ?: Bundle()

    @Named(IntentExtras.StringVerticalItemPage)
    @Provides
    fun provideItemPage(): String = EsportsTracker.ItemPage.EsportsDirectory.trackingStr

    @Named(ModelDependencyNames.SubScreenName)
    @Provides
    fun provideVerticalOptionalSubScreen(): Optional<String> = Optional.empty()

    /**
     * An empty game name marks this page as game-less for any consumer that checks it.
     */
    @Named(IntentExtras.StringGameName)
    @Provides
    fun provideOptionalGameName() = Optional.empty<String>()

    @Named(IntentExtras.BooleanFromDeepLink)
    @Provides
    fun provideIsFromDeepLink(arguments: Bundle) =
        arguments.getBoolean("fromDeepLink")

    @Named(ModelDependencyNames.PageName)
    @Provides
    fun providePageName(): String = "esports_directory"

    /**
     * Binds the landing provider as the source of directory content for this screen.
     */
    @Provides
    fun provideVerticalDirectoryProvider(esportsLandingVerticalProvider: EsportsLandingVerticalProvider): IVerticalDirectoryProvider =
        esportsLandingVerticalProvider
}
