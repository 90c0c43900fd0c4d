/*
 * Turns a vertical directory response into ordered sections of a TwitchSectionAdapter, and merges
 * card clicks into a single event stream. bindVerticalDirectory walks each shelf group in order.
 * It may add a group header, then adds each shelf's header, the shelf's content capped by a
 * per-type limit, and possibly a "see all" button. Because every section is appended when it is
 * bound, headers sit above their content and buttons below it. The adapter and the per-item event
 * dispatchers belong to EsportsAdapterBinderHelper; this class keeps no list state of its own.
 */
package tv.twitch.android.feature.esports.adapter

import android.app.Activity
import android.graphics.Rect
import android.view.View

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.esports.R
import tv.twitch.android.feature.esports.adapter.item.CategoryViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsCategoryRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsHeaderRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamRecyclerItemEvent
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsProfileRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsReplayRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsSeeAllButtonRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsSubHeaderRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.HeaderModelViewModel
import tv.twitch.android.feature.esports.common.EsportsTextTokenHelper
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.shared.api.pub.ContentContext
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.api.pub.VerticalShelf
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.api.pub.VerticalShelfGroup
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

/**
 * Holds no mutable fields; the Activity is used only for string and dimension lookups, and the
 * helper owns the adapter that every bind call appends to.
 */
