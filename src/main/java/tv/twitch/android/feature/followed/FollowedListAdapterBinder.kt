/*
 * Builds and fills the sectioned list of the following screen: a horizontal row of followed games,
 * plus content sections for a clip mix, live channels, recommended channels, resume-watching
 * videos and offline channels. The constructor registers the sections in display order and creates
 * the card listeners. bindCollections then sends each incoming collection to a bind method, which
 * turns models into recycler items and appends them to the matching section, skipping games and
 * channels already shown. Card clicks go to a private event dispatcher, and observeAdapterEvents
 * merges it with the games row's own dispatcher, so callers subscribe to a single Event stream.
 * showingTabletUI is refreshed whenever streams or resume-watching videos are bound, and it
 * decides which positions span the full width in isHeaderAtIndex.
 */
package tv.twitch.android.feature.followed

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.ChannelIdProvider
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.HorizontalListRecyclerView
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SectionHeaderStyle
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.adapters.R as AdaptersR
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryRecyclerItem
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryViewModel
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.CategoryClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.CategoryTagClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.ClipfinitySummaryClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.OfflineChannelClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.StreamChannelAvatarClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.StreamClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.StreamTagClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.VodChannelAvatarClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.VodClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.VodSubscribeButtonClicked
import tv.twitch.android.feature.followed.FollowedListAdapterBinder.Event.VodTagClicked
import tv.twitch.android.feature.followed.model.FollowingContentItemCollection
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.base.OfflineChannelModelBase
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.streams.StreamModelContainer
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile
import tv.twitch.android.shared.recommendations.RecommendationInfoFactory
import tv.twitch.android.shared.streams.list.StreamRecyclerItemFactory
import tv.twitch.android.shared.ui.cards.channel.CompactChannelRecyclerItem
import tv.twitch.android.shared.ui.cards.channel.OfflineChannelClickedListener
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent
import tv.twitch.android.shared.ui.cards.game.LiveGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameViewModel
import tv.twitch.android.shared.ui.cards.live.CompactLiveStreamRecyclerItem
import tv.twitch.android.shared.ui.cards.live.CompactStreamMoreOptionsClickListener
import tv.twitch.android.shared.ui.cards.live.StreamAndTrackingInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamMoreOptionsClickListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.cards.vod.CompactVodRecyclerItem
import tv.twitch.android.shared.ui.cards.vod.VodClickedListener
import tv.twitch.android.shared.ui.cards.vod.VodRecyclerItem
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate

/**
 * Implements IsHeaderDelegate so the list layout can ask which positions take a whole row.
 * gamesAdapter backs the horizontal games row, and adapterWrapper supplies the sectioned adapter
 * that holds every other section.
 */
class FollowedListAdapterBinder @Inject constructor(private val activity: FragmentActivity, private val gamesAdapter: TwitchAdapter, private val adapterWrapper: TwitchSectionAdapterWrapper, private val recentlyWatchedPreferenceFile: RecentlyWatchedPreferencesFile, private val experience: Experience, private val streamRecyclerItemFactory: StreamRecyclerItemFactory, private val resumeWatchingFetcher: IResumeWatchingFetcher, internal val recommendationInfoFactory: RecommendationInfoFactory, private val clipfinityExperiment: ClipfinityExperiment, private val gameEventDispatcher: EventDispatcher<GamesListItemEvent>) : IsHeaderDelegate {

    /**
     * Set from the tablet check on each bindStreams call and for each resume-watching video bound.
     * It stays false until one of these runs, so before then isItemAtPositionFullWidth treats
     * every position as full width.
     */
    var showingTabletUI : Boolean = false
        private set
    /**
     * Receives every card event except game taps, which arrive on gameEventDispatcher;
     * observeAdapterEvents merges the two.
     */
    private val eventDispatcher: EventDispatcher<FollowedListAdapterBinder.Event>
    private val horizontalListRecyclerItem : HorizontalListRecyclerItem
    /**
     * Written only by setImpressionTrackerListener, and null until that method is called.
     */
    private var impressionTrackerListener : ImpressionTracker.Listener? = null
    /**
     * These three listeners are created once in init and shared by every card of their kind, so
     * all such cards push into the same dispatcher.
     */
    private val streamClickedListener : StreamClickedListener
    private val vodClickedListener : VodClickedListener
    private val offlineChannelClickedListener : OfflineChannelClickedListener

