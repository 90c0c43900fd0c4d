/*
 * Builds the esports list by turning view models and shelf nodes into recycler items through the
 * factory, then adding each result as a section on the shared TwitchSectionAdapter. Single items
 * are wrapped in one-item sections with ConstantItemCount(1); this covers headers, sub-headers,
 * see-all buttons, featured streams and the category carousel. Live, profile and replay lists
 * become one section each, laid out with the span count strategy the caller provides. Each item
 * kind is wired to its own event dispatcher, and those dispatchers are exposed as public
 * properties. headerDelegate reads the adapter's view types to tell header rows apart from
 * content.
 */
package tv.twitch.android.feature.esports.adapter

import android.graphics.Rect

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Provider

import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.feature.esports.adapter.item.CategoryViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsCategoryRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsHeaderRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamRecyclerItemEvent
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsProfileRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsProfileViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsReplayRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsReplayViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsSeeAllButtonRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsSubHeaderRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.HeaderModelViewModel
import tv.twitch.android.feature.esports.common.EsportsTextTokenHelper
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate

class EsportsAdapterBinderHelper @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchSectionAdapter,
    private val esportsRecyclerViewFactory: EsportsRecyclerViewFactory,
    val categoryEventDispatcher: EventDispatcher<EsportsCategoryRecyclerItem.Event>,
    val liveEventDispatcher: EventDispatcher<EsportsLiveStreamRecyclerItemEvent>,
    val profileEventDispatcher: EventDispatcher<EsportsProfileRecyclerItem.Event>,
    val replayEventDispatcher: EventDispatcher<EsportsReplayRecyclerItem.Event>,
    val headerEventDispatcher: EventDispatcher<EsportsHeaderRecyclerItem.Event>,
    val seeAllEventDispatcher: EventDispatcher<EsportsSeeAllButtonRecyclerItem.Event>,
    private val impressionTrackerProvider: Provider<ImpressionTracker>,
    private val esportsTextTokenHelper: EsportsTextTokenHelper
) {

    // Header and sub-header rows are treated as headers by the list decoration
    val headerDelegate: IsHeaderDelegate = IsHeaderDelegate { position ->
        val itemViewType = adapter.getItemViewType(position)
        // The adapter's view types are compared with layout resource ids. Any other row, including
        // content cards and the category carousel, reports false.
        itemViewType == R.layout.esports_header_recycler_item ||
                itemViewType == R.layout.esports_text_subheader_recycler_item
    }

    /**
     * A header added here becomes its own one-row section.
     */
    fun createAndAddHeaderItem(headerViewModel: HeaderModelViewModel) {
        createAndAddFullWidthSection(
            esportsRecyclerViewFactory.createHeaderItem(headerViewModel, headerEventDispatcher)
        )
    }

    fun createAndAddSeeAllButton(buttonViewModel: EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel) {
        createAndAddFullWidthSection(
            esportsRecyclerViewFactory.createSeeAllButton(buttonViewModel, seeAllEventDispatcher)
        )
    }

    /**
     * The standalone featured card gets a null Rect, unlike featured cards built inside
     * createAndAddLiveStreamSection.
     */
    fun createAndAddFeaturedStreamSection(model: EsportsLiveStreamViewModel) {
        createAndAddFullWidthSection(
            esportsRecyclerViewFactory.createFeaturedLiveCard(model, null, liveEventDispatcher)
        )
    }

    fun createAndAddLiveStreamSection(
        esportsLiveStreamViewModels: List<EsportsLiveStreamViewModel>,
        rect: Rect?,
        spanCountStrategy: SpanCountStrategy
    ) {
        // Each model picks its card type from isFeatured, and both kinds share the same rect and
        // dispatcher. For example, [featured, normal, normal] yields one featured card followed by
        // two live cards, all in one section.
        val itemList = esportsLiveStreamViewModels.map { model ->
            if (model.isFeatured) {
                esportsRecyclerViewFactory.createFeaturedLiveCard(
                    model,
                    rect,
                    liveEventDispatcher
                )
            } else {
                esportsRecyclerViewFactory.createLiveCard(model, rect, liveEventDispatcher)
            }
        }

        // An empty input list still adds a section, just with no items.
        createAndAddContentSection(itemList, spanCountStrategy)
    }

    fun createAndAddProfileSection(
        profiles: List<VerticalShelfContentNode.Profile>,
        spanCountStrategy: SpanCountStrategy
    ) {
        // The display name and logo come from the profile's streamModelBase, while the subtitle is
        // built from the profile node itself.
        val itemList = profiles.map { profile ->
            esportsRecyclerViewFactory.createProfileCard(
                EsportsProfileViewModel(
                    profile,
                    esportsTextTokenHelper.createDisplayNameText(profile.streamModelBase),
                    esportsTextTokenHelper.createSubtitleText(profile),
                    profile.streamModelBase.channelLogoURL
                ),
                profileEventDispatcher
            )
        }

        createAndAddContentSection(itemList, spanCountStrategy)
    }

    fun createAndAddReplaysSection(
        replays: List<VerticalShelfContentNode.Replay>,
        spanCountStrategy: SpanCountStrategy
    ) {
        // Replay view models carry only the node and a subtitle; no display name or logo is
        // derived here.
        val itemList = replays.map { replay ->
            esportsRecyclerViewFactory.createReplayCard(
                EsportsReplayViewModel(
                    replay,
                    esportsTextTokenHelper.createSubtitleText(replay)
                ),
                replayEventDispatcher
            )
        }

        createAndAddContentSection(itemList, spanCountStrategy)
    }

    fun createAndAddCategoriesSection(
        categories: List<VerticalShelfContentNode.Category>,
        impressionTrackerListener: ImpressionTracker.Listener
    ) {
        // The tracker comes from the provider, and its listener is set before the tracker is
        // attached to the carousel.
        val impressionTracker = impressionTrackerProvider.get().also { tracker ->
            tracker.setListener(impressionTrackerListener)
        }

        // The carousel is a single recycler item, and it hosts its own nested adapter of category
        // cards.
        val carouselItem = HorizontalListRecyclerItem(false).apply {
            this.impressionTracker = impressionTracker
        }

        val categoryListAdapter = TwitchAdapter().apply {
            val itemList = categories.map { category ->
                val title = esportsTextTokenHelper.parseTextTokens(category.metadata.title)
                // A null subtitle stays null instead of being parsed, while the title is always
                // parsed.
                val subtitle = category.metadata.subtitle?.let {
                    esportsTextTokenHelper.parseTextTokens(it)
                }

                // The live flag is copied from the category metadata into the view model, next to
                // the parsed title and subtitle.
                val categoryViewModel = CategoryViewModel(
                    category,
                    title,
                    subtitle,
                    category.metadata.isLive
                )
                esportsRecyclerViewFactory.createCategoryCard(
                    categoryViewModel,
                    categoryEventDispatcher
                )
            }

            // The nested adapter is filled before it is assigned to the carousel, and the carousel
            // is added as one full-width section afterwards.
            setAdapterItems(itemList)
        }

        carouselItem.adapter = categoryListAdapter
        createAndAddFullWidthSection(carouselItem)
    }

    /**
     * This method builds the same item with the same dispatcher as createAndAddHeaderItem, so the
     * two behave identically.
     */
    fun createAndAddHeaderSection(headerViewModel: HeaderModelViewModel) {
        createAndAddFullWidthSection(
            esportsRecyclerViewFactory.createHeaderItem(
                headerViewModel,
                headerEventDispatcher
            )
        )
    }

    /**
     * No dispatcher is passed for sub-headers, so this row kind has no event wiring here.
     */
    fun createAndAddSubHeaderSection(subHeaderModel: EsportsSubHeaderRecyclerItem.SubHeaderModel) {
        createAndAddFullWidthSection(esportsRecyclerViewFactory.createSubHeaderItem(subHeaderModel))
    }

    private fun createAndAddContentSection(
        list: List<RecyclerAdapterItem>,
        strategy: SpanCountStrategy
    ) {
        // NEVER_SHOW keeps the section adapter from drawing its own section headers. Header rows
        // are instead added as separate items.
        val config = HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW)
        adapter.addSection(
            ContentAdapterSection(
                config,
                list.toMutableList(),
                strategy
            )
        )
    }

    private fun createAndAddFullWidthSection(item: RecyclerAdapterItem) {
        // Every single-item addition in this class takes this path, wrapping the item in a
        // one-element list with a constant item count of 1.
        createAndAddContentSection(listOf(item), SpanCountStrategy.ConstantItemCount(1))
    }
}
