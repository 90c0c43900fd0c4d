/*
 * Contract for search section rows: a layout id, a data item built for a given position, and a tap
 * handler.
 */
package tv.twitch.android.search.ui.section

import android.view.View
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.models.tags.Tag

interface SearchSectionRecyclerItem : RecyclerAdapterItem {
    fun createSectionDataItem(position: Int): SearchSectionViewHolder.Item
    override fun getViewHolderResId(): Int
    fun onViewClicked(displayedTags: List<Tag>, position: Int, transitionView: View)
}
