/*
 * Dagger module that builds the category screen's dependencies, mostly by reading the fragment's
 * argument Bundle through provideArgs and passing its values to the other providers. The filter
 * config maps streams, videos and clips to their presenters and picks the starting tab from the
 * arguments. Other providers build the video and clip list binders, the list trackers and the
 * pager adapter, and bind shared interfaces to category-specific classes. The remaining providers
 * supply fixed values for this screen: screen names, page size, player type, and null or false
 * defaults for the channel, the game id and the player flags.
 */
package tv.twitch.android.feature.category.dagger

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.fragments.FragmentDelegate
import tv.twitch.android.feature.category.CategoryFragment
import tv.twitch.android.feature.category.CategoryHeaderDimenProvider
import tv.twitch.android.feature.category.CategoryVideosContentProvider
import tv.twitch.android.feature.category.GameClipsFeedListTracker
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.chromecast.ChromecastMiniControllerProvider
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter
import tv.twitch.android.shared.clips.list.ClipAutoPlayPresenter
import tv.twitch.android.shared.clips.list.ClipsFeedAdapterBinder
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker
import tv.twitch.android.shared.clips.list.ClipsFeedPresenter
import tv.twitch.android.shared.filterable.content.FilterableContentPageProvider
import tv.twitch.android.shared.filterable.content.FilterableHeaderDimenProvider
import tv.twitch.android.shared.filterable.content.FiltersConfig
import tv.twitch.android.shared.filterable.content.TagFilterContext
import tv.twitch.android.shared.streams.list.StreamsListPresenter
import tv.twitch.android.shared.videos.list.VideoContentType
import tv.twitch.android.shared.videos.list.VideoListTracker
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras

@Module
class CategoryFragmentModule {

    @Provides
    fun provideArgs(fragment: CategoryFragment): Bundle {
        // Falls back to an empty Bundle when the fragment was created without arguments, so the
        // providers below read defaults or null instead of failing on a missing Bundle. The game
        // name provider still throws in that case, because it requires a value.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideFiltersConfig(
        streamsListPresenter: StreamsListPresenter,
        videoListPresenter: CategoryVideosContentProvider,
        clipsFeedPresenter: ClipsFeedPresenter,
        args: Bundle
    ): FiltersConfig {
        // Keys are sorted by their natural order, so the tab index computed below is the key's
        // position in that sorted order, not in the order written here. If Videos is requested,
        // the index is wherever Videos falls among the three sorted keys.
        val contentTypeList = mapOf(
            FilterableContentType.Streams to streamsListPresenter,
            FilterableContentType.Videos to videoListPresenter,
            FilterableContentType.Clips to clipsFeedPresenter
        ).toSortedMap()
        // Falls back to streams when the requested type is missing or not offered here
        val contentType = (args.getSerializable("contentType") as? FilterableContentType)
            ?.takeIf { contentTypeList.containsKey(it) }
            ?: FilterableContentType.Streams
        // The second argument is the starting tab index. The type has already been checked against
        // the map, or replaced by Streams, which is always a key, so indexOf never returns -1
        // here. The curated tag, nav tag and tag id each come from the arguments and are null when
        // absent.
        return FiltersConfig(
            contentTypeList,
            contentTypeList.keys.indexOf(contentType),
            TagFilterContext.Category,
            args.getParcelable<CuratedTag>("tagModel"),
            args.getParcelable<NavTag>("parcelableNavTag"),
            args.getString("tagId", null)
        )
    }

    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(args: Bundle): String {
        // Throws IllegalStateException with this message when the arguments carry no "game"
        // string. Every provider that takes the game name, such as the video list tracker, depends
        // on this value.
        return checkNotNull(
            args.getString("game"),
            { "Trying to show a CategoryFragment without an associated game name" }
        )
    }

    @Provides
    fun provideGameModelBase(args: Bundle): GameModelBase? {
        // Null when no selected category was passed in the arguments.
        return args.getParcelable("selectedCategory")
    }

    /**
     * The tracking id of the item that opened this category (a browse shelf's or a list's), which
     * the streams list sends with its taps.
     */
    @Provides
    @Named(IntentExtras.StringTrackingId)
    fun providePreviousTrackingId(args: Bundle): String? = args.getString(IntentExtras.StringTrackingId)

    @Provides
    fun provideVideoPlayArgsBundle(args: Bundle): VideoPlayArgBundle? = args.getParcelable("parcelablevideoPlayArgsBundle")

