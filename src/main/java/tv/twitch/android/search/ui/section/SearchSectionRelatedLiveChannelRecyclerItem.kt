/*
 * Wraps a live-channel section response as a recycler item whose badge text resource and event
 * dispatcher stay public, because the vertical view holder reads both when it binds and when a
 * click arrives; the same response also supplies the search tracking info.
 */
package tv.twitch.android.search.ui.section

import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.search.R
import tv.twitch.android.shared.search.pub.SectionTrackingProvider
import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo
import tv.twitch.android.shared.search.pub.model.SectionResponse

/**
 * Recycler item for a related live channel, shown with R.layout.search_section_recycler_item_vertical
 * and its ViewHolder -- SearchSectionVerticalViewHolder.
 */

class SearchSectionRelatedLiveChannelRecyclerItem(
    val model: SectionResponse.Live,
    val streamBadgeTextResId: Int,
    val eventDispatcher: EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents>,
) :
    RecyclerAdapterItem, SectionTrackingProvider {

    override fun getViewHolderResId(): Int {
        return R.layout.search_section_recycler_item_vertical
    }

    /**
     * Read from the model on every access, so it always matches the response this item wraps.
     */
    override val searchTrackingInfo: SearchTrackingInfo get() {
        return model.searchTrackingInfo
    }

    /**
     * Each call returns a fresh generator, and its lambda wraps the given root view in a new
     * vertical holder.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { SearchSectionVerticalViewHolder(it) }
    }
}
