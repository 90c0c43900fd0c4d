/*
 * Builds the Browse screen's Dagger graph from the fragment's argument bundle. Most providers read
 * one key from that bundle, so provideArgs is the root of every argument-based value. The rest
 * supply fixed values or bind interfaces to Browse implementations. provideFiltersConfig turns the
 * games and streams list presenters into the pages of the filterable content screen and uses the
 * arguments to choose the first page and any preselected tags.
 */
package tv.twitch.android.feature.browse.dagger

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.feature.browse.BrowseFragment
import tv.twitch.android.feature.browse.BrowseHeaderDimenProvider
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.chromecast.ChromecastMiniControllerProvider
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter
import tv.twitch.android.shared.filterable.content.FilterableContentPageProvider
import tv.twitch.android.shared.filterable.content.FilterableHeaderDimenProvider
import tv.twitch.android.shared.filterable.content.FiltersConfig
import tv.twitch.android.shared.filterable.content.TagFilterContext
import tv.twitch.android.shared.games.list.GamesListPresenter
import tv.twitch.android.shared.streams.list.StreamsListPresenter
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class BrowseFragmentModule {

    @Provides
    fun provideArgs(fragment: BrowseFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideVideoPlayArgsBundle(args: Bundle): VideoPlayArgBundle? = args.getParcelable("parcelablevideoPlayArgsBundle")

    /**
     * The tracking id of the item that opened this page (a deep link's or a shelf's), which the
     * streams list sends with its taps.
     */
    @Provides
    @Named(IntentExtras.StringTrackingId)
    fun providePreviousTrackingId(args: Bundle): String? = args.getString(IntentExtras.StringTrackingId)

    @Provides
    fun provideSelectedTag(args: Bundle): CuratedTag? = args.getParcelable("tagModel")

    @Provides
    fun provideTwitchMiniControllerPresenter(activity: FragmentActivity): Optional<TwitchMiniControllerPresenter> {
        // Only an activity that implements ChromecastMiniControllerProvider gets a mini
        // controller; any other activity yields an empty Optional, which BrowseFragment skips.
        return if (activity is ChromecastMiniControllerProvider) {
            TwitchMiniControllerPresenter.create(activity).toOptional()
        } else {
            null.toOptional()
        }
    }

    @Provides
    fun provideFiltersConfig(gamesListPresenter: GamesListPresenter,
                             streamsListPresenter: StreamsListPresenter,
                             args: Bundle): FiltersConfig {
        // A sorted map orders its keys by their natural order, so page positions follow that order
        // rather than the order written here.
        val pageProviders = sortedMapOf(
            FilterableContentType.Categories to gamesListPresenter,
            FilterableContentType.Streams to streamsListPresenter
        )
        // Falls back to Categories when contentType is absent, is not a FilterableContentType, or
        // is not one of the page keys, so the indexOf below never returns -1.
        val selectedOption = (args.getSerializable("contentType") as? FilterableContentType)
            ?.takeIf { pageProviders.containsKey(it) } ?: FilterableContentType.Categories

        return FiltersConfig(
            pageProviders = pageProviders,
            initialPageIndex = pageProviders.keys.indexOf(selectedOption),
            tagFilterContext = TagFilterContext.Browse,
            preselectedTag = args.getParcelable<Tag>("tagModel"),
            preselectedNavTag = args.getParcelable<NavTag>("parcelableNavTag"),
            trackingTagName = args.getString("tagId", null)
        )
    }

    @Provides
    fun providePresenterPagerAdapter(categoryPageProvider: FilterableContentPageProvider): PresenterPagerAdapter {
        return PresenterPagerAdapter(categoryPageProvider)
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.AUTOPLAY

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle ): Boolean = arguments.getBoolean("fromDeepLink")

    @Provides
    fun provideFilterableHeaderDimenProvider(browseHeaderDimenProvider: BrowseHeaderDimenProvider): FilterableHeaderDimenProvider {
        return browseHeaderDimenProvider
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer() = false

    @Provides
    fun provideGameModelBase(): GameModelBase? = null

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled() = false

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName() = "browse"

    @Provides
    @Named(ModelDependencyNames.ScreenNameForFilterableContent)
    fun provideScreenNameForFilterableContent() = "browse"

    @Provides
    @Named(ModelDependencyNames.SubScreenName)
    fun provideSubScreenName() : String? = null
}
