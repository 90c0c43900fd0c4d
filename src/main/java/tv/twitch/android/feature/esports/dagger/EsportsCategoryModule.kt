/*
 * Supplies the dependencies of the esports game-category screen: launch values come from the
 * fragment's argument Bundle, and the tracking and page values are fixed. provideBundle is the
 * root of the graph, because the category id, the launcher model and the deep-link flag are all
 * read from it. The optional game name is then taken from the launcher model. If a required
 * argument is missing, an IllegalStateException is thrown when the graph is built, not later while
 * the screen is running.
 */
package tv.twitch.android.feature.esports.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.esports.api.vertical.EsportsSubDirectoryVerticalProvider
import tv.twitch.android.feature.esports.category.EsportsCategoryFragment
import tv.twitch.android.feature.esports.tracker.EsportsTracker
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class EsportsCategoryModule {

    @Provides
    fun provideBundle(fragment: EsportsCategoryFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * The "categoryId" string is required, and its absence throws at injection time.
     */
    @Named(IntentExtras.StringCategoryId)
    @Provides
    fun provideCategoryId(bundle: Bundle): String =
        bundle.getString("categoryId")
            ?: throw IllegalStateException("Must launch a categoryId")

    @Named(IntentExtras.ParcelableCategoryLauncherModel)
    @Provides
    fun provideCategoryLauncherModel(args: Bundle): EsportsCategoryLauncherModel =
        args.getParcelable<EsportsCategoryLauncherModel>(
            "parcelableCategoryLauncherModel"
        )
            ?: throw IllegalStateException("Must launch fragment with a title")

    @Named(IntentExtras.StringVerticalItemPage)
    @Provides
    fun provideItemPage(): String = EsportsTracker.ItemPage.EsportsGameSpecific.trackingStr

    @Named(ModelDependencyNames.SubScreenName)
    @Provides
    fun provideVerticalOptionalSubScreen(): Optional<String> =
        EsportsTracker.SubScreen.GameSpecific.trackingStr.toOptional()

    /**
     * The game name is read from the launcher model and not from the Bundle, so it is always
     * present here, unlike in the content-list module where it may be empty.
     */
    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideOptionalGameName(
        @Named(IntentExtras.ParcelableCategoryLauncherModel) esportsCategoryLauncherModel: EsportsCategoryLauncherModel
    ): Optional<String> =
        Optional.of(esportsCategoryLauncherModel.gameName)

    @Named(IntentExtras.BooleanFromDeepLink)
    @Provides
    fun provideIsFromDeepLink(arguments: Bundle) =
        arguments.getBoolean("fromDeepLink")

    @Named(ModelDependencyNames.PageName)
    @Provides
    fun providePageName(): String = "esports_subdirectory"

    /**
     * Binds the sub-directory provider as this screen's source of directory content.
     */
    @Provides
    fun provideVerticalDirectoryProvider(esportsSubDirectoryVerticalProvider: EsportsSubDirectoryVerticalProvider): IVerticalDirectoryProvider =
        esportsSubDirectoryVerticalProvider
}
