/*
 * Builds the Discover list's section adapter from dynamic-content sections and turns card taps
 * into DynamicContentAdapterEvents. bindSections destroys earlier featured pagers, clears the
 * adapter, and adds sections in input order, choosing the layout by style. A section whose cards
 * come out empty adds nothing. Card listeners push to a private dispatcher, merged with
 * vertical-selector clicks into adapterEventObserver. Featured pagers are kept so the host's
 * lifecycle calls reach them.
 */
package tv.twitch.android.feature.discovery

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SectionHeaderStyle
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryRecyclerItem
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryViewModel
import tv.twitch.android.feature.discovery.ui.FeaturedStreamsPagerRecyclerItem
import tv.twitch.android.models.DynamicContentItem
import tv.twitch.android.models.DynamicContentSection
import tv.twitch.android.models.DynamicContentSectionStyle
import tv.twitch.android.models.DynamicContentSectionType
import tv.twitch.android.models.DynamicContentTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.VerticalSelectorModel
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProvider
import tv.twitch.android.shared.recommendations.RecommendationInfoFactory
import tv.twitch.android.shared.streams.list.StreamRecyclerItemFactory
import tv.twitch.android.shared.ui.cards.clip.ClipCardClickedListener
import tv.twitch.android.shared.ui.cards.clip.ClipCardRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameClickedListener
import tv.twitch.android.shared.ui.cards.game.LiveGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameViewModel
import tv.twitch.android.shared.ui.cards.live.StreamAndTrackingInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamMoreOptionsClickListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.cards.vod.VodClickedListener
import tv.twitch.android.shared.ui.cards.vod.VodMoreOptionsClickListener
import tv.twitch.android.shared.ui.cards.vod.VodRecyclerItem
import tv.twitch.android.shared.verticals.adapter.VerticalSelectorEvent
import tv.twitch.android.shared.verticals.adapter.VerticalSelectorRecyclerItem

/**
 * Turns the Discover tab's sections into adapter sections, in order: the featured streams pager,
 * horizontal shelves, vertical card lists, the browse-vertical selectors and the clip mix. Every
 * card is wrapped in a DynamicContentRecyclerItem, so impressions and feedback removal find its
 * tracking info; card taps come out of adapterEventObserver.
 */
class DynamicContentAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val playerVisibilityProvider: PlayerVisibilityProvider,
    private val experience: Experience,
    private val streamRecyclerItemFactory: StreamRecyclerItemFactory,
    private val recommendationsHelper: RecommendationsHelper,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val recommendationInfoFactory: RecommendationInfoFactory,
    private val verticalEventDispatcher: EventDispatcher<VerticalSelectorEvent>
) {
    /**
     * Emptied and refilled on every bindSections call; removeItemByIdentifier edits it in place.
     */
    val adapter = TwitchSectionAdapter()

    /**
     * Only this class pushes card events here; readers see them through adapterEventObserver.
     */
    private val eventDispatcher = EventDispatcher<DynamicContentAdapterEvent>()
    /**
     * The pagers of the current bind, kept so onActive, onInactive and onDestroy can be passed on
     * to them.
     */
    private val featuredPagers = mutableListOf<FeaturedStreamsPagerRecyclerItem>()

    /**
     * Built once at construction, so a subscriber keeps getting events across every later bind.
     * Each OnVerticalClicked becomes BrowseVerticalClicked carrying the same model.
     */
    val adapterEventObserver: Flowable<DynamicContentAdapterEvent> = Flowable.merge(
        eventDispatcher.eventObserver(),
        verticalEventDispatcher.eventObserver().map { event ->
            when (event) {
                is VerticalSelectorEvent.OnVerticalClicked ->
                    DynamicContentAdapterEvent.BrowseVerticalClicked(event.verticalSelectorModel)
            }
        }
    )

    /**
     * Replaces everything shown with [sections]; shelf scrolling reports to [impressionTrackerListener].
     */
    fun bindSections(sections: List<DynamicContentSection>, impressionTrackerListener: ImpressionTracker.Listener) {
        // Old pagers get onDestroy before the list forgets them.
        onDestroy()
        featuredPagers.clear()
        // Every bind starts from an empty adapter: binding three sections twice leaves three, not
        // six.
        adapter.removeAllSections()
        sections.forEach { section ->
            when (section.sectionStyle) {
                // Autoplay carousels become one featured pager with no section header.
                DynamicContentSectionStyle.AUTOPLAY_CAROUSEL -> bindFeaturedStreams(section, impressionTrackerListener)
                // Large carousels become one horizontal shelf of carousel cards. Vertical lists
                // put their cards straight into the section.
                DynamicContentSectionStyle.LARGE_CAROUSEL -> addShelf(section, cardsOf(section, true), impressionTrackerListener)
                DynamicContentSectionStyle.VERTICAL_LIST_COMPACT,
                DynamicContentSectionStyle.VERTICAL_LIST_LARGE -> addSection(section, cardsOf(section, false))
                // Only items whose model is a VerticalSelectorModel become selectors; other items
                // are dropped.
                DynamicContentSectionStyle.BROWSE_VERTICALS -> addShelf(section, section.items.mapNotNull { item ->
                    (item.item as? VerticalSelectorModel)?.let {
                        DynamicContentRecyclerItem(item, VerticalSelectorRecyclerItem(activity, it, verticalEventDispatcher, experience))
                    }
                }, impressionTrackerListener)
                // The clip mix shows as one summary card, not one card per clip.
                DynamicContentSectionStyle.CLIPFINITY -> bindClipMix(section)
            }
        }
    }

    fun removeItemByIdentifier(itemIdentifier: String): ItemRemoved = adapter.removeItemByIdentifier(itemIdentifier)

    /**
     * Passed on only to featured pagers; other cards get no lifecycle calls.
     */
    fun onActive() {
        featuredPagers.forEach { it.onActive() }
    }

    fun onInactive() {
        featuredPagers.forEach { it.onInactive() }
    }

    fun onDestroy() {
        featuredPagers.forEach { it.onDestroy() }
    }

    private fun bindFeaturedStreams(section: DynamicContentSection, impressionTrackerListener: ImpressionTracker.Listener) {
        // The filter keeps only items whose model is a StreamModelBase, which makes the unchecked
        // list cast hold.
        @Suppress("UNCHECKED_CAST")
        val streams = section.items.filter { it.item is StreamModelBase } as List<DynamicContentItem<StreamModelBase>>
        // The pager repeats its streams with a modulo, so it needs at least one.
        if (streams.isEmpty()) {
            return
        }
        val pager = FeaturedStreamsPagerRecyclerItem(
            activity,
            playerVisibilityProvider,
            streams,
            eventDispatcher,
            impressionTrackerListener,
            streamRecyclerItemFactory,
            experience
        )
        // Kept for lifecycle calls, then added under a header that never shows.
        featuredPagers.add(pager)
        adapter.addSection(ContentAdapterSection(HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW), listOf(pager)))
    }

    private fun bindClipMix(section: DynamicContentSection) {
        val clips = section.items.mapNotNull { it.item as? ClipModel }
        if (clips.isEmpty()) {
            return
        }
        // One summary card, titled with the clip-mix string, holds every clip of the section.
        val summary = ClipfinitySummaryViewModel(activity.getString(R.string.your_clip_mix), clips)
        // A tap on the summary carries no clip or position, only ClipfinitySummaryClicked.
        val item = ClipfinitySummaryRecyclerItem(summary) {
            eventDispatcher.pushEvent(DynamicContentAdapterEvent.ClipfinitySummaryClicked)
        }
        // first() can't fail here, since a non-empty clip list means the items aren't empty. The
        // wrapper takes the first item even if its model isn't a clip.
        addSection(section, listOf(DynamicContentRecyclerItem(section.items.first(), item)))
    }

    /**
     * One horizontal list holding [cards], with its own impression tracker.
     */
    private fun addShelf(section: DynamicContentSection, cards: List<RecyclerAdapterItem>, impressionTrackerListener: ImpressionTracker.Listener) {
        // An empty shelf adds no section at all.
        if (cards.isEmpty()) {
            return
        }
        val horizontalList = HorizontalListRecyclerItem(false).apply {
            // Each shelf gets its own tracker, and every tracker reports to the one listener
            // passed to bindSections.
            impressionTracker = ImpressionTracker().apply { setListener(impressionTrackerListener) }
            adapter = TwitchAdapter().apply { setAdapterItems(cards) }
        }
        addSection(section, listOf(horizontalList))
    }

    private fun addSection(section: DynamicContentSection, items: List<RecyclerAdapterItem>) {
        if (items.isEmpty()) {
            return
        }
        // Only recommendation sections get a title; any other section type leaves it null.
        val title = (section.sectionType as? DynamicContentSectionType.RecommendationSection)
            ?.let { recommendationsHelper.getSectionTitle(it).toString() }
        // A null or blank title hides the header; any other title uses IF_CONTENT. For example, a
        // recommendation section titled "Top" with two cards takes IF_CONTENT.
        val headerConfig = HeaderConfig(
            if (title.isNullOrBlank()) SectionHeaderDisplayConfig.NEVER_SHOW else SectionHeaderDisplayConfig.IF_CONTENT,
            title,
            headerStyle = SectionHeaderStyle.NEW
        )
        adapter.addSection(ContentAdapterSection(headerConfig, items))
    }

    /**
     * Makes one card per item by model type and drops items of any other type. inCarousel gives
     * stream cards a peek width and tells VOD and clip cards they are in a carousel. Game cards
     * always get true, whatever inCarousel is.
     */
    private fun cardsOf(section: DynamicContentSection, inCarousel: Boolean): List<RecyclerAdapterItem> =
        section.items.mapNotNull { item ->
            val card = when (val model = item.item) {
                is StreamModelBase -> streamRecyclerItemFactory.create(
                    StreamRecyclerItemViewModel(
                        streamModel = model,
                        trackingInfo = item.trackingInfo as? ItemImpressionTrackingInfo,
                        widthPixels = if (inCarousel) ViewUtil.widthForVideoContentWithPeek(experience, activity) else null
                    ),
                    streamClickedListener,
                    streamMoreOptionsClickListener
                )
                is VodModel -> VodRecyclerItem(
                    activity,
                    model,
                    inCarousel,
                    vodClickedListener(item.trackingInfo),
                    resumeWatchingFetcher,
                    vodMoreOptionsClickListener(item.trackingInfo)
                )
                is ClipModel -> ClipCardRecyclerItem(activity, model, clipClickedListener(item.trackingInfo), experience, inCarousel)
                is GameModelBase -> LiveGameRecyclerItem(
                    LiveGameViewModel(model, item.trackingInfo as? ItemImpressionTrackingInfo),
                    gameClickedListener(item.trackingInfo),
                    experience,
                    true
                )
                else -> null
            }
            card?.let { DynamicContentRecyclerItem(item, it) }
        }

    /**
     * Shared by all stream cards. Each callback reads tracking info from the provider and sends
     * nothing when it is null.
     */
    private val streamClickedListener = object : StreamClickedListener {
        override fun onStreamClicked(
            streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider,
            itemPosition: Int,
            sharedElement: View?,
            displayedTags: List<Tag>
        ) {
            streamAndTrackingInfoProvider.trackingInfo?.let {
                eventDispatcher.pushEvent(
                    DynamicContentAdapterEvent.PlayableContentClicked(
                        it,
                        streamAndTrackingInfoProvider.streamModel,
                        sharedElement,
                        itemPosition,
                        displayedTags
                    )
                )
            }
        }

        override fun onTagClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, tag: Tag, itemPosition: Int) {
            streamAndTrackingInfoProvider.trackingInfo?.let {
                eventDispatcher.pushEvent(DynamicContentAdapterEvent.TagClicked(it, FilterableContentType.Streams, tag))
            }
        }

        override fun onChannelAvatarClicked(
            streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider,
            channelModel: ChannelModel?,
            itemPosition: Int
        ) {
            streamAndTrackingInfoProvider.trackingInfo?.let {
                // A stream with no channel name sends an empty string.
                eventDispatcher.pushEvent(
                    DynamicContentAdapterEvent.ChannelAvatarClicked(it, streamAndTrackingInfoProvider.streamModel.channelName.orEmpty())
                )
            }
        }
    }

    private val streamMoreOptionsClickListener = object : StreamMoreOptionsClickListener {
        override fun onMoreOptionsClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, adapterPosition: Int) {
            // The recommendation info is built from the stream, its tracking info and the adapter
            // position.
            streamAndTrackingInfoProvider.trackingInfo?.let {
                eventDispatcher.pushEvent(
                    DynamicContentAdapterEvent.MoreOptionsBottomSheetRequested(
                        recommendationInfoFactory.getRecommendationInfoForStreamModel(
                            streamAndTrackingInfoProvider.streamModel,
                            it,
                            adapterPosition
                        )
                    )
                )
            }
        }
    }

    /**
     * VOD, clip and game listeners are made per card and capture that item's tracking info, so
     * their events can't lack it.
     */
    private fun vodClickedListener(trackingInfo: DynamicContentTrackingInfo) = object : VodClickedListener {
        // Only a VodModel is sent on; any other VodModelBase tap is dropped.
        override fun onVodClicked(vod: VodModelBase, position: Int, v: View?, tags: List<CuratedTag>) {
            (vod as? VodModel)?.let {
                eventDispatcher.pushEvent(DynamicContentAdapterEvent.PlayableContentClicked(trackingInfo, it, v, position, tags))
            }
        }

        override fun onChannelAvatarClicked(channelName: String, channel: ChannelModel?) {
            eventDispatcher.pushEvent(DynamicContentAdapterEvent.ChannelAvatarClicked(trackingInfo, channelName))
        }

        override fun onTagClicked(tag: CuratedTag) {
            eventDispatcher.pushEvent(DynamicContentAdapterEvent.TagClicked(trackingInfo, FilterableContentType.Videos, tag))
        }

        // Subscribe taps on VOD cards send no event.
        override fun onSubscribeButtonClicked(
            vodModel: VodModelBase,
            buttonIsSubscribe: Boolean,
            trackingMetadata: SubscribeButtonTrackingMetadata
        ) = Unit
    }

    private fun vodMoreOptionsClickListener(trackingInfo: DynamicContentTrackingInfo) = object : VodMoreOptionsClickListener {
        // The sheet is requested only when the item's tracking info is an
        // ItemImpressionTrackingInfo; otherwise the tap does nothing.
        override fun onMoreOptionsClicked(vodModel: VodModel, position: Int) {
            (trackingInfo as? ItemImpressionTrackingInfo)?.let {
                eventDispatcher.pushEvent(
                    DynamicContentAdapterEvent.MoreOptionsBottomSheetRequested(
                        recommendationInfoFactory.getRecommmendationInfoForVodModel(vodModel, it, position)
                    )
                )
            }
        }
    }

    private fun clipClickedListener(trackingInfo: DynamicContentTrackingInfo) = object : ClipCardClickedListener {
        override fun onClipClicked(clipModel: ClipModel, position: Int, thumbnailView: View?) {
            // Clip cards pass no tags, so the event gets an empty list.
            eventDispatcher.pushEvent(
                DynamicContentAdapterEvent.PlayableContentClicked(trackingInfo, clipModel, thumbnailView, position, emptyList())
            )
        }

        override fun onChannelAvatarClicked(channelName: String) {
            eventDispatcher.pushEvent(DynamicContentAdapterEvent.ChannelAvatarClicked(trackingInfo, channelName))
        }
    }

    private fun gameClickedListener(trackingInfo: DynamicContentTrackingInfo) = object : LiveGameClickedListener {
        override fun onGameClicked(game: GameModelBase, position: Int) {
            eventDispatcher.pushEvent(DynamicContentAdapterEvent.GameClicked(trackingInfo, game))
        }

        override fun onTagClicked(game: GameModelBase, tag: CuratedTag, position: Int) {
            // Tag taps filter by content type: Categories for games, Streams for streams and
            // Videos for VODs.
            eventDispatcher.pushEvent(DynamicContentAdapterEvent.TagClicked(trackingInfo, FilterableContentType.Categories, tag))
        }
    }
}
