/*
 * Builds the vertical Browse screen's Dagger graph from the fragment's argument bundle, using an
 * empty bundle when there are no arguments. The vertical id, title, item page and parent nav tag
 * are required. Each of these providers uses checkNotNull, so a missing key throws
 * IllegalStateException with its message when that value is injected. The category id is the only
 * optional argument, and the screen name and page name are the same string.
 */
package tv.twitch.android.feature.browse.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.browse.vertical.BrowseVerticalDirectoryProvider
import tv.twitch.android.feature.browse.vertical.BrowseVerticalFragment
import tv.twitch.android.feature.browse.vertical.BrowseVerticalPresenter
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class BrowseVerticalFragmentModule {

    @Provides
    fun provideArgs(fragment: BrowseVerticalFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    @Named("categoryId")
    fun providesOptionalCategoryId(args: Bundle): Optional<String> {
        // A missing categoryId becomes an empty Optional rather than null.
        return args.getString("categoryId")?.toOptional() ?: Optional.empty()
    }

    @Provides
    @Named(BrowseVerticalPresenter.Companion.NamedObjects.STRING_VERTICAL_ID)
    fun provideVerticalId(args: Bundle): String {
        return checkNotNull(args.getString("stringVerticalId")) {
            "Must provide verticalID"
        }
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName() = providePageName()


    @Provides
    @Named(BrowseVerticalPresenter.Companion.NamedObjects.VERTICAL_DISPLAY_TITLE)
    fun provideVerticalDisplayTitle(args: Bundle): String {
        return checkNotNull(args.getString("title")) {
            "Missing title"
        }
    }

    @Provides
    @Named(BrowseVerticalPresenter.Companion.NamedObjects.STRING_VERTICAL_ITEM_PAGE)
    fun provideVerticalItemPageString(args: Bundle): String {
        return checkNotNull(args.getString("stringVerticalItemPage")) {
            "Missing itemPage"
        }
    }

    @Provides
    @Named(BrowseVerticalPresenter.Companion.NamedObjects.NAV_TAG)
    fun provideNavTag(
        @Named(BrowseVerticalPresenter.Companion.NamedObjects.STRING_VERTICAL_ITEM_PAGE) itemPage: String,
        args: Bundle
    ): NavTag {
        // The new tag nests the injected item page under the parent tag read from the arguments.
        val parentNavTag = checkNotNull(args.getParcelable<NavTag>("parcelableParentNavTag")) {
            "Missing parent NavTag, must come from somewhere"
        }

        return NavTag(parentNavTag, itemPage)
    }

    @Provides
    fun provideVideoPlayArgsBundle(args: Bundle): VideoPlayArgBundle? = args.getParcelable("parcelablevideoPlayArgsBundle")

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.AUTOPLAY

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle ): Boolean = arguments.getBoolean("fromDeepLink")

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer() = false

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled() = false

    @Provides
    @Named(ModelDependencyNames.PageName)
    fun providePageName() = "browse_vertical"

    @Provides
    fun provideVerticalDirectoryProvider(browseVerticalDirectoryProvider: BrowseVerticalDirectoryProvider): IVerticalDirectoryProvider {
        return browseVerticalDirectoryProvider
    }
}