class EsportsAdapterBinder @Inject constructor(
    private val activity: Activity,
    private val adapterBinderHelper: EsportsAdapterBinderHelper,
    private val esportsTextTokenHelper: EsportsTextTokenHelper
) {

    /**
     * One sealed type into which getEventDispatcher maps the click events of every card kind, so a
     * subscriber handles a single hierarchy instead of six item-specific ones.
     */
    sealed class CardEvent {
        data class OnGameClicked(
            val categoryViewModel: CategoryViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : CardEvent()

        data class OnGameMoreOptionsClicked(
            val dataModel: CategoryViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider
        ) : CardEvent()

        data class OnLiveStreamMoreOptionsClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider
        ) : CardEvent()

        /**
         * transitionView is nullable, so handlers of this event must cope with having no
         * shared-element view.
         */
        data class OnLiveStreamClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : CardEvent()

        /**
         * Unlike the other card events this one carries no adapterPosition, only the stream view
         * model and its tracking provider.
         */
        data class OnLiveStreamProfileClicked(
            val viewModel: EsportsLiveStreamViewModel,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : CardEvent()

        data class OnReplayClicked(
            val replayModel: VerticalShelfContentNode.Replay,
            val adapterPosition: Int,
            val transitionView: View?,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : CardEvent()

        data class OnProfileClicked(
            val profileModel: VerticalShelfContentNode.Profile,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
        ) : CardEvent()

        /**
         * The viewModel tells the handler which kind of button was clicked: a
         * SubDirectoryViewModel from a group header, or a ContentListViewModel from a shelf.
         */
        data class OnSeeAllButtonClicked(
            val viewModel: EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel,
            val adapterPosition: Int
        ) : CardEvent()

        data class OnHeaderClicked(val categoryViewModel: HeaderModelViewModel) : CardEvent()
    }

    /**
     * Read through to the helper on every access, so this always reflects whatever adapter the
     * helper currently exposes.
     */
    val adapter: TwitchSectionAdapter
        get() = adapterBinderHelper.adapter

    fun getIsHeaderDelegate(): IsHeaderDelegate = adapterBinderHelper.headerDelegate

    /**
     * bindVerticalDirectory only adds sections and never removes any, so call this before binding
     * a new response or the old sections stay in front of the new ones.
     */
    fun clearSections() {
        adapter.clearSections()
    }

    /**
     * Builds a fresh mapped Flowable from each of the helper's six dispatchers on every call. Each
     * when is the lambda's value, so it must cover every subtype of its item event; adding an
     * event type to an item means adding a branch here.
     */
    fun getEventDispatcher(): Flowable<CardEvent> {
        val categoryEventDispatcher = adapterBinderHelper.categoryEventDispatcher
            .eventObserver()
            .map {
                when (it) {
                    is EsportsCategoryRecyclerItem.Event.OnGameClicked ->
                        CardEvent.OnGameClicked(it.dataModel, it.adapterPosition, it.trackingInfoProvider)
                    is EsportsCategoryRecyclerItem.Event.OnGameMoreOptionsClicked ->
                        CardEvent.OnGameMoreOptionsClicked(
                            it.dataModel,
                            it.adapterPosition,
                            it.trackingInfoProvider,
                            it.recommendationFeedbackInfoProvider
                        )
                }
            }

        val liveEventDispatcher = adapterBinderHelper.liveEventDispatcher
            .eventObserver()
            .map {
                when (it) {
                    is EsportsLiveStreamRecyclerItemEvent.OnLiveStreamClicked -> CardEvent.OnLiveStreamClicked(
                        it.viewModel,
                        it.adapterPosition,
                        it.transitionView,
                        it.trackingInfoProvider,
                        it.theatrePlayableProvider
                    )
                    is EsportsLiveStreamRecyclerItemEvent.OnLiveStreamMoreOptionsClicked ->
                        CardEvent.OnLiveStreamMoreOptionsClicked(
                            it.viewModel,
                            it.adapterPosition,
                            it.trackingInfoProvider,
                            it.recommendationFeedbackInfoProvider
                        )
                    is EsportsLiveStreamRecyclerItemEvent.OnLiveStreamProfileClicked ->
                        CardEvent.OnLiveStreamProfileClicked(
                            it.viewModel,
                            it.trackingInfoProvider,
                        )
                }
            }

        val profileEventDispatcher = adapterBinderHelper.profileEventDispatcher
            .eventObserver()
            .map {
                when (it) {
                    is EsportsProfileRecyclerItem.Event.OnProfileClicked -> CardEvent.OnProfileClicked(
                        it.profileModel,
                        it.adapterPosition,
                        it.trackingInfoProvider,
                        it.theatrePlayableProvider
                    )
                }
            }

        val replayEventDispatcher = adapterBinderHelper.replayEventDispatcher
            .eventObserver()
            .map {
                when (it) {
                    is EsportsReplayRecyclerItem.Event.OnReplayClicked ->
                        CardEvent.OnReplayClicked(
                            it.replayModel,
                            it.adapterPosition,
                            it.transitionView,
                            it.trackingInfoProvider,
                            it.theatrePlayableProvider
                        )
                }
            }

        val headerEventDispatcher = adapterBinderHelper.headerEventDispatcher
            .eventObserver()
            .map {
                when (it) {
                    is EsportsHeaderRecyclerItem.Event.OnHeaderClicked ->
                        CardEvent.OnHeaderClicked(it.headerViewModel)
                }
            }

        val seeAllEventDispatcher = adapterBinderHelper.seeAllEventDispatcher
            .eventObserver()
            .map {
                when (it) {
                    is EsportsSeeAllButtonRecyclerItem.Event.OnSeeAllButtonClicked ->
                        CardEvent.OnSeeAllButtonClicked(it.viewModel, it.adapterPosition)
                }
            }
        // merge interleaves events in the order they arrive from any source, with no ordering
        // across card kinds. An error from any one source ends the merged stream.
        return Flowable.merge(listOf(categoryEventDispatcher, liveEventDispatcher, profileEventDispatcher, replayEventDispatcher, headerEventDispatcher, seeAllEventDispatcher))
    }

    /**
     * Each group's header, if one is built, is added before that group's shelves. The directory
     * kind picks the group binder: only the top-level path gets the header model, which it uses to
     * decide whether its shelves are headerless and whether to add a group "see all" button.
     */
    fun bindVerticalDirectory(
        response: VerticalDirectoryResponseModel,
        impressionTrackerListener: ImpressionTracker.Listener
    ) {
        response.shelfGroups.forEach { shelfGroup ->
            val headerModel = maybeCreateShelfGroupHeaderModel(shelfGroup)
            headerModel?.let {
                adapterBinderHelper.createAndAddHeaderItem(it)
            }
            when (response) {
                is VerticalDirectoryResponseModel.TopLevelDirectory -> bindShelfGroupForTopLevelDirectory(shelfGroup, headerModel, impressionTrackerListener)
                is VerticalDirectoryResponseModel.SubDirectory -> bindShelfGroupForSubDirectory(shelfGroup, impressionTrackerListener)
            }
        }
    }

    /**
     * When the group has a header, its shelves are bound as not headerless. Their titles then
     * become sub-headers, and per-shelf "see all" buttons are suppressed. In their place, a
     * category header gets one group-level button, added after all the group's shelves.
     */
    private fun bindShelfGroupForTopLevelDirectory(
        shelfGroup: VerticalShelfGroup,
        headerModel: HeaderModelViewModel?,
        impressionTrackerListener: ImpressionTracker.Listener
    ) {
        bindShelfForVerticalDirectoryShelfGroups(
            shelfGroup,
            headerModel == null,
            impressionTrackerListener,
            ::getShelfLimitLookupForTopLevel
        )
        if (headerModel is HeaderModelViewModel.CategoryHeaderViewModel) {
            val title: String
            val fallbackTitle: CharSequence?
            if (headerModel.title.isNullOrBlank()) {
                title = activity.getString(string.esports_see_all_title, headerModel.gameDisplayName)
                fallbackTitle = headerModel.gameDisplayName
            } else {
                title = activity.getString(string.esports_see_all_title, headerModel.title)
                fallbackTitle = headerModel.title
            }
            // The header stores the category id as an Int, which was parsed from the game model in
            // maybeCreateShelfGroupHeaderModel; here it goes back to a String for the launcher and
            // the button.
            val categoryId = headerModel.categoryId.toString()
            val launcherModel = EsportsCategoryLauncherModel.FromInternal(
                categoryId,
                headerModel.gameName,
                fallbackTitle,
                headerModel.subtitle,
                headerModel.coverArtUrl
            )
            adapterBinderHelper.createAndAddSeeAllButton(
                EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel.SubDirectoryViewModel(
                    categoryId,
                    title,
                    launcherModel
                )
            )
        }
    }

    /**
     * Sub-directory shelves are always bound as headerless, so shelf titles become full headers
     * and each shelf may get its own "see all" button. A group header may still have been added by
     * bindVerticalDirectory.
     */
    private fun bindShelfGroupForSubDirectory(
        shelfGroup: VerticalShelfGroup,
        impressionTrackerListener: ImpressionTracker.Listener
    ) {
        bindShelfForVerticalDirectoryShelfGroups(
            shelfGroup,
            true,
            impressionTrackerListener,
            ::getShelfLimitLookupForSubDirectory
        )
    }

    internal fun getShelfLimitLookupForSubDirectory(shelfType: ShelfType): Int {
        return getShelfLimitLookup(shelfType, isInTopLevelDirectory = false)
    }

    internal fun getShelfLimitLookupForTopLevel(shelfType: ShelfType): Int {
        return getShelfLimitLookup(shelfType, isInTopLevelDirectory = true)
    }

    /**
     * Maximum items shown per shelf. Only replays differ by directory level: 2 at top level and 4
     * in a sub-directory. Collection shelves are rejected with IllegalArgumentException, which
     * also aborts the rest of the bind.
     */
    private fun getShelfLimitLookup(shelfType: ShelfType, isInTopLevelDirectory: Boolean): Int {
        return when (shelfType) {
            ShelfType.Replays -> if (isInTopLevelDirectory) 2 else 4
            ShelfType.Profiles -> 6
            ShelfType.Streams -> 3
            ShelfType.Categories -> 10
            ShelfType.Collection -> throw IllegalArgumentException("Unsupported ShelfType in Esports")
        }
    }

    /**
     * The limit lookup is evaluated per shelf from its type. The header is created before
     * bindShelf so that the header section lands above the shelf's content.
     */
    private fun bindShelfForVerticalDirectoryShelfGroups(
        shelfGroup: VerticalShelfGroup,
        isHeaderless: Boolean,
        impressionTrackerListener: ImpressionTracker.Listener,
        shelfTypeLimitLookup: (ShelfType) -> Int
    ) {
        shelfGroup.shelves.forEach { shelf ->
            maybeCreateShelfHeader(shelf, isHeaderless)
            bindShelf(
                shelf,
                isHeaderless,
                impressionTrackerListener,
                shelfTypeLimitLookup(shelf.shelfType)
            )
        }
    }

    /**
     * Keeps only the content nodes whose type matches the shelf type and silently drops any
     * others. An empty filtered list binds nothing, yields null and so adds no button. Otherwise
     * the count returned is the number of items actually shown after the limit.
     */
    private fun bindShelf(
        shelf: VerticalShelf,
        isHeaderless: Boolean,
        impressionTrackerListener: ImpressionTracker.Listener,
        shelfLimit: Int
    ) {
        val shelfType = shelf.shelfType
        val content = shelf.content
        val numberOfShelfItems = when (shelfType) {
            ShelfType.Replays -> {
                val replays = content.contentList.filterIsInstance<VerticalShelfContentNode.Replay>()
                if (replays.isEmpty()) null else bindReplays(replays, shelfLimit)
            }
            ShelfType.Profiles -> {
                val profiles = content.contentList.filterIsInstance<VerticalShelfContentNode.Profile>()
                if (profiles.isEmpty()) null else bindProfiles(profiles, shelfLimit)
            }
            ShelfType.Streams -> {
                val streams = content.contentList.filterIsInstance<VerticalShelfContentNode.LiveStream>()
                if (streams.isEmpty()) null else bindLiveStreams(streams, shelfLimit)
            }
            ShelfType.Categories -> {
                val categories = content.contentList.filterIsInstance<VerticalShelfContentNode.Category>()
                if (categories.isEmpty()) null else bindCategories(categories, impressionTrackerListener, shelfLimit)
            }
            ShelfType.Collection -> throw IllegalArgumentException("Unsupported ShelfType in Esports")
        }
        // Example: a headerless top-level replay shelf whose content size is 8 shows 2 replays and
        // returns 2. Since 8 > 2, maybeCreateSeeAllButton adds a button.
        if (numberOfShelfItems != null && numberOfShelfItems > 0) {
            maybeCreateSeeAllButton(shelfType, content, numberOfShelfItems, isHeaderless)
        }
    }

    /**
     * The replays are laid out with a span count derived from a minimum card width, so the column
     * count depends on the available width rather than being fixed.
     */
    private fun bindReplays(replays: List<VerticalShelfContentNode.Replay>, shelfLimit: Int): Int {
        val filteredReplays = replays.take(shelfLimit)
        adapterBinderHelper.createAndAddReplaysSection(
            filteredReplays,
            SpanCountStrategy.MaxItemWidth(R.dimen.min_width_replay_cards)
        )
        return filteredReplays.size
    }

    private fun bindProfiles(profiles: List<VerticalShelfContentNode.Profile>, shelfLimit: Int): Int {
        val filteredProfiles = profiles.take(shelfLimit)
        adapterBinderHelper.createAndAddProfileSection(
            filteredProfiles,
            SpanCountStrategy.MaxItemWidth(R.dimen.min_width_live_pro_cards)
        )
        return filteredProfiles.size
    }

    /**
     * The first stream becomes an autoplaying featured card, with left and right thumbnail margins
     * of the double default margin. The remaining streams go into a fixed two-column grid. first()
     * throws on an empty list, so the caller must pass at least one stream, which bindShelf
     * ensures. Example: 5 streams with a limit of 3 give 1 featured card, a grid of 2, and a
     * return value of 3.
     */
    private fun bindLiveStreams(streams: List<VerticalShelfContentNode.LiveStream>, shelfLimit: Int): Int {
        val filteredStreams = streams.take(shelfLimit)
        val spanLiveStreamHeaderMargin = activity.resources.getDimensionPixelSize(dimen.default_margin_double)
        filteredStreams.first().let {
            val streamModelBase = it.streamModelBase
            val viewModel = EsportsLiveStreamViewModel(
                StreamRecyclerItemViewModel(
                    streamModel = streamModelBase,
                    autoplay = true,
                    videoThumbnailMargin = Rect(spanLiveStreamHeaderMargin, 0, spanLiveStreamHeaderMargin, 0)
                ),
                it,
                isFeatured = true,
                channelName = esportsTextTokenHelper.createDisplayNameText(it.streamModelBase),
                subtitle = esportsTextTokenHelper.createSubtitleText(it)
            )
            adapterBinderHelper.createAndAddFeaturedStreamSection(viewModel)
        }
        // With exactly one stream, subList(1, 1) is empty, and the isNotEmpty check below keeps an
        // empty grid section from being added.
        filteredStreams.subList(1, filteredStreams.size)
            .map {
                val streamModelBase = it.streamModelBase
                EsportsLiveStreamViewModel(
                    StreamRecyclerItemViewModel(
                        streamModelBase
                    ),
                    it,
                    isFeatured = false,
                    channelName = esportsTextTokenHelper.createDisplayNameText(it.streamModelBase),
                    subtitle = esportsTextTokenHelper.createSubtitleText(it)
                )
            }.apply {
                if (this.isNotEmpty()) {
                    adapterBinderHelper.createAndAddLiveStreamSection(this, null, SpanCountStrategy.ConstantItemCount(2))
                }
            }
        return filteredStreams.size
    }

    private fun bindCategories(
        categories: List<VerticalShelfContentNode.Category>,
        impressionTrackerListener: ImpressionTracker.Listener,
        shelfLimit: Int
    ): Int {
        // Only categories up to the limit are handed to the section: 14
        // categories with a limit of 10 shows 10 and returns 10.
        val filteredCategories = categories.take(shelfLimit)
        adapterBinderHelper.createAndAddCategoriesSection(filteredCategories, impressionTrackerListener)
        return filteredCategories.size
    }

    /**
     * Adds nothing when the shelf has no title or when parsing its tokens returns null. A
     * headerless shelf gets a full text header; otherwise its title is shown as a sub-header
     * beneath the group header.
     */
    private fun maybeCreateShelfHeader(shelf: VerticalShelf, isHeaderless: Boolean) {
        shelf.title?.let { tokens ->
            esportsTextTokenHelper.parseTextTokens(tokens)?.let {
                if (isHeaderless) {
                    adapterBinderHelper.createAndAddHeaderSection(HeaderModelViewModel.TextHeaderViewModel(it))
                } else {
                    adapterBinderHelper.createAndAddSubHeaderSection(EsportsSubHeaderRecyclerItem.SubHeaderModel(it))
                }
            }
        }
    }

    /**
     * Buttons are only added in headerless contexts. A top-level group with a header relies on its
     * own group button instead. A button also requires the shelf content to report more items than
     * were shown.
     */
    private fun maybeCreateSeeAllButton(shelfType: ShelfType, shelfModels: VerticalShelfContent, itemCount: Int, isHeaderless: Boolean) {
        if (!isHeaderless) {
            return
        }
        if (shelfModels.size > itemCount) {
            // Categories and any other type without a title mapping get no per-shelf button; this
            // returns before anything is added.
            val title = getSeeAllButtonTitle(shelfType) ?: return
            adapterBinderHelper.createAndAddSeeAllButton(
                EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel.ContentListViewModel(
                    title,
                    shelfModels
                )
            )
        }
    }

    private fun getSeeAllButtonTitle(shelfType: ShelfType): String? {
        return when (shelfType) {
            ShelfType.Streams -> activity.getString(string.esports_see_all_live)
            ShelfType.Profiles -> activity.getString(string.esports_see_all_profiles)
            ShelfType.Replays -> activity.getString(string.esports_see_all_replays)
            else -> null
        }
    }

    /**
     * Returns null when the group asks for no header. Title and subtitle are parsed first so that
     * both header kinds can use them. Only the first content context is consulted: a category
     * context yields a category header, whose id is converted with toInt, which throws for a
     * non-numeric id. A tag context, or no context at all, falls through to a plain text header
     * built from the title.
     */
    private fun maybeCreateShelfGroupHeaderModel(shelfGroup: VerticalShelfGroup): HeaderModelViewModel? {
        if (!shelfGroup.displayShelfGroupHeader) {
            return null
        }

        val title = shelfGroup.title?.let { esportsTextTokenHelper.parseTextTokens(it) }
        val subtitle = shelfGroup.subtitle?.let { esportsTextTokenHelper.parseTextTokens(it) }
        shelfGroup.contentContextList.firstOrNull()?.let {
            val headerModel: HeaderModelViewModel? = when (it) {
                is ContentContext.CategoryContext -> HeaderModelViewModel.CategoryHeaderViewModel(
                    categoryId = it.gameModel.id.toInt(),
                    title = title,
                    subtitle = subtitle,
                    gameName = it.gameModel.name,
                    gameDisplayName = it.gameModel.displayName,
                    coverArtUrl = it.gameModel.boxArtUrl
                )
                is ContentContext.TagContext -> null
            }
            if (headerModel != null) {
                return headerModel
            }
        }
        // With no category header and no parsable title there is nothing to show, so the group
        // gets no header, and its top-level shelves are bound as headerless.
        if (title == null) {
            return null
        }
        return HeaderModelViewModel.TextHeaderViewModel(title)
    }

    /**
     * Delegates to the adapter and passes its ItemRemoved result straight back to the caller.
     */
    fun removeItemByIdentifier(itemIdentifier: String): ItemRemoved =
        adapter.removeItemByIdentifier(itemIdentifier)

    /**
     * Rebinds every item through notifyDataSetChanged instead of notifying individual positions,
     * so each visible card redraws, including its thumbnail.
     */
    fun refreshThumbnails() = adapter.notifyDataSetChanged()

    companion object
}
