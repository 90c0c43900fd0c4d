/*
 * Search adapter binder that shows a single section type as one flat list. bind and paginate both
 * turn the response into items through the factory for the requested type; bind replaces the
 * adapter contents and reports Empty or Loaded, while paginate appends and reports nothing.
 * Channel, category and video sections are supported, and any other type goes to the crash
 * reporter and yields no items. The dispatchers and the adapter default to fresh instances, so
 * callers subscribe to the ones this binder exposes.
 */
package tv.twitch.android.search.sectioned.adapterbinder

import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.search.R
import tv.twitch.android.search.ui.section.SearchSectionCategoryRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionChannelRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionLiveRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionVideoRecyclerItem
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.search.pub.model.SubSection

class SingleSectionSearchAdapterBinder(
    private val searchRecyclerItemFactory: SearchRecyclerItemFactory,
    override val streamCardDispatcher: EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents> = EventDispatcher(),
    override val categoryCardDispatcher: EventDispatcher<SearchSectionCategoryRecyclerItem.CategoryEvents> = EventDispatcher(),
    override val channelCardDispatcher: EventDispatcher<SearchSectionChannelRecyclerItem.ChannelEvents> = EventDispatcher(),
    override val videoCardDispatcher: EventDispatcher<SearchSectionVideoRecyclerItem.VideoEvents> = EventDispatcher(),
    override val adapter: TwitchAdapter = TwitchAdapter(),
    override val adapterEventDispatcher: EventDispatcher<SectionedSearchAdapterBinderEvent> = EventDispatcher()
) : SectionedSearchAdapterBinder {

    /**
     * Left empty: the listener is dropped and nothing in this binder reports horizontal
     * impressions.
     */
    override fun setHorizontalImpressionListener(impressionListener: ImpressionTracker.Listener) {}

    /**
     * Appends the new page after the existing items and pushes no event, so an empty page leaves
     * both the list and the Empty or Loaded state unchanged.
     */
    override fun paginate(response: AggregateSearchResponseModel, sectionType: SectionType) {
        adapter.addItems(
            transformToRecyclerItemsByType(
                type = sectionType,
                model = response,
            )
        )
    }

    override fun bind(response: AggregateSearchResponseModel, sectionType: SectionType) {
        val adapterItems = transformToRecyclerItemsByType(
            type = sectionType,
            model = response,
        )
        // The event is pushed before setAdapterItems runs, so listeners hear Empty or Loaded ahead
        // of the adapter update.
        adapterEventDispatcher.pushEvent(
            if (adapterItems.isEmpty()) {
                SectionedSearchAdapterBinderEvent.Empty
            } else {
                SectionedSearchAdapterBinderEvent.Loaded
            }
        )
        adapter.setAdapterItems(adapterItems)
    }

    /**
     * Only channel rows change: the follow and notification flags are copied onto the existing
     * item's model in place, then that row is redrawn. A non-channel item, or a position whose
     * item is not a channel row, does nothing.
     */
    override fun updateItemAtPosition(position: Int, item: SectionResponse) {
        if (item is SectionResponse.Channel) {
            val recyclerItem = adapter.getItemAtPosition(position) as? SearchSectionChannelRecyclerItem
            recyclerItem?.let {
                it.model.isFollowing = item.isFollowing
                it.model.notificationsOn = item.notificationsOn
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * A missing section is treated as an empty list, so a response without the requested section
     * gives no items and bind reports Empty.
     */
    private fun transformToRecyclerItemsByType(type: SectionType, model: AggregateSearchResponseModel): List<RecyclerAdapterItem> {
        return when (type) {
            // Channel results may hold live streams as well, so both the channel and the stream
            // dispatchers are passed in.
            SectionType.Channel -> searchRecyclerItemFactory.createChannelCard(
                channelModels = model.channelsSection?.channels ?: emptyList(),
                offlineEventDispatcher = channelCardDispatcher,
                liveEventDispatcher = streamCardDispatcher
            )
            SectionType.Category -> searchRecyclerItemFactory.createCategoryCard(
                gameModels = model.categoriesSection?.categories ?: emptyList(),
                eventDispatcher = categoryCardDispatcher
            )
            SectionType.Video -> searchRecyclerItemFactory.createVideoCard(
                videoModels = model.videosSection?.videos ?: emptyList(),
                eventDispatcher = videoCardDispatcher
            )
            else -> {
                // Whenever this call returns, an empty list follows, so an unsupported section
                // type leads bind to report Empty.
                CrashReporterUtil.throwDebugAndLogProd(R.string.single_section_doesnt_support_this_section_type)
                emptyList()
            }
        }
    }

    /**
     * With one section, the adapter position already is the position within it and passes through
     * unchanged.
     */
    override fun getRelativeItemPosition(position: Int, subSection: SubSection) = position

    /**
     * The single section is the only subsection, so its index is always 0.
     */
    override fun getSubsectionPosition(position: Int, subSection: SubSection): Int = 0
}
