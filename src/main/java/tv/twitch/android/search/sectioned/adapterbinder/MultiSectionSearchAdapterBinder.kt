/*
 * Builds the Top search page from an aggregate response. bind first clears the section adapter and
 * the section-to-subsection map. It then queues one builder closure per present section, paired
 * with that section's score, and runs the closures highest score first, so sections enter the
 * adapter in score order. Every added section is recorded in subSections, which
 * getSubsectionPosition uses to find the related-streams row; related streams go into their own
 * horizontal adapter, wrapped by one reusable row item. Card taps leave through the per-type
 * dispatchers, the tagged header's tap leaves through adapterEventDispatcher, and each bind ends
 * by pushing Empty or Loaded.
 */
package tv.twitch.android.search.sectioned.adapterbinder

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.adapters.ActionListener
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.search.ui.section.SearchSectionCategoryRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionChannelRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionLiveRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionVideoRecyclerItem
import tv.twitch.android.search.util.SearchUtil
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.search.pub.model.SubSection

/**
 * The Top page: every section of a response, highest score first, each under a header; the
 * channel, category and video headers open their own page ([onViewAll]), the tagged channels'
 * header browses the tag, and related streams scroll sideways in one row.
 */
class MultiSectionSearchAdapterBinder(
    private val activity: FragmentActivity,
    private val searchRecyclerItemFactory: SearchRecyclerItemFactory,
    private val searchUtil: SearchUtil,
    private val relatedStreamAdapter: TwitchAdapter,
    private val onViewAll: (SectionType) -> Unit
) : SectionedSearchAdapterBinder {

    override val adapter = TwitchSectionAdapter()
    override val streamCardDispatcher = EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents>()
    override val categoryCardDispatcher = EventDispatcher<SearchSectionCategoryRecyclerItem.CategoryEvents>()
    override val channelCardDispatcher = EventDispatcher<SearchSectionChannelRecyclerItem.ChannelEvents>()
    override val videoCardDispatcher = EventDispatcher<SearchSectionVideoRecyclerItem.VideoEvents>()
    override val adapterEventDispatcher = EventDispatcher<SectionedSearchAdapterBinderEvent>()

    /**
     * One row item is reused across every bind, and its tracker is created here, so
     * setHorizontalImpressionListener can attach a listener whether or not bind has run yet.
     */
    private val relatedStreamsItem = HorizontalListRecyclerItem().apply {
        adapter = relatedStreamAdapter
        impressionTracker = ImpressionTracker()
    }
    /**
     * Maps each section added during the current bind to the subsection it shows; bind clears it
     * first, so sections from an earlier response never resolve.
     */
    private val subSections = mutableMapOf<RecyclerAdapterSection, SubSection>()

    override fun setHorizontalImpressionListener(impressionListener: ImpressionTracker.Listener) {
        relatedStreamsItem.impressionTracker?.setListener(impressionListener)
    }

    override fun bind(response: AggregateSearchResponseModel, sectionType: SectionType) {
        adapter.removeAllSections()
        subSections.clear()
        // Each entry holds the section's score, its subsection and a closure that adds it;
        // deferring the adds lets the sections be sorted first.
        val sections = mutableListOf<Triple<Int, SubSection, () -> Unit>>()
        response.channelsSection?.let { payload ->
            sections += Triple(payload.score, SubSection.Channel) {
                addSection(SubSection.Channel, SectionType.Channel, payload.channels.let {
                    searchRecyclerItemFactory.createChannelCard(it, channelCardDispatcher, streamCardDispatcher)
                })
            }
        }
        // The subsection comes from the payload's tracking info rather than a fixed value, so it
        // is whatever the response reports.
        response.channelsWithTagSection?.let { payload ->
            val subSection = payload.searchSectionTrackingInfo.subSection
            sections += Triple(payload.score, subSection) {
                val items = searchRecyclerItemFactory.createChannelCard(payload.streams, channelCardDispatcher, streamCardDispatcher)
                // The tag comes from the first stream with a non-null filteredTag; with none, both
                // the header title and its tap action are null.
                val tag = payload.streams.firstNotNullOfOrNull { it.filteredTag }
                addSection(subSection, header(tag?.displayName, tag?.let {
                    ActionListener {
                        adapterEventDispatcher.pushEvent(
                            SectionedSearchAdapterBinderEvent.ShowBrowseForTag(payload.searchSectionTrackingInfo, it)
                        )
                    }
                }), items)
            }
        }
        response.categoriesSection?.let { payload ->
            sections += Triple(payload.score ?: 0, SubSection.Category) {
                addSection(SubSection.Category, SectionType.Category,
                    searchRecyclerItemFactory.createCategoryCard(payload.categories, categoryCardDispatcher))
            }
        }
        response.videosSection?.let { payload ->
            sections += Triple(payload.score, SubSection.Video) {
                addSection(SubSection.Video, SectionType.Video,
                    searchRecyclerItemFactory.createVideoCard(payload.videos, videoCardDispatcher))
            }
        }
        // A related-streams section with no streams is dropped here, so no empty sideways row or
        // header is added.
        response.relatedStreamsSection?.takeIf { it.streams.isNotEmpty() }?.let { payload ->
            sections += Triple(payload.score, SubSection.RelatedStreams) {
                // The cards go into the row's own adapter; the outer adapter gets only the
                // wrapping row item.
                relatedStreamAdapter.setAdapterItems(
                    searchRecyclerItemFactory.createRelatedStreamCard(payload.streams, streamCardDispatcher)
                )
                val section = adapter.addHorizontalSection(
                    activity.getString(R.string.search_related_live_channels), relatedStreamsItem
                )
                // Recorded so getSubsectionPosition can locate this row, whose positions come from
                // the inner adapter.
                subSections[section] = SubSection.RelatedStreams
            }
        }
        // sortedByDescending is stable, so equal scores keep queue order: channels, tagged
        // channels, categories, videos, related streams. For example, videos 9, channels 5 and
        // categories with no score (0) are added as videos, channels, categories.
        sections.sortedByDescending { it.first }.forEach { it.third() }
        // Because empty item lists add no section, itemCount is 0, and Empty is pushed, only when
        // no queued section had anything to show.
        adapterEventDispatcher.pushEvent(
            if (adapter.itemCount == 0) SectionedSearchAdapterBinderEvent.Empty else SectionedSearchAdapterBinderEvent.Loaded
        )
    }

    /**
     * Top does not page: its response is bound once.
     */
    override fun paginate(response: AggregateSearchResponseModel, sectionType: SectionType) = Unit

    override fun updateItemAtPosition(position: Int, item: SectionResponse) {
        // Only channel responses are applied, and only when the row at that position is a channel
        // card; any other case changes nothing.
        if (item is SectionResponse.Channel) {
            (adapter.getItemAtPosition(position) as? SearchSectionChannelRecyclerItem)?.let {
                // The card's model is changed in place, and notifyItemChanged then makes the
                // adapter redraw that one row.
                it.model.isFollowing = item.isFollowing
                it.model.notificationsOn = item.notificationsOn
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Related streams report positions of their own row, which are already relative.
     */
    override fun getRelativeItemPosition(position: Int, subSection: SubSection): Int =
        if (subSection == SubSection.RelatedStreams) position else adapter.getPositionWithinSection(position)

    /**
     * Returns the section's index in adapter.sections; indexOf yields -1 when no section matches,
     * for example when no related-streams row was bound.
     */
    override fun getSubsectionPosition(position: Int, subSection: SubSection): Int {
        // A related-streams position counts within the inner row, not the outer adapter, so the
        // section is found through subSections instead of by position.
        val section = if (subSection == SubSection.RelatedStreams) {
            subSections.entries.firstOrNull { it.value == SubSection.RelatedStreams }?.key
        } else {
            adapter.sectionForPosition(position)
        }
        return adapter.sections.indexOf(section)
    }

    /**
     * The default header takes its title from searchUtil for the type, and its tap calls onViewAll
     * with that same type.
     */
    private fun addSection(subSection: SubSection, viewAllType: SectionType, items: List<RecyclerAdapterItem>) {
        addSection(subSection, header(searchUtil.getDisplayTitleForSectionType(activity, viewAllType)) { onViewAll(viewAllType) }, items)
    }

    private fun addSection(subSection: SubSection, headerConfig: HeaderConfig, items: List<RecyclerAdapterItem>) {
        // An empty list adds neither a section nor a map entry, so its header never appears.
        if (items.isEmpty()) return
        // The section is named by subSection.toString(), and the section that addContentSection
        // returns becomes the map key.
        subSections[adapter.addContentSection(subSection.toString(), items, headerConfig)] = subSection
    }

    /**
     * IF_CONTENT ties the header's display to its section's content, and the second string is the
     * view-all label; a null listener is assigned unchanged.
     */
    private fun header(title: String?, actionListener: ActionListener?) =
        HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, title, activity.getString(R.string.view_all_header)).apply {
            this.actionListener = actionListener
        }
}