    /**
     * The names of these constants are the keys of the content sections. hasContent checks all
     * five keys, including Clipfinity even when that section was never added.
     */
    enum class Section {
        Clipfinity,
        LiveChannels,
        RecommendedLiveChannels,
        ResumeWatching,
        OfflineChannels
    }

    /**
     * Order matters here: the adapter must hold its sections before any bind call, and sections
     * appear in the order they are added. That order is Clipfinity first at position 0 when the
     * experiment is on, then the games row, then the four content sections.
     */
    init {
        this.eventDispatcher = EventDispatcher()
        // The row receives the negation of the tablet check, which is read only once, at
        // construction.
        this.horizontalListRecyclerItem = HorizontalListRecyclerItem(!experience.shouldShowTabletUI(activity))

        horizontalListRecyclerItem.adapter = gamesAdapter

        val adapter = getAdapter()
        // With the experiment off no Clipfinity section is registered, so the Clipfinity key is
        // absent from the adapter.
        if (clipfinityExperiment.isFollowingEntryPointEnabled()) {
            adapter.addContentSection(Section.Clipfinity.name, null, HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW), null, 0)
        }

        adapter.addHorizontalSection(activity.getString(R.string.followed_games), horizontalListRecyclerItem, sectionHeaderStyle = SectionHeaderStyle.NEW)
        // mapOf keeps insertion order, so the sections appear as live, recommended, resume
        // watching and offline, each under the header string paired with it.
        adapter.addContentSections(mapOf(Section.LiveChannels.name to activity.getString(R.string.following_live_channels),
                Section.RecommendedLiveChannels.name to activity.getString(R.string.following_recommended_channels),
                Section.ResumeWatching.name to activity.getString(R.string.continue_watching),
                Section.OfflineChannels.name to activity.getString(R.string.following_offline_channels)), sectionHeaderStyle = SectionHeaderStyle.NEW)

        // Each callback takes the stream model out of the provider and forwards it with the
        // position and any view or tag, turning a card callback into an Event.
        streamClickedListener = object : StreamClickedListener {
            override fun onStreamClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, adapterPosition: Int, transitionView: View?, displayedTags: List<Tag>) {
                eventDispatcher.pushEvent(StreamClicked(streamAndTrackingInfoProvider.streamModel, adapterPosition, transitionView, displayedTags))
            }

