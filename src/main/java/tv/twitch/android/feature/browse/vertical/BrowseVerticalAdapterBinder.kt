/*
 * Turns a vertical directory response into sections of a sectioned recycler adapter, with one
 * horizontally scrolling shelf per Collection shelf. It also turns clicks and impressions on the
 * cards into a single stream of Event values. bindVertical walks every shelf of every group,
 * bindShelf parses the title, createContentShelf maps content nodes to category, live stream or
 * tag cards, and createShelf wraps them in a HorizontalListRecyclerItem and adds a section with an
 * optional "View All" header action. Stream card callbacks push straight to eventDispatcher, while
 * game and tag card events arrive on their own dispatchers and are mapped inside getEventObserver.
 * The impression listener keeps one set of seen tracking ids across all shelves; only bindVertical
 * clears it, so reset leaves it intact.
 */
package tv.twitch.android.feature.browse.vertical

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.adapters.ActionListener
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SectionHeaderStyle
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.api.pub.ContentContext
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.api.pub.VerticalShelf
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.streams.list.StreamRecyclerItemFactory
import tv.twitch.android.shared.tags.TagsPillRecyclerItem
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent
import tv.twitch.android.shared.ui.cards.game.LiveGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameViewModel
import tv.twitch.android.shared.ui.cards.live.StreamAndTrackingInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamMoreOptionsClickListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItem
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.VerticalTextTokenHelper
import tv.twitch.android.shared.verticals.tracker.VerticalTracker
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

/**
 * The adapter is public so the host can attach it to its list. The three dispatchers are shared
 * with the cards built here, which is how card interactions come back into getEventObserver.
 */
class BrowseVerticalAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchSectionAdapter,
    private val streamRecyclerItemFactory: StreamRecyclerItemFactory,
    private val impressionTrackerProvider: Provider<ImpressionTracker>,
    private val eventDispatcher: EventDispatcher<Event>,
    private val gameEventDispatcher: EventDispatcher<GamesListItemEvent>,
    private val experience: Experience,
    private val verticalTextTokenHelper: VerticalTextTokenHelper,
    private val tagsEventDispatcher: EventDispatcher<TagsPillRecyclerItem.Event>,
    @param:Named(BrowseVerticalPresenter.Companion.NamedObjects.NAV_TAG) private val navTag: NavTag
) {

    /**
     * Events emitted to subscribers of getEventObserver. Card interactions carry a
     * VerticalTrackingInfoProvider built from the card's tracking info, so the receiver can report
     * which item and content type was used.
     */
    sealed class Event {

        data class OnStreamTagClicked(
            val tag: Tag,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        data class OnStreamClicked(
            val model: StreamModelBase,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider,
            val displayedTags: List<Tag>
        ) : Event()

        data class OnStreamChannelAvatarClicked(
            val model: StreamModelBase,
            val channelModel: ChannelModel?,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        data class OnStreamMoreOptionsClicked(
            val model: StreamModelBase,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        data class OnCategoryClicked(
            val game: GameModelBase,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        data class OnCategoryTagClicked(
            val tag: CuratedTag,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        data class OnSuggestedTagClicked(
            val gameModel: GameModelBase,
            val tagModel: CuratedTag,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        /**
         * Emitted in place of a click event whenever the clicked card has no tracking info, so the
         * event stream keeps flowing instead of throwing.
         */
        data class UnsupportedErrorEvent(val t: Throwable) : Event() {
            // Lets callers pass only a message, which is wrapped in an IllegalArgumentException.
            constructor(message: String) : this(IllegalArgumentException(message))
        }

        /**
         * Pushed at most once per item tracking id between calls to bindVertical; see
         * impressionListener.
         */
        data class OnItemImpression(val trackingInfoProvider: VerticalTrackingInfoProvider) : Event()

        /**
         * Pushed by the header action that createShelf attaches. navTag comes from injection, and
         * the remaining fields come from the shelf and its category context.
         */
        data class OnViewAllCategoryClicked(
            val gameModel: GameModelBase,
            val navTag: NavTag,
            val trackingId: String,
            val categoryId: String,
            val fallbackLocalizedShelfTitle: String?
        ) : Event()
    }

    /**
     * Plain holder for tracking data. subSection defaults to the card tracking string, and only
     * createTrackingInfoProviderForTag overrides it, with the suggested-tags string.
     */
    class VerticalTrackingInfoProviderDefault(
        override val trackingInfo: ItemImpressionTrackingInfo,
        override val contentType: VerticalTracker.ContentType,
        override val subSection: String = VerticalTracker.SubSection.Card.trackingStr
    ) : VerticalTrackingInfoProvider

    /**
     * Handed to every live stream card. Each callback follows the same rule: with tracking info it
     * builds the matching Event using a Live content type provider, and without it it pushes
     * UnsupportedErrorEvent.
     */
    private val streamClickedListener = object : StreamClickedListener {
        override fun onStreamClicked(
            streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider,
            adapterPosition: Int,
            transitionView: View?,
            displayedTags: List<Tag>
        ) {
            // trackingInfo feeds both the tracking provider and the theatre playable provider, so
            // a null value leaves nothing to build and the elvis branch supplies the error event.
            val event = streamAndTrackingInfoProvider.trackingInfo?.let { trackingInfo ->
                Event.OnStreamClicked(
                    streamAndTrackingInfoProvider.streamModel,
                    adapterPosition,
                    transitionView,
                    trackingInfo.createTrackingInfoProviderForStream(),
                    streamAndTrackingInfoProvider.streamModel.createTheatrePlayableProvider(trackingInfo),
                    displayedTags
                )
            } ?: Event.UnsupportedErrorEvent("Missing tracking info for item on stream clicked: $streamAndTrackingInfoProvider")
            eventDispatcher.pushEvent(event)
        }

        override fun onTagClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, tag: Tag, adapterPosition: Int) {
            val event = streamAndTrackingInfoProvider.trackingInfo?.let { trackingInfo ->
                Event.OnStreamTagClicked(tag, adapterPosition, trackingInfo.createTrackingInfoProviderForStream())
            } ?: Event.UnsupportedErrorEvent("Missing tracking info for item on stream tag clicked: $streamAndTrackingInfoProvider")
            eventDispatcher.pushEvent(event)
        }

        override fun onChannelAvatarClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, channelModel: ChannelModel?, adapterPosition: Int) {
            val event = streamAndTrackingInfoProvider.trackingInfo?.let { trackingInfo ->
                Event.OnStreamChannelAvatarClicked(
                    streamAndTrackingInfoProvider.streamModel,
                    channelModel,
                    adapterPosition,
                    trackingInfo.createTrackingInfoProviderForStream()
                )
            } ?: Event.UnsupportedErrorEvent("Missing tracking info for item on stream channel avatar clicked: $streamAndTrackingInfoProvider")
            eventDispatcher.pushEvent(event)
        }
    }

    /**
     * Same null-tracking rule as streamClickedListener, used for the more-options button on stream
     * cards.
     */
    private val streamMoreOptionsClickedListener = object : StreamMoreOptionsClickListener {
        override fun onMoreOptionsClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, adapterPosition: Int) {
            val event = streamAndTrackingInfoProvider.trackingInfo?.let { trackingInfo ->
                Event.OnStreamMoreOptionsClicked(
                    streamAndTrackingInfoProvider.streamModel,
                    adapterPosition,
                    trackingInfo.createTrackingInfoProviderForStream()
                )
            } ?: Event.UnsupportedErrorEvent("Missing tracking info for item on stream more options clicked: $streamAndTrackingInfoProvider")
            eventDispatcher.pushEvent(event)
        }

    }

    /**
     * Exposes the private listener under its interface type; bindVertical passes this same object
     * to every shelf's tracker.
     */
    val impressionTrackerListener: ImpressionTracker.Listener
        get() = impressionListener

    /**
     * Receives the items each shelf's ImpressionTracker reports as viewed when scrolling stops.
     */
    private val impressionListener = object : ImpressionTracker.Listener {
        // Item tracking ids already reported. The set is shared by all shelves, so an item seen in
        // two shelves with the same id is reported once.
        val alreadyTrackedImpressions = mutableSetOf<String>()
        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {

            // Only stream and game cards produce a tracking provider; tag pills and other items
            // leave trackingInfo null and are skipped.
            for (viewedItem in viewedItems) {
                var trackingInfo: VerticalTrackingInfoProvider? = null

                when (val item = viewedItem.recyclerAdapterItem) {
                    is StreamRecyclerItem -> item.model.trackingInfo?.let { trackingInfo = it.createTrackingInfoProviderForStream() }
                    is LiveGameRecyclerItem -> item.model.trackingInfo?.let { trackingInfo = it.createTrackingInfoProviderForGame() }
                }

                trackingInfo?.let { info ->
                    val itemTrackingId = info.trackingInfo.itemTrackingId
                    // The first sighting pushes an impression and later sightings are ignored;
                    // scrolling a stream out of view and back yields a single OnItemImpression
                    // until the next bindVertical.
                    if (!alreadyTrackedImpressions.contains(itemTrackingId)) {
                        alreadyTrackedImpressions.add(itemTrackingId)
                        eventDispatcher.pushEvent(Event.OnItemImpression(info))
                    }
                }
            }
        }
    }

    /**
     * Computed on every access, so each stream card gets a width worked out from the current
     * experience and activity.
     */
    private val spotlightedStreamWidth
        get() = ViewUtil.widthForVideoContentWithPeek(experience, activity)

    /**
     * Combines the three dispatchers into one Flowable of Event. Stream events pass through
     * unchanged, while game and tag card events are translated here, so every subscriber sees them
     * only in this form.
     */
    fun getEventObserver(): Flowable<Event> {
        return Flowable.merge(
            eventDispatcher.eventObserver(),
            gameEventDispatcher.eventObserver().map { event ->
                return@map when (event) {
                    is GamesListItemEvent.TagClicked ->
                        event.model.trackingInfo?.let {
                            // Tag clicks on a category card get the Game content type; without
                            // tracking info they become UnsupportedErrorEvent.
                            Event.OnCategoryTagClicked(
                                event.tag,
                                event.adapterPosition,
                                it.createTrackingInfoProviderForGame()
                            )
                        } ?: Event.UnsupportedErrorEvent("Missing tracking info for item on game tag clicked: ${event.model}")

                    is GamesListItemEvent.GameClicked ->
                        event.model.trackingInfo?.let {
                            // Clicking the category card itself reports its gameModel with a Game
                            // content type provider.
                            Event.OnCategoryClicked(
                                event.model.gameModel,
                                event.adapterPosition,
                                it.createTrackingInfoProviderForGame()
                            )
                        } ?: Event.UnsupportedErrorEvent("Missing tracking info for item on game clicked: ${event.model}")
                }
            },
            tagsEventDispatcher.eventObserver().map { event ->
                return@map when (event) {
                    is TagsPillRecyclerItem.Event.OnTagClicked -> Event.OnSuggestedTagClicked(
                        event.gameModel,
                        event.tagModel,
                        event.categoryTrackingInfo.createTrackingInfoProviderForTag()
                    )
                }
            }
        )
    }


    /**
     * Clears the impression set first so items are reported again after a reload. Sections are
     * only added here; reset is the only method in this class that clears them, so binding twice
     * without it adds a second set of shelves.
     */
    fun bindVertical(response: VerticalDirectoryResponseModel) {
        impressionListener.alreadyTrackedImpressions.clear()
        // Shelves are bound in group order and then in shelf order, so sections appear in the
        // adapter in the same order as the response.
        response.shelfGroups.forEach { group -> group.shelves.forEach { shelf -> bindShelf(shelf, impressionTrackerListener) } }
    }

    /**
     * The impressionListener parameter shadows the private property of the same name; bindVertical
     * passes the same object.
     */
    private fun bindShelf(shelf: VerticalShelf, impressionListener: ImpressionTracker.Listener) {
        val content = shelf.content
        val contentContext = shelf.contentContextList
        // A null title stays null, which later makes createShelf hide the header.
        val parsedTitle = shelf.title?.let { title -> verticalTextTokenHelper.parseTextTokens(title) }
        // Only Collection shelves produce a section; every other shelf type is skipped without any
        // event.
        when (shelf.shelfType) {
            ShelfType.Collection -> createContentShelf(parsedTitle, content, contentContext, shelf.trackingId, shelf.unlocalizedShelfTitle, impressionListener)
            else -> Unit /* Do nothing */
        }
    }

    /**
     * Removes every section from the adapter but leaves alreadyTrackedImpressions as it is.
     */
    fun reset() {
        adapter.clearSections()
    }

    /**
     * Gives the card gameEventDispatcher, so its clicks reach the GamesListItemEvent mapping in
     * getEventObserver.
     */
    private fun createCategoryCard(category: VerticalShelfContentNode.Category): RecyclerAdapterItem {
        return LiveGameRecyclerItem(
            LiveGameViewModel(
                category.gameModel,
                category.trackingInfo
            ),
            null,
            experience,
            true,
            gameEventDispatcher
        )
    }

    private fun createContentShelf(
        title: CharSequence?,
        content: VerticalShelfContent,
        contentContext: List<ContentContext>,
        trackingId: String,
        fallbacklocalizedShelfTitle: String?,
        impressionListener: ImpressionTracker.Listener
    ) {

        // Only the first category context is used, and only for the "View All" action; shelves
        // without one get no header action.
        val categoryContextItem = contentContext.filterIsInstance<ContentContext.CategoryContext>().firstOrNull()
        // "View All" is only offered for shelves without tag pills
        val createHorizontalAdapter = content.contentList.none { it is VerticalShelfContentNode.Tag }

        // mapNotNull drops node types not listed here, as well as tag nodes that have no game
        // model, because createTagCard returns null for those.
        val cards = content.contentList.mapNotNull {
            when (it) {
                is VerticalShelfContentNode.Category -> createCategoryCard(it)
                is VerticalShelfContentNode.LiveStream -> createLiveStreamCard(it)
                is VerticalShelfContentNode.Tag -> createTagCard(it)
                else -> null
            }
        }

        // Node order in contentList is kept as the card order in the shelf.
        createShelf(title, cards, categoryContextItem, trackingId, fallbacklocalizedShelfTitle, createHorizontalAdapter, impressionListener)
    }

    private fun createShelf(
        title: CharSequence?,
        items: List<RecyclerAdapterItem>,
        category: ContentContext.CategoryContext?,
        trackingId: String,
        fallbackLocalizedShelfTitle: String?,
        createHorizontalAdapter: Boolean,
        impressionListener: ImpressionTracker.Listener
    ) {
        // Each shelf gets a fresh tracker from the provider, but all trackers report to the one
        // listener, which is why deduplication works across shelves.
        val impressionTracker = impressionTrackerProvider.get().apply {
            setListener(impressionListener)
        }

        // The cards go into their own TwitchAdapter, and that horizontal list becomes the single
        // item of the section.
        val horizontalList = HorizontalListRecyclerItem(false).apply {
            this.impressionTracker = impressionTracker
            adapter = TwitchAdapter().apply { setAdapterItems(items) }
        }

        // isNullOrBlank treats null, empty or whitespace-only titles alike, so a title of "  "
        // also hides the header.
        val sectionHeaderDisplay = if (title.isNullOrBlank()) {
            SectionHeaderDisplayConfig.NEVER_SHOW
        } else {
            SectionHeaderDisplayConfig.IF_CONTENT
        }

        // Show "View All" on categories
        val dynamicLocalizedString = category?.takeIf { createHorizontalAdapter }?.let { activity.getString(R.string.view_all_header) }
        // HeaderConfig receives a non-null String; shelves without a "View All" action get no
        // action text.
        val localizedString = dynamicLocalizedString.orEmpty()
        // Built only when both a category context exists and the shelf has no tag nodes, matching
        // the label above. The lambda captures trackingId and the fallback title of this
        // particular shelf.
        val viewAllCallback = category?.takeIf { createHorizontalAdapter }?.let {
            ActionListener {
                eventDispatcher.pushEvent(
                    Event.OnViewAllCategoryClicked(
                        gameModel = category.gameModel,
                        navTag = navTag,
                        trackingId = trackingId,
                        categoryId = category.id,
                        fallbackLocalizedShelfTitle = fallbackLocalizedShelfTitle
                    )
                )
            }
        }
        // One section per shelf, holding just the horizontal list; useActionIcon is turned off for
        // the header action.
        val section = ContentAdapterSection(
            headerConfig = HeaderConfig(
                sectionHeaderDisplay,
                title?.toString(),
                localizedString,
                SectionHeaderStyle.NEW
            ).apply { actionListener = viewAllCallback; useActionIcon = false },
            items = mutableListOf<RecyclerAdapterItem>(horizontalList),
            spanCountStrategy = SpanCountStrategy.default
        )
        adapter.addSection(section)
    }

    /**
     * Stream cards never autoplay, and both stream listeners are wired in, so clicks and
     * more-options taps come back as Event values.
     */
    private fun createLiveStreamCard(stream: VerticalShelfContentNode.LiveStream): RecyclerAdapterItem {
        return streamRecyclerItemFactory.create(
            StreamRecyclerItemViewModel(
                streamModel = stream.streamModelBase,
                trackingInfo = stream.trackingInfo,
                autoplay = false,
                widthPixels = spotlightedStreamWidth
            ),
            streamClickedListener,
            streamMoreOptionsClickedListener
        )
    }

    /**
     * The elvis return exits before the pill is built when the node has no game model, so such
     * tags never appear in the shelf.
     */
    private fun createTagCard(tag: VerticalShelfContentNode.Tag): RecyclerAdapterItem? {
        return TagsPillRecyclerItem(
            context = activity,
            tagModel = tag.tagModel,
            gameModel = tag.gameModel ?: return null,
            categoryTrackingInfo = tag.trackingInfo,
            isBigTag = true,
            eventDispatcher = tagsEventDispatcher
        )
    }

    /**
     * Delegates straight to the section adapter and returns its result.
     */
    fun removeItemByIdentifier(itemIdentifier: String): ItemRemoved {
        return adapter.removeItemByIdentifier(itemIdentifier)
    }

    /**
     * Pairs a stream with the tracking info of its card so OnStreamClicked can carry a playable
     * provider.
     */
    private fun StreamModelBase.createTheatrePlayableProvider(trackingInfo: ItemImpressionTrackingInfo): TheatrePlayableProvider {
        return TheatrePlayableProviderForStream(this, trackingInfo)
    }

    /**
     * Live content type with the default card sub-section; used for every stream click, avatar,
     * tag, options and impression event.
     */
    private fun ItemImpressionTrackingInfo.createTrackingInfoProviderForStream(): VerticalTrackingInfoProvider {
        return VerticalTrackingInfoProviderDefault(this, VerticalTracker.ContentType.Live)
    }

    /**
     * Game content type with the default card sub-section, used for category cards and their tag
     * clicks.
     */
    private fun ItemImpressionTrackingInfo.createTrackingInfoProviderForGame(): VerticalTrackingInfoProvider {
        return VerticalTrackingInfoProviderDefault(this, VerticalTracker.ContentType.Game)
    }

    /**
     * Still reported as the Game content type, but under the suggested-tags sub-section so tag
     * pill clicks can be told apart from category card clicks.
     */
    private fun ItemImpressionTrackingInfo.createTrackingInfoProviderForTag(): VerticalTrackingInfoProvider {
        return VerticalTrackingInfoProviderDefault(this, VerticalTracker.ContentType.Game, VerticalTracker.SubSection.SuggestedTags.trackingStr)
    }
}
