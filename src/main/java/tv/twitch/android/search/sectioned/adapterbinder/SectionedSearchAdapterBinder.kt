/*
 * Declares how sectioned search drives its recycler list: an implementation turns an aggregate
 * search response into adapter items for one section type, either replacing the contents with bind
 * or appending with paginate. It exposes the adapter to attach to a RecyclerView, one dispatcher
 * per card type and one for adapter-level events such as empty or loaded.
 */
package tv.twitch.android.search.sectioned.adapterbinder

import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.search.ui.section.SearchSectionCategoryRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionChannelRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionLiveRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionVideoRecyclerItem
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.search.pub.model.SubSection

interface SectionedSearchAdapterBinder {
    /**
     * Refreshes the row at an adapter position from a changed model without rebuilding the list.
     */
    fun updateItemAtPosition(position: Int, item: SectionResponse)
    fun setHorizontalImpressionListener(impressionListener: ImpressionTracker.Listener)
    fun bind(response: AggregateSearchResponseModel, sectionType: SectionType)
    fun paginate(response: AggregateSearchResponseModel, sectionType: SectionType)
    /**
     * Converts an adapter position into a position relative to the given subsection, for
     * implementations where several subsections share one list.
     */
    fun getRelativeItemPosition(position: Int, subSection: SubSection): Int
    fun getSubsectionPosition(position: Int, subSection: SubSection): Int
    val adapter: RecyclerView.Adapter<*>
    val streamCardDispatcher: EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents>
    val categoryCardDispatcher: EventDispatcher<SearchSectionCategoryRecyclerItem.CategoryEvents>
    val channelCardDispatcher: EventDispatcher<SearchSectionChannelRecyclerItem.ChannelEvents>
    val videoCardDispatcher: EventDispatcher<SearchSectionVideoRecyclerItem.VideoEvents>
    val adapterEventDispatcher: EventDispatcher<SectionedSearchAdapterBinderEvent>
}
