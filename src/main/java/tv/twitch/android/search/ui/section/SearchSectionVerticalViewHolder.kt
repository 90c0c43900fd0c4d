/*
 * Shows a related live channel as a vertical card, with a thumbnail delegate in the top container
 * and an info delegate in the bottom one. Both delegates are created once per holder and rebound
 * for each item. On bind, the recycler item is turned into one RelatedStream item that is passed
 * to both delegates. A click on the clickable root looks up the bound item by position and pushes
 * OnStreamClicked through that item's own dispatcher. The event carries the tags and thumbnail
 * view as they were left by the last bind.
 */
package tv.twitch.android.search.ui.section

import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.search.R

class SearchSectionVerticalViewHolder(root: View) :
    AbstractTwitchRecyclerViewHolder(root) {

    private val topContainer: ViewGroup =
        root.findViewById(R.id.search_section_top_container)
    private val bottomContainer: ViewGroup =
        root.findViewById(R.id.search_section_bottom_container)
    private val clickableRoot: ViewGroup =
        root.findViewById(R.id.search_section_clickable_root_vertical)

    private val sectionItemThumbnailViewDelegate = SectionItemThumbnailViewDelegate(itemView.context)
    private val sectionItemInfoViewDelegate = SectionItemInfoViewDelegate(itemView.context)

    /**
     * The delegate views are attached only here, at construction, so later binds just refresh
     * their content in place.
     */
    init {
        topContainer.addView(sectionItemThumbnailViewDelegate.contentView)
        bottomContainer.addView(sectionItemInfoViewDelegate.contentView)
        clickableRoot.setOnClickListener {
            // The position is read when the click happens rather than stored at bind time, because
            // the holder is reused for other rows as the list scrolls.
            val position = bindingAdapterPosition
            val dataItem = getBindingDataItem(position) as SearchSectionRelatedLiveChannelRecyclerItem?
            dataItem?.eventDispatcher?.pushEvent(
                SearchSectionLiveRecyclerItem.LiveEvents.OnStreamClicked(
                    dataItem.model,
                    sectionItemInfoViewDelegate.getDisplayedTags(),
                    position,
                    sectionItemThumbnailViewDelegate.thumbnail,
                ),
            )
        }
    }

    override fun onBindDataItem(item: RecyclerAdapterItem) {
        // A safe cast: items of any other type are ignored, and the views keep whatever they
        // showed before.
        val dataItem: SearchSectionRelatedLiveChannelRecyclerItem? =
            item as? SearchSectionRelatedLiveChannelRecyclerItem
        dataItem?.let {
            // The request id comes from the model's tracking info, and the badge resource comes
            // from the recycler item.
            val modifiedItem = SearchSectionViewHolder.Item.RelatedStream(
                it.model.streamModel,
                it.model.searchTrackingInfo.requestId,
                dataItem.streamBadgeTextResId,
            )
            sectionItemInfoViewDelegate.bind(modifiedItem)
            sectionItemThumbnailViewDelegate.bind(modifiedItem)
        }
    }
}