    @Provides
    fun provideContentTypes(): ArrayList<VideoContentType> {
        // Sets the order of sections in the category's video list; a new list is created for each
        // injection.
        return arrayListOf(
            VideoContentType.COLLECTIONS,
            VideoContentType.PAST_BROADCASTS,
            VideoContentType.PAST_PREMIERES,
            VideoContentType.UPLOADS,
            VideoContentType.HIGHLIGHTS
        )
    }

    @Provides
    fun provideAdapterBinder(
        activity: FragmentActivity,
        contentTypes: ArrayList<VideoContentType>,
        resumeWatchingFetcher: IResumeWatchingFetcher
    ): SectionedVideoListAdapterBinder {
        return SectionedVideoListAdapterBinder.create(activity, contentTypes, resumeWatchingFetcher)
    }

    @Provides
    fun provideVideoListTracker(
        @Named(IntentExtras.VodSectionHeader) header: String,
        @Named(IntentExtras.StringGameName) game: String,
        pageViewTracker: PageViewTracker
    ): VideoListTracker {
        // The two fixed strings are the tracker's first two identifiers for this screen. The
        // section header comes from a named binding supplied outside this module.
        return VideoListTracker(
            "browse_game",
            "browse_videos",
            game,
            header,
            pageViewTracker
        )
    }

    @Provides
    fun provideFragmentDelegate(fragment: CategoryFragment): FragmentDelegate =
        FragmentDelegate(fragment)

    @Provides
    fun providePlayerType(): VideoRequestPlayerType {
        // Clips opened from a category request this game-clips player type, which the clips
        // adapter binder below receives.
        return VideoRequestPlayerType.CLIPS_GAME
    }

    @Provides
    fun provideClipsFeedAdapterBinder(
        activity: FragmentActivity,
        playerType: VideoRequestPlayerType,
        clipAutoPlayPresenterProvider: Provider<ClipAutoPlayPresenter>
    ): ClipsFeedAdapterBinder {
        // Passes the Provider itself, so the binder can create ClipAutoPlayPresenter instances on
        // demand instead of receiving a single one at injection time.
        return ClipsFeedAdapterBinder.create(activity, playerType, clipAutoPlayPresenterProvider)
    }

    @Provides
    fun providePresenterPagerAdapter(
        categoryPageProvider: FilterableContentPageProvider
    ): PresenterPagerAdapter {
        return PresenterPagerAdapter(categoryPageProvider)
    }

    @Provides
    fun provideTwitchMiniControllerPresenter(
        activity: FragmentActivity
    ): Optional<TwitchMiniControllerPresenter> {
        // Yields an empty Optional when the hosting activity does not implement
        // ChromecastMiniControllerProvider; otherwise it yields a presenter created from that
        // activity.
        return (activity as? ChromecastMiniControllerProvider)
            ?.let(TwitchMiniControllerPresenter.Companion::create)
            .toOptional()
    }

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle): Boolean {
        // False when the flag is absent, since getBoolean defaults to false.
        return arguments.getBoolean("fromDeepLink")
    }

    @Provides
    fun provideChannelInfo(): ChannelInfo? {
        // The category screen has no channel, so anything that injects ChannelInfo here receives
        // null.
        return null
    }

    @Provides
    fun provideClipsFeedListTracker(gameClipsFeedListTracker: GameClipsFeedListTracker): ClipsFeedListTracker {
        // Binds the generic clips tracker interface to the game-specific tracker.
        return gameClipsFeedListTracker
    }

    @Provides
    fun provideFilterableHeaderDimenProvider(
        categoryHeaderDimenProvider: CategoryHeaderDimenProvider
    ): FilterableHeaderDimenProvider {
        // Binds the shared header dimension interface to the category's own provider.
        return categoryHeaderDimenProvider
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer(): Boolean {
        return false
    }

    @Provides
    @Named(IntentExtras.StringGameId)
    fun provideGameId(): String? {
        return null
    }

    @Provides
    @Named("itemsPerRequest")
    fun provideItemsPerRequest(): Int {
        // Page size of 5 for every request that injects this named Int.
        return 5
    }

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled(): Boolean {
        return false
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        // Both screen-name bindings resolve to the same "category" value.
        return "category"
    }

    @Provides
    @Named(ModelDependencyNames.ScreenNameForFilterableContent)
    fun provideScreenNameForFilterableContent(): String {
        return "category"
    }

    companion object {

    }
}
