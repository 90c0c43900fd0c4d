/*
 * Turns a profile home API response into sections of a sectioned recycler adapter and relays taps
 * on the resulting items as events. bindContent is the entry point: it clears the previous
 * sections, then calls the shelf binders in a fixed order and passes each one a row index that
 * counts only the shelves actually bound. Each binder builds item view models with fresh
 * impression tracking info and adds them under one of the section keys in the companion object.
 * Items receive profileEventDispatcher, either directly or through a click lambda that pushes to
 * it, and callers observe those taps through eventDispatcher.
 */
package tv.twitch.android.feature.profile.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SectionHeaderStyle
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.Profile
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.VodOrClip
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.profile.ProfileHomeStreamer
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.profile.ProfileHomeResponse
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.NumberFormatUtil

/**
 * activity supplies every string and plural and is the context passed to items, coreDateUtil is
 * handed only to top video items, and the autoplay provider is handed to each hero item.
 */
class ProfileHomeAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterWrapper: TwitchSectionAdapterWrapper,
    private val coreDateUtil: CoreDateUtil,
    private val profileEventDispatcher: EventDispatcher<ProfileHomeEvent>,
    private val streamAutoPlayPresenterProvider: Provider<StreamAutoPlayPresenter>,
) {
    /**
     * Kinds of hero shelf entry. Declaration order is not the priority, which bindHeroShelf sets
     * with its own lists. Each kind maps to response data in createHeroShelfItem and may produce
     * nothing.
     */
    enum class HeroShelfItem {
        Live,
        Trailer,
        RecentBroadcast,
        RecentHighlight,
        HostedChannel,
    }

    /**
     * Tap events pushed to profileEventDispatcher by the items built here and read by subscribers
     * of eventDispatcher. For hero items, adapterPosition is the position the item passes to its
     * click lambda, and trackingInfo is the impression info created when the item was bound.
     */
    sealed class ProfileHomeEvent {
        /**
         * Every VodClicked built in this class sets fromHeroShelf to true, and showAds is false
         * only for the channel trailer.
         */
        data class VodClicked(val vod: VodModel, val transitionView: View, val fromHeroShelf: Boolean, val adapterPosition: Int, val showAds: Boolean, val trackingInfo: ItemImpressionTrackingInfo) : ProfileHomeEvent()
        data class ClipClicked(val clip: ClipModel, val transitionView: View, val adapterPosition: Int, val trackingInfo: ItemImpressionTrackingInfo) : ProfileHomeEvent()
        data class CategoryClicked(val category: GameModel, val adapterPosition: Int, val trackingInfo: ItemImpressionTrackingInfo) : ProfileHomeEvent()
        data class UserClicked(val userModel: UserModel, val isLive: Boolean, val trackingInfo: ItemImpressionTrackingInfo) : ProfileHomeEvent()
        data class StreamClicked(val streamModel: StreamModel, val transitionView: View, val adapterPosition: Int, val trackingInfo: ItemImpressionTrackingInfo) : ProfileHomeEvent()
    }

    /**
     * Obtained once at construction from the same dispatcher that every item receives, so all
     * shelves feed this one stream.
     */
    val eventDispatcher: Flowable<ProfileHomeEvent> = profileEventDispatcher.eventObserver()
    /**
     * Read from the wrapper on every access rather than stored.
     */
    val adapter: TwitchSectionAdapter
        get() = adapterWrapper.adapter

    /**
     * Binds the RecyclerAdapterItems from the backing Api model: [response].
     *
     * Top to bottom we present:
     *  1. Hero Shelf - Up to 3 items, picked in order of priority: Live stream, Trailer, Recent Broadcast,
     *                      Hosted Channel, Recent Highlight (Hosted Channel comes before Recent Broadcast
     *                      when following or subscribed), then further past broadcasts.
     *  2. Top Videos - Clips and VODs.
     *  3. Most recently streamed categories.
     *  4. Other streamers - headed by the team name if the channel is in a team, or
     *                      else by the recommended auto-host channels header.
     */
    fun bindContent(response: ProfileHomeResponse) {
        // clear immediately so we don't retain old content
        adapter.clearAllContentSections()

        // Row index used in impression tracking. It advances only when a shelf is bound, so with
        // no hero content the top video shelf gets row 0 and the categories row 1. Hero items
        // always use row 0 and do not read this value.
        var rowPosition = 0

        if (heroShelfHasContent(response)) {
            bindHeroShelf(response)
            rowPosition++
        }

        // Both the list and its title are required, so a non-empty list without a title skips the
        // shelf and leaves rowPosition unchanged.
        if (response.topVideoShelf?.isNotEmpty() == true && response.topVideoShelfTitle != null) {
            bindTopVideoShelf(response, rowPosition)
            rowPosition++
        }

        if (response.recentlyStreamedCategories.isNotEmpty()) {
            bindCategoryShelf(response, rowPosition)
            rowPosition++
        }

        // This is the last shelf, so rowPosition is not advanced after it.
        if (response.otherStreamersShelf.isNotEmpty()) {
            bindOtherStreamerShelf(response, rowPosition)
        }
    }

    private fun bindHeroShelf(response: ProfileHomeResponse) {
        // Two sections: the first hero item is shown alone in its row,
        // the following ones are shown two per row. At most 3 hero items are added.
        val heroShelfItems = if (response.isFollowing || response.isSubscribed) {
            // Following or subscribed viewers see the hosted channel ahead of the most recent
            // broadcast, and everyone else sees the broadcast first. The lists are mutable because
            // the loop below consumes them from the front.
            mutableListOf(
                HeroShelfItem.Live,
                HeroShelfItem.Trailer,
                HeroShelfItem.HostedChannel,
                HeroShelfItem.RecentBroadcast,
                HeroShelfItem.RecentHighlight
            )
        } else {
            mutableListOf(
                HeroShelfItem.Live,
                HeroShelfItem.Trailer,
                HeroShelfItem.RecentBroadcast,
                HeroShelfItem.HostedChannel,
                HeroShelfItem.RecentHighlight
            )
        }

        // Both hero sections are registered before any item is placed, because the loop below
        // routes items into them by key. The two-item section can stay empty, for example when
        // only one hero item exists.
        adapter.addContentSection(
            sectionKey = HERO_SHELF_1_ITEM_SECTION_KEY,
            headerConfig = HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW),
            spanCountStrategyOverride = SpanCountStrategy.ConstantItemCount(1)
        )

        adapter.addContentSection(
            sectionKey = HERO_SHELF_2_ITEM_SECTION_KEY,
            headerConfig = HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW),
            spanCountStrategyOverride = SpanCountStrategy.ConstantItemCount(2)
        )

        // Working on a copy leaves response.mostRecentBroadcasts intact, which matters because
        // createHeroShelfItem still reads its first entry for RecentBroadcast.
        val profileHomePastBroadcasts = response.mostRecentBroadcasts.toMutableList()
        if (profileHomePastBroadcasts.isNotEmpty()) {
            profileHomePastBroadcasts.removeAt(0) // The first one is used by the RecentBroadcast hero item
        }

        // pos counts the items actually placed and also serves as their itemPosition. emittedItems
        // turns false once the priority list and the spare broadcasts are both used up, which ends
        // the loop before three items if data runs out.
        var pos = 0
        var emittedItems = true
        while (pos < 3 && emittedItems) {
            if (heroShelfItems.isNotEmpty()) {
                val shelfType = heroShelfItems.removeAt(0)
                val singleItem = pos == 0
                // A kind with no data hits continue before pos++, so it uses no slot. Example: not
                // following, no live stream, a trailer, broadcasts [A, B, C], nothing else. Live
                // is skipped, the trailer goes to pos 0, and A goes to pos 1. HostedChannel and
                // RecentHighlight are skipped, then B from the spare list fills pos 2 and the loop
                // stops.
                val heroShelfRecyclerItem = createHeroShelfItem(shelfType, response, pos)
                    ?: continue

                // Only the first placed item goes into the single-item section, whatever its kind.
                if (singleItem) {
                    adapter.addItemToSectionWithKey(HERO_SHELF_1_ITEM_SECTION_KEY, heroShelfRecyclerItem)
                } else {
                    adapter.addItemToSectionWithKey(HERO_SHELF_2_ITEM_SECTION_KEY, heroShelfRecyclerItem)
                }
            } else {
                // Reached only after every hero kind has been tried. Remaining broadcasts fill the
                // last slots, all in the two-item section and labelled as past broadcasts.
                emittedItems = if (profileHomePastBroadcasts.isNotEmpty()) {
                    val model = profileHomePastBroadcasts.removeAt(0)
                    adapter.addItemToSectionWithKey(
                            HERO_SHELF_2_ITEM_SECTION_KEY,
                            createVodHeroRecyclerItem(model, activity.getString(R.string.past_broadcast),
                                    true, pos)
                    )
                    true
                } else {
                    false
                }
            }
            pos++
        }
    }

    private fun bindTopVideoShelf(response: ProfileHomeResponse, rowPosition: Int) {
        // bindContent already checks both values for null before calling. At most the first 3
        // videos are shown, each tracked with its index in the API list and this shelf's row.
        NullableUtils.ifNotNull(
            response.topVideoShelf,
            response.topVideoShelfTitle
        ) { topVideos, title ->
            val carouselPresenterItems = topVideos.take(3).mapIndexed { index, item ->
                createProfileVideoRecyclerItem(
                    apiPosition = index,
                    clip = item,
                    title = title,
                    rowPosition = rowPosition
                )
            }

            // No spanCountStrategyOverride is passed here, unlike the category and streamer
            // shelves.
            adapter.addContentSection(
                sectionKey = VIDEO_SHELF_SECTION_KEY,
                items = carouselPresenterItems,
                headerConfig = HeaderConfig(
                    displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                    headerText = title,
                    headerStyle = SectionHeaderStyle.NEW,
                    contentDescription = "VideoShelf"
                )
            )
        }
    }

    private fun bindCategoryShelf(response: ProfileHomeResponse, rowPosition: Int) {
        // The header names the channel through userDisplayName and is reused as rowName in each
        // category's tracking info.
        val headerTitle = activity.getString(R.string.category_shelf_header, response.userDisplayName)
        // Capped at 6 categories. The index is the item's position in the API list and becomes its
        // itemPosition.
        val categoryPresenterItems = response.recentlyStreamedCategories.take(6).mapIndexed { index, category ->
            createCategoryRecyclerItem(
                apiPosition = index,
                model = category,
                title = headerTitle,
                rowPosition = rowPosition
            )
        }

        adapter.addContentSection(
            sectionKey = CATEGORY_SHELF_SECTION_KEY,
            items = categoryPresenterItems,
            headerConfig = HeaderConfig(
                displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                headerText = headerTitle,
                headerStyle = SectionHeaderStyle.NEW,
                contentDescription = "CategoryShelf"
            ),
            spanCountStrategyOverride = SpanCountStrategy.MaxItemWidth(ResourcesR.dimen.profile_home_category_width)
        )
    }

    private fun bindOtherStreamerShelf(response: ProfileHomeResponse, rowPosition: Int) {
        // A non-null teamName selects the team header; otherwise the recommended channels header
        // with the channel's display name is used.
        val headerText = response.teamName?.let { teamName ->
            activity.getString(R.string.other_team_channels, teamName)
        } ?: activity.getString(R.string.recommended_auto_host_channels_header, response.userDisplayName)

        // Capped at 6 streamers, the same limit as the category shelf.
        val otherStreamersPresenterItems = response.otherStreamersShelf.take(6).mapIndexed { index, item ->
            createOtherStreamerRecyclerItem(
                apiPosition = index,
                streamer = item,
                title = headerText,
                rowPosition = rowPosition
            )
        }

        adapter.addContentSection(
            sectionKey = STREAMER_SHELF_SECTION_KEY,
            items = otherStreamersPresenterItems,
            headerConfig = HeaderConfig(
                displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                headerText = headerText,
                headerStyle = SectionHeaderStyle.NEW,
                contentDescription = "OtherStreamerShelf"
            ),
            spanCountStrategyOverride = SpanCountStrategy.MaxItemWidth(ResourcesR.dimen.profile_streamer_max_width)
        )
    }

    private fun createCategoryRecyclerItem(
        apiPosition: Int,
        model: GameModel,
        title: String,
        rowPosition: Int
    ): RecyclerAdapterItem {
        // gameId is the category id as a string. The item receives the dispatcher directly rather
        // than a click lambda.
        return ProfileHomeCategoryRecyclerItem(
            activity,
            model,
            ItemImpressionTrackingInfo(
                itemTrackingId = UUID.randomUUID().toString(),
                itemPage = "home",
                section = "recent_categories",
                gameId = model.id.toString(),
                itemPosition = apiPosition,
                rowPosition = rowPosition,
                contentType = ContentType.GAME,
                rowName = title,
                navTag = Profile.Home,
                categoryName = model.name,
            ),
            profileEventDispatcher
        )
    }

    private fun createOtherStreamerRecyclerItem(
        apiPosition: Int,
        streamer: ProfileHomeStreamer,
        title: String,
        rowPosition: Int
    ): RecyclerAdapterItem {
        // A streamer with a viewers count is tracked as live and one without as offline. viewers
        // is also passed as streamCcu, so offline entries send a null count.
        val contentType = if (streamer.viewers != null) ContentType.LIVE else ContentType.OFFLINE

        return ProfileHomeStreamerRecyclerItem(
            streamer,
            ItemImpressionTrackingInfo(
                itemTrackingId = UUID.randomUUID().toString(),
                itemPage = "home",
                section = "featured_streamers",
                itemPosition = apiPosition,
                channelId = streamer.user.id,
                rowPosition = rowPosition,
                contentType = contentType,
                rowName = title,
                navTag = Profile.Home,
                streamCcu = streamer.viewers,
            ),
            profileEventDispatcher
        )
    }

    private fun createProfileVideoRecyclerItem(
        apiPosition: Int,
        clip: VodOrClip,
        title: String,
        rowPosition: Int
    ): RecyclerAdapterItem {
        // For a VOD the tracked id is its own id, and for a clip it is the clip's vodId. Any other
        // VodOrClip value gives null, and everything that is not a Vod is tracked as a clip.
        val isVideo = clip is VodOrClip.Vod
        val videoId = (clip as? VodOrClip.Vod)?.vod?.id
            ?: (clip as? VodOrClip.Clip)?.clip?.vodId
        val contentType = if (isVideo) ContentType.VOD else ContentType.CLIP

        return ProfileHomeVideoRecyclerItem(
            context = activity,
            model = clip,
            trackingInfo = ItemImpressionTrackingInfo(
                itemTrackingId = UUID.randomUUID().toString(),
                itemPage = "home",
                section = "top_video_shelf",
                vodId = videoId,
                rowPosition = rowPosition,
                itemPosition = apiPosition,
                contentType = contentType,
                rowName = title,
                navTag = Profile.Home,
            ),
            eventDispatcher = profileEventDispatcher,
            coreDateUtil = coreDateUtil
        )
    }

    /**
     * True when any hero source is present, which guarantees the loop in bindHeroShelf can place
     * an item at pos 0. autohostChannels is not checked here, so a response whose only hero data
     * is an autohost channel shows no hero shelf.
     */
    private fun heroShelfHasContent(response: ProfileHomeResponse): Boolean {
        return response.trailer != null ||
                response.mostRecentBroadcasts.isNotEmpty() ||
                response.recentHighlight != null ||
                response.hostedChannel != null ||
                response.currentLiveStream != null
    }

    /**
     * Returns null when the chosen kind has no data, which makes bindHeroShelf move on to the next
     * kind without using a slot.
     */
    private fun createHeroShelfItem(item: HeroShelfItem, response: ProfileHomeResponse, position: Int): RecyclerAdapterItem? {
        return when (item) {
            HeroShelfItem.Trailer -> {
                response.trailer?.let { trailer ->
                    createVodHeroRecyclerItem(trailer, activity.getString(R.string.channel_trailer), false, position)
                }
            }
            // An explicit hostedChannel wins. Otherwise the first autohost channel is used, and
            // the result is null if that list is null or empty.
            HeroShelfItem.HostedChannel ->
                response.hostedChannel?.let { hostedChannel ->
                    createHostedStreamHeroRecyclerItem(hostedChannel, position)
                } ?: response.autohostChannels?.firstOrNull()?.let { channel ->
                    createHostedStreamHeroRecyclerItem(channel, position)
                }
            // Uses the first broadcast, the same one bindHeroShelf drops from its spare list, so
            // no broadcast appears twice.
            HeroShelfItem.RecentBroadcast -> {
                response.mostRecentBroadcasts.firstOrNull()?.let { model ->
                    createVodHeroRecyclerItem(model, activity.getString(R.string.past_broadcast),
                            true, position)
                }
            }
            // Highlights are labelled and tracked like any other VOD hero item and can show ads.
            HeroShelfItem.RecentHighlight ->
                response.recentHighlight?.let { vod ->
                    createVodHeroRecyclerItem(vod, activity.getString(R.string.recent_highlight), true, position)
                }
            // Live heads both priority lists, so a non-null currentLiveStream always takes pos 0
            // in the single-item section.
            HeroShelfItem.Live ->
                response.currentLiveStream?.let { stream ->
                    createLiveStreamHeroRecyclerItem(stream, position)
                }
        }
    }

    /**
     * Builds a hero item for any VOD: the trailer, the recent broadcast, the recent highlight and
     * spare past broadcasts. Only heroText and showAds vary between these uses.
     */
    private fun createVodHeroRecyclerItem(model: VodModel, heroText: String,
                                          showAds: Boolean, apiPosition: Int): RecyclerAdapterItem {
        // Hero items are always tracked in the carousel section at row 0, with the slot index from
        // bindHeroShelf as itemPosition.
        val impressionTrackingInfo = ItemImpressionTrackingInfo(
            itemTrackingId = UUID.randomUUID().toString(),
            itemPage = "home",
            section = "carousel",
            vodId = model.id,
            itemPosition = apiPosition,
            rowPosition = 0,
            contentType = ContentType.VOD,
            navTag = Profile.Home,
        )

        // model.length is rendered from seconds as hours, minutes and seconds. views picks the
        // plural form through toInt() and is shown abbreviated, followed by a relative date from
        // VodUtils. gameName is filled from model.displayName.
        val displayData = ProfileHomeHeroRecyclerItem.ViewModel(
            durationText = DateUtil.convertSecondsToHMS(model.length),
            isStream = false,
            streamType = null,
            thumbnailUrl = model.thumbnailUrl,
            descriptorText = heroText,
            titleText = model.title,
            metadataText = activity.getString(R.string.views_time_subtitle,
                    activity.resources.getQuantityString(R.plurals.num_views,
                            model.views.toInt(), NumberFormatUtil.api24PlusLocalizedAbbreviation(
                                    model.views)),
                    VodUtils.getRelativeDate(model, activity)),
            gameName = model.displayName,
            streamRecyclerItemViewModel = null
        )

        // isTopElement is true only for the item at pos 0. The click lambda pushes VodClicked with
        // the position the item reports at tap time, not apiPosition.
        return ProfileHomeHeroRecyclerItem(
            activity,
            displayData,
            impressionTrackingInfo,
            isTopElement = apiPosition == 0,
            streamAutoPlayPresenterProvider
        ) { thumbnailView, position ->
            profileEventDispatcher.pushEvent(ProfileHomeEvent.VodClicked(model, thumbnailView, true,
                    position, showAds, impressionTrackingInfo))
        }
    }

    /**
     * Differs from the live hero item only in its HOSTING content type, its fixed HOSTED stream
     * type, its descriptor and its title text.
     */
    private fun createHostedStreamHeroRecyclerItem(model: StreamModel, apiPosition: Int): RecyclerAdapterItem {
        val impressionTrackingInfo = ItemImpressionTrackingInfo(
            itemTrackingId = UUID.randomUUID().toString(),
            itemPage = "home",
            section = "carousel",
            channelId = model.channelId,
            streamCcu = model.viewerCount,
            itemPosition = apiPosition,
            rowPosition = 0,
            contentType = ContentType.HOSTING,
            navTag = Profile.Home,
        )

        // The title wraps the internationalized display name built from channelDisplayName and
        // channelName. The metadata shows the viewer count, with the plural form chosen by
        // viewerCount itself.
        val viewModel = ProfileHomeHeroRecyclerItem.ViewModel(
            durationText = null,
            isStream = true,
            streamType = StreamType.HOSTED,
            thumbnailUrl = model.previewImageURL,
            descriptorText = activity.getString(R.string.while_im_offline),
            titleText = activity.getString(R.string.check_out_streamer, DisplayNameFormatter.internationalizedDisplayName(activity, model.channelDisplayName, model.channelName)),
            metadataText = activity.resources.getQuantityString(R.plurals.number_viewers_cap,
                    model.viewerCount, NumberFormatUtil.api24PlusLocalizedAbbreviation(
                            model.viewerCount.toLong())),
            gameName = model.gameDisplayName,
            streamRecyclerItemViewModel = StreamRecyclerItemViewModel(
                model,
                impressionTrackingInfo,
                apiPosition == 0
            )
        )
        // Taps push StreamClicked, the same event as the live item, so only trackingInfo's
        // contentType distinguishes a hosted tap from a live one.
        return ProfileHomeHeroRecyclerItem(
            activity,
            viewModel,
            impressionTrackingInfo,
            isTopElement = apiPosition == 0,
            streamAutoPlayPresenterProvider
        ) { thumbnailView, position ->
            profileEventDispatcher.pushEvent(ProfileHomeEvent.StreamClicked(model, thumbnailView, position, impressionTrackingInfo))
        }
    }

    /**
     * Builds the hero item for the channel's own live stream, tracked as LIVE with its channel id
     * and viewer count.
     */
    private fun createLiveStreamHeroRecyclerItem(model: StreamModel, apiPosition: Int): RecyclerAdapterItem {
        val impressionTrackingInfo = ItemImpressionTrackingInfo(
            itemTrackingId = UUID.randomUUID().toString(),
            itemPage = "home",
            section = "carousel",
            channelId = model.channelId,
            streamCcu = model.viewerCount,
            itemPosition = apiPosition,
            rowPosition = 0,
            contentType = ContentType.LIVE,
            navTag = Profile.Home,
        )

        // Unlike the hosted item, streamType comes from the model and the title is the broadcast
        // title. The flag given to StreamRecyclerItemViewModel is true only at pos 0.
        val viewModel = ProfileHomeHeroRecyclerItem.ViewModel(
            durationText = null,
            isStream = true,
            streamType = model.streamType,
            thumbnailUrl = model.previewImageURL,
            descriptorText = activity.getString(R.string.live),
            titleText = model.broadcastTitle,
            metadataText = activity.resources.getQuantityString(R.plurals.number_viewers_cap,
                    model.viewerCount, NumberFormatUtil.api24PlusLocalizedAbbreviation(
                            model.viewerCount.toLong())),
            gameName = model.gameDisplayName,
            streamRecyclerItemViewModel = StreamRecyclerItemViewModel(
                model,
                impressionTrackingInfo,
                apiPosition == 0
            )
        )
        // Autoplay for this item uses a presenter from streamAutoPlayPresenterProvider, and taps
        // push StreamClicked.
        return ProfileHomeHeroRecyclerItem(
            activity,
            viewModel,
            impressionTrackingInfo,
            isTopElement = apiPosition == 0,
            streamAutoPlayPresenterProvider
        ) { thumbnailView, position ->
            profileEventDispatcher.pushEvent(ProfileHomeEvent.StreamClicked(model, thumbnailView, position, impressionTrackingInfo))
        }
    }

    /**
     * Keys identifying adapter sections. The two hero keys must differ because bindHeroShelf
     * routes items between those sections by key.
     */
    companion object {
        private const val HERO_SHELF_1_ITEM_SECTION_KEY = "heroShelfSingleItemKey"
        private const val HERO_SHELF_2_ITEM_SECTION_KEY = "heroShelfMultiItemKey"
        private const val VIDEO_SHELF_SECTION_KEY = "videoShelfKey"
        private const val CATEGORY_SHELF_SECTION_KEY = "categoryShelfKey"
        private const val STREAMER_SHELF_SECTION_KEY = "streamerShelfKey"
    }
}