            override fun onTagClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, tag: Tag, adapterPosition: Int) {
                eventDispatcher.pushEvent(StreamTagClicked(streamAndTrackingInfoProvider.streamModel, tag, adapterPosition))
            }

            override fun onChannelAvatarClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, channelModel: ChannelModel?, adapterPosition: Int) {
                eventDispatcher.pushEvent(StreamChannelAvatarClicked(streamAndTrackingInfoProvider.streamModel, channelModel, adapterPosition))
            }

        }

        vodClickedListener = object : VodClickedListener {
            override fun onTagClicked(tagModel: CuratedTag) {
                eventDispatcher.pushEvent(VodTagClicked(tagModel))
            }

            // Only the video model is forwarded; isSubbed and the tracking metadata are dropped.
            override fun onSubscribeButtonClicked(vodModel: VodModelBase, isSubbed: Boolean, trackingMetadata: SubscribeButtonTrackingMetadata) {
                eventDispatcher.pushEvent(VodSubscribeButtonClicked(vodModel))
            }

            override fun onChannelAvatarClicked(channelName: String, channelModel: ChannelModel?) {
                eventDispatcher.pushEvent(VodChannelAvatarClicked(channelName, channelModel))
            }

            override fun onVodClicked(vodModel: VodModelBase, adapterPosition: Int, transitionView: View?, displayedTags: List<CuratedTag>) {
                eventDispatcher.pushEvent(VodClicked(vodModel, adapterPosition, transitionView, displayedTags))
            }
        }

        // The third callback argument is ignored, so the event carries only the channel and its
        // adapter position.
        offlineChannelClickedListener = OfflineChannelClickedListener { channelModel, adapterPosition, _ -> eventDispatcher.pushEvent(OfflineChannelClicked(channelModel, adapterPosition)) }
    }

    /**
     * Every section except the games row lives in this adapter, and each call reads it from the
     * wrapper again.
     */
    fun getAdapter() : TwitchSectionAdapter = adapterWrapper.adapter

    /**
     * Builds a fresh tracker on each call and attaches it to the games row only, replacing any
     * earlier tracker. Passing null leaves the row with a tracker that has no listener.
     */
    fun setImpressionTrackerListener(impressionTrackerListener: ImpressionTracker.Listener?) {
        val impressionTracker = ImpressionTracker()
        impressionTracker.setListener(impressionTrackerListener)
        horizontalListRecyclerItem.impressionTracker = impressionTracker

        this.impressionTrackerListener = impressionTrackerListener
    }


    /**
     * The flag lives in this listener instance, so the callback fires only on the first scroll to
     * the end. Calling this method again installs a new listener with a cleared flag, which lets
     * the callback fire once more.
     */
    fun setScrollGamesToEndOneTimeListener(callback: () -> Unit) {
        horizontalListRecyclerItem.setScrollListener(object : HorizontalListRecyclerView.HorizontalListScrollListener {
            private var hasScrolledToEnd: Boolean = false

            override fun onScrolledToEnd() {
                if (hasScrolledToEnd) {
                    return
                }

                hasScrolledToEnd = true
                callback.invoke()
            }
        })
    }

    /**
     * Collections are handled in list order, and each one appends to its own section. Only games
     * and streams are checked against items already shown; resume-watching videos and offline
     * channels are appended as given. The feedback callback reaches only recommended stream cards.
     */
    fun bindCollections(itemCollections: List<FollowingContentItemCollection>, recommendationFeedbackListener : (recommendationInfo : RecommendationInfo) -> Unit) {
        itemCollections.forEach { collection ->
            when (collection) {
                is FollowingContentItemCollection.ClipMix -> bindClipfinitySummary(collection.clips)
                is FollowingContentItemCollection.Categories -> bindFollowedGames(collection.categories)
                is FollowingContentItemCollection.LiveChannels -> bindStreams(collection.streams, recommendationFeedbackListener)
                is FollowingContentItemCollection.RecommendedLiveChannels -> bindStreams(collection.recs, recommendationFeedbackListener)
                is FollowingContentItemCollection.ResumeWatching -> {
                    bindResumeWatching(collection.vods, vodClickedListener)
                }
                is FollowingContentItemCollection.OfflineChannels -> bindOfflineChannels(collection.channels, offlineChannelClickedListener)
            }
        }
    }

    /**
     * Empties the games row and asks the adapter to clear its content sections. After that,
     * bindFollowedGames and bindStreams find no existing ids to skip.
     */
    fun clear() {
        gamesAdapter.clear()
        getAdapter().clearAllContentSections()
    }

    /**
     * Merges both dispatchers into one stream. Game taps become CategoryClicked or
     * CategoryTagClicked, carrying the game model from the card's view model and its adapter
     * position.
     */
    fun observeAdapterEvents(): Flowable<FollowedListAdapterBinder.Event> =
        Flowable.merge(eventDispatcher.eventObserver(),
                gameEventDispatcher.eventObserver().map {
                    when (it) {
                        is GamesListItemEvent.GameClicked -> CategoryClicked(it.model.gameModel, it.adapterPosition)
                        is GamesListItemEvent.TagClicked -> CategoryTagClicked(it.model.gameModel, it.tag, it.adapterPosition)
                    }
                })

    /**
     * An empty clip list leaves any earlier summary in place. Otherwise the section is emptied
     * first, so it holds exactly one summary card, and tapping that card pushes the single
     * ClipfinitySummaryClicked event.
     */
    private fun bindClipfinitySummary(list: List<ClipModel>) {
        if(list.isEmpty()) return
        val summaryViewModel = ClipfinitySummaryViewModel(title = activity.getString(R.string.your_clip_mix), clips = list)
        getAdapter().clearSection(Section.Clipfinity.name)

        getAdapter().addItemToSectionWithKey(Section.Clipfinity.name,
                ClipfinitySummaryRecyclerItem(summaryViewModel) { eventDispatcher.pushEvent(ClipfinitySummaryClicked) })
    }

    /**
     * New games are appended after those already in the row, so the sort applies only within this
     * batch.
     */
    private fun bindFollowedGames(list: List<GameModel>) {
        if (list.isEmpty()) {
            return
        }

        val recentlyWatchedGames = recentlyWatchedPreferenceFile.recentlyWatchedGames
        // Every item in gamesAdapter must be a LiveGameRecyclerItem, or this cast throws.
        val existingGameIds = gamesAdapter.getItemsCopy()
                .map { (it as LiveGameRecyclerItem).model.gameModel.id }
                .toMutableSet()
        // deDuplicate adds to existingGameIds as it goes, so a game id already in the row, or
        // repeated in the list, is kept only the first time. For example, row ids {1, 2} and
        // sorted ids [2, 3, 3] yield [3].
        val sortedFollowedGames = deDuplicate(existingGameIds, getSortedFollowedGames(list, recentlyWatchedGames)) { it.id }

        gamesAdapter.addItems(sortedFollowedGames
                .map { LiveGameRecyclerItem(LiveGameViewModel(it), null, experience, true, gameEventDispatcher)})
    }

    /**
     * Videos are appended with no check against ones already in the section.
     */
    private fun bindResumeWatching(vodList: List<VodModel>, vodClickedListener: VodClickedListener) {
        val adapter = getAdapter()
        adapter.addItemsToSectionWithKey(Section.ResumeWatching.name, vodList.map {
            // Recomputed for each video, so an empty list leaves showingTabletUI unchanged. The
            // tablet layout gets full VodRecyclerItem cards; otherwise compact cards are used.
            showingTabletUI = experience.shouldShowTabletUI(activity)
            if (showingTabletUI) {
                VodRecyclerItem(activity, it, false, vodClickedListener, resumeWatchingFetcher)
            } else {
                CompactVodRecyclerItem(activity, it, vodClickedListener, true, resumeWatchingFetcher)
            }
        })
    }

    /**
     * Each container goes to the live section if it is a LiveStreamModel, and to the recommended
     * section otherwise. moreOptionsBottomSheetRequested is the feedback callback passed into
     * bindCollections.
     */
    private fun bindStreams(streams: List<StreamModelContainer>, moreOptionsBottomSheetRequested: (RecommendationInfo) -> Unit) {
        showingTabletUI = experience.shouldShowTabletUI(activity)
        // Collects the channel ids already shown in either stream section, so a channel already in
        // one section is not added to the other. Items that are not a ChannelIdProvider add no id.
        // The set is built once before the loop, so two streams with the same channel id in one
        // call are both added.
        val existingStreams = (getAdapter().getSectionWithKey(Section.LiveChannels.name)?.getItemsCopy() ?: listOf()) +
                (getAdapter().getSectionWithKey(Section.RecommendedLiveChannels.name)?.getItemsCopy() ?: listOf())
        val existingChannelIds = existingStreams.mapNotNull { (it as? ChannelIdProvider)?.channelId }.toSet()
        streams.filter { !existingChannelIds.contains(it.streamModel.channelId) }
                .forEach { streamModel ->
                    if (!existingChannelIds.contains(streamModel.streamModel.channelId)) {
                        val isLiveSection = streamModel is StreamModelContainer.LiveStreamModel
                        val sectionKey : String = (if (isLiveSection) {
                            Section.LiveChannels
                        } else {
                            Section.RecommendedLiveChannels
                        }).name
                        val recyclerItem : RecyclerAdapterItem
                        // Only recommendation streams get a more-options listener; live streams
                        // pass null. On a tablet the item is built through the factory, and
                        // otherwise a compact card is built directly.
                        if (showingTabletUI) {
                            val moreOptionsListener: StreamMoreOptionsClickListener? = when (streamModel) {
                                is StreamModelContainer.RecommendationStreamModel -> {
                                    getMoreOptionsClickListener(streamModel.trackingInfo, moreOptionsBottomSheetRequested)
                                }
                                is StreamModelContainer.LiveStreamModel -> null
                            }

                            val recyclerItemViewModel = StreamRecyclerItemViewModel(streamModel.streamModel, null, true)
                            recyclerItem = streamRecyclerItemFactory.create(recyclerItemViewModel, streamClickedListener, moreOptionsListener)
                        } else {
                            val compactMoreOptionsClickListener: CompactStreamMoreOptionsClickListener? = when (streamModel) {
                                is StreamModelContainer.RecommendationStreamModel -> {
                                    getCompactMoreOptionsClickListener(streamModel.trackingInfo, moreOptionsBottomSheetRequested)
                                }
                                is StreamModelContainer.LiveStreamModel -> null
                            }

                            recyclerItem = CompactLiveStreamRecyclerItem(activity, streamModel.streamModel, streamClickedListener, compactMoreOptionsClickListener)
                        }
                        getAdapter().addItemToSectionWithKey(sectionKey, recyclerItem)
                    }
                }
    }

    /**
     * The tracking info is captured from the container at bind time, while the stream model and
     * position come from the click. Together they build the RecommendationInfo handed to the
     * feedback callback.
     */
    private fun getMoreOptionsClickListener(trackingInfo: ItemImpressionTrackingInfo, moreOptionsBottomSheetRequested: (RecommendationInfo) -> Unit): StreamMoreOptionsClickListener {
        return object : StreamMoreOptionsClickListener {
            override fun onMoreOptionsClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, adapterPosition: Int) {
                moreOptionsBottomSheetRequested(recommendationInfoFactory.getRecommendationInfoForStreamModel(streamAndTrackingInfoProvider.streamModel, trackingInfo, adapterPosition))
            }
        }
    }

    /**
     * Works like getMoreOptionsClickListener, but for the compact card callback, which passes the
     * stream model directly instead of a provider.
     */
    private fun getCompactMoreOptionsClickListener(trackingInfo: ItemImpressionTrackingInfo, moreOptionsBottomSheetRequested: (RecommendationInfo) -> Unit): CompactStreamMoreOptionsClickListener {
        return object : CompactStreamMoreOptionsClickListener {
            override fun onMoreOptionsClicked(streamModel: StreamModelBase, adapterPosition: Int) {
                moreOptionsBottomSheetRequested(recommendationInfoFactory.getRecommendationInfoForStreamModel(streamModel, trackingInfo, adapterPosition))
            }
        }
    }

    private fun bindOfflineChannels(channelList: List<FollowedUserModel>, offlineChannelClickedListener: OfflineChannelClickedListener) {
        getAdapter().addItemsToSectionWithKey(Section.OfflineChannels.name, channelList
                .map { channelModel -> CompactChannelRecyclerItem(activity, channelModel, offlineChannelClickedListener) })
    }

    /**
     * Keeps each item whose id is not yet in idSet and adds that id to the set, so the caller's
     * set is changed; the order of kept items is preserved. MutableSet.add returns false for an id
     * already present, which is what drops duplicates.
     */
    private fun <T, M> deDuplicate(idSet: MutableSet<T>, items: List<M>, idExtractor: (M) -> T): List<M> {
        val deDuplicatedList = mutableListOf<M>()
        items.forEach { item ->
            if (idSet.add(idExtractor(item))) {
                deDuplicatedList.add(item)
            }
        }
        return deDuplicatedList
    }

    /**
     * Maps an absolute adapter position to its index inside its own section, as the section
     * adapter computes it.
     */
    fun getNormalizedPosition(position: Int): Int {
        return getAdapter().getPositionWithinSection(position)
    }

    /**
     * A non-empty games row counts as content on its own; otherwise the list has content if any of
     * the five section keys has items.
     */
    fun hasContent(): Boolean {
        if (gamesAdapter.isEmpty()) {
            val sectionKeys = Section.values().map { it.name }
            return getAdapter().doAnySectionsHaveContent(sectionKeys)
        }

        return true
    }

    /**
     * On the phone layout every position spans the full row; on a tablet only the games row and
     * the section headers do.
     */
    override fun isHeaderAtIndex(position: Int): Boolean {
        return isItemAtPositionFullWidth(position)
    }

    private fun isItemAtPositionFullWidth(position: Int): Boolean {
        return !showingTabletUI
                || getAdapter().getItemViewType(position) == AdaptersR.layout.horizontal_list_recycler_item
                || getAdapter().isHeaderPosition(position)
    }

    /**
     * Ordering: games with viewers come before games without. Next, games with a recently watched
     * time come before those without, with the smaller time first when both have one. Ties fall
     * back to the lowercased name. Example: A (0 viewers), B (5 viewers, time 200) and C (3
     * viewers, time 100) sort as C, B, A. A game with a null name compares equal to every other
     * game.
     */
    private fun getSortedFollowedGames(game: List<GameModel>, recentlyWatchedGames: Map<String, Long?>): List<GameModel> {
        return game.sortedWith(
                Comparator { o1, o2 ->
                    val name1 = o1.name?.toLowerCase(Locale.ROOT)
                    // Lowercasing with Locale.ROOT keeps the name comparison independent of the
                    // device language.
                    val name2 = o2.name?.toLowerCase(Locale.ROOT)
                    // Recently watched times are looked up by the game id converted to a string.
                    val recentlyWatchedTime1 = recentlyWatchedGames[o1.id.toString()]
                    val recentlyWatchedTime2 = recentlyWatchedGames[o2.id.toString()]

                    if (name1 != null && name2 != null) {
                        // games with viewers should be first
                        if (o1.viewersCount != 0 && o2.viewersCount == 0) {
                            -1
                        } else if (o1.viewersCount == 0 && o2.viewersCount != 0) {
                            1
                        } else {
                            if (recentlyWatchedTime1 != null && recentlyWatchedTime2 != null) {
                                return@Comparator recentlyWatchedTime1.compareTo(recentlyWatchedTime2)
                            }

                            if (recentlyWatchedTime2 != null) {
                                return@Comparator 1
                            }

                            if (recentlyWatchedTime1 != null) {
                                return@Comparator -1
                            }

                            name1.compareTo(name2)
                        }
                    } else {
                        0
                    }
                }
        )
    }

    /**
     * Takes the absolute adapter position, not the in-section index from getNormalizedPosition,
     * and returns what the adapter reports as removed.
     */
    fun removeRecommendedItemAtAbsolutePosition(adapterPosition: Int): ItemRemoved {
        return getAdapter().removeItemFromSectionWithAbsPos(adapterPosition)
    }
    /**
     * Everything observeAdapterEvents emits. Positions are adapter positions as the card listeners
     * pass them, and the category events come from the games dispatcher.
     */
    sealed class Event {
        data class StreamClicked(val model: StreamModelBase, val adapterPosition: Int, val transitionView: View?, val displayedTags: List<Tag>) : FollowedListAdapterBinder.Event()
        data class VodTagClicked(val tagModel: CuratedTag) : FollowedListAdapterBinder.Event()
        data class VodChannelAvatarClicked(val channelName: String, val channelModel: ChannelModel?) : FollowedListAdapterBinder.Event()
        data class VodSubscribeButtonClicked(val model: VodModelBase) : FollowedListAdapterBinder.Event()
        data class VodClicked(val model: VodModelBase, val adapterPosition: Int, val transitionView: View?, val displayedTags: List<CuratedTag>) : FollowedListAdapterBinder.Event()
        data class StreamTagClicked(val streamModel: StreamModelBase, val tag: Tag, val adapterPosition: Int) : FollowedListAdapterBinder.Event()
        data class StreamChannelAvatarClicked(val streamModel: StreamModelBase, val channelModel: ChannelModel?, val adapterPosition: Int) : FollowedListAdapterBinder.Event()
        data class CategoryClicked(val game: GameModelBase, val adapterPosition: Int) : FollowedListAdapterBinder.Event()
        data class CategoryTagClicked(val game: GameModelBase, val tagModel: CuratedTag, val adapterPosition: Int) : FollowedListAdapterBinder.Event()
        data class OfflineChannelClicked(val channel: OfflineChannelModelBase, val adapterPosition: Int): FollowedListAdapterBinder.Event()
        /**
         * Carries no data, so a single object serves every summary tap.
         */
        object ClipfinitySummaryClicked: FollowedListAdapterBinder.Event()
    }
}
