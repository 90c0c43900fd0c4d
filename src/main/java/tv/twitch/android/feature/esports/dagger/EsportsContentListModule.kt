/*
 * Supplies the dependencies of the esports "show all" content list screen. Data flows from the
 * fragment's Bundle to the VerticalShelfContent, then to its ShelfType, and from that to the
 * tracking item page and sub-screen strings. Only the Replays, Profiles and Streams shelf types
 * are supported, and any other type throws during injection. The optional "game" argument decides
 * whether the page counts as a game subdirectory or as the top-level directory.
 */
package tv.twitch.android.feature.esports.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.esports.contentlist.EsportsContentListFragment
import tv.twitch.android.feature.esports.tracker.EsportsTracker
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class EsportsContentListModule {

    @Provides
    fun provideBundle(fragment: EsportsContentListFragment): Bundle = fragment.arguments ?: Bundle()

    @Named(IntentExtras.ParcelableContentList)
    @Provides
    fun provideContent(args: Bundle): VerticalShelfContent =
        args.getParcelable<VerticalShelfContent>("parcelableContentList")
            ?: throw IllegalStateException("Must launch fragment with a content list")

    /**
     * The shelf type is derived from the content list, so it and every tracking string below
     * depend on "parcelableContentList" being present.
     */
    @Provides
    fun provideShelfType(@Named(IntentExtras.ParcelableContentList) verticalShelfContent: VerticalShelfContent): ShelfType =
        verticalShelfContent.shelfType

    @Named(IntentExtras.StringRequestId)
    @Provides
    fun provideRequestId(args: Bundle): String =
        args.getString("stringRequestId")
            ?: throw IllegalStateException("Must launch fragment with a requestId")

    /**
     * Maps the shelf type to its item-page tracking string; for example, Profiles yields
     * ShowAllProPlayers.
     */
    @Named(IntentExtras.StringVerticalItemPage)
    @Provides
    fun provideItemPage(shelfType: ShelfType): String =
        when (shelfType) {
            ShelfType.Replays -> EsportsTracker.ItemPage.ShowAllReplays.trackingStr
            ShelfType.Profiles -> EsportsTracker.ItemPage.ShowAllProPlayers.trackingStr
            ShelfType.Streams -> EsportsTracker.ItemPage.ShowAllLiveMatches.trackingStr
            else -> throw IllegalStateException("ShelfType not supported by this fragment")
        }

    /**
     * Uses the same three cases as provideItemPage, so a newly supported shelf type must be added
     * to both when blocks or injection throws.
     */
    @Named(ModelDependencyNames.SubScreenName)
    @Provides
    fun provideVerticalOptionalSubScreen(shelfType: ShelfType): Optional<String> =
        when (shelfType) {
            ShelfType.Replays -> EsportsTracker.SubScreen.ShowAllReplays.trackingStr
            ShelfType.Profiles -> EsportsTracker.SubScreen.ShowAllProPlayer.trackingStr
            ShelfType.Streams -> EsportsTracker.SubScreen.ShowAllLiveMatches.trackingStr
            else -> throw IllegalStateException("ShelfType not supported by this fragment")
        }.toOptional()

    @Named(IntentExtras.StringGameName)
    @Provides
    fun provideOptionalGameName(args: Bundle): Optional<String> =
        args.getString("game")?.let { Optional.of(it) } ?: Optional.empty()

    /**
     * For example, a list opened with "game" set gives "esports_subdirectory", and one opened
     * without it gives "esports_directory".
     */
    @Named(ModelDependencyNames.PageName)
    @Provides
    fun providePageName(@Named(IntentExtras.StringGameName) optionalGameName: Optional<String>): String =
        if (optionalGameName.isPresent()) {
            "esports_subdirectory"
        } else {
            "esports_directory"
        }

    @Named(IntentExtras.BooleanFromDeepLink)
    @Provides
    fun provideIsFromDeepLink(arguments: Bundle) =
        arguments.getBoolean("fromDeepLink")
}
