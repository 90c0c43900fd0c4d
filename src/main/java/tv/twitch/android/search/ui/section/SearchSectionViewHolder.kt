/*
 * Displays one search-result row in a RecyclerView, with a thumbnail delegate in the left
 * container and an info delegate in the right. On bind, the recycler item builds a section data
 * item from the holder's absolute adapter position, and that item is passed to both delegates. A
 * click on the row's click target finds the item bound at the current binding position. It then
 * forwards the info delegate's displayed tags, that position and the thumbnail view to that item.
 * The nested Item sealed class holds the data for each kind of result.
 */
package tv.twitch.android.search.ui.section

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.search.R
import tv.twitch.android.shared.search.pub.model.SectionResponse

class SearchSectionViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {

    private val leftContainer: ViewGroup = root.findViewById(R.id.left_container)
    private val rightContainer: FrameLayout = root.findViewById(R.id.right_container)
    private val clickableRoot: LinearLayout = root.findViewById(R.id.search_section_click_target)
    private val sectionItemInfoViewDelegate: SectionItemInfoViewDelegate =
        SectionItemInfoViewDelegate(itemView.context)
    private val sectionItemThumbnailViewDelegate: SectionItemThumbnailViewDelegate =
        SectionItemThumbnailViewDelegate(itemView.context)

    init {
        // Delegate views are attached once, when the holder is created, so a recycled holder
        // reuses the same views and only rebinds their content.
        leftContainer.addView(sectionItemThumbnailViewDelegate.getContentView())
        rightContainer.addView(sectionItemInfoViewDelegate.getContentView())

        clickableRoot.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so it
            // reflects where the item sits now.
            val pos = bindingAdapterPosition
            // If no bound item comes back (null), the click does nothing.
            val item = getBindingDataItem(pos) as SearchSectionRecyclerItem?
            item?.onViewClicked(
                sectionItemInfoViewDelegate.getDisplayedTags(),
                pos,
                sectionItemThumbnailViewDelegate.thumbnail
            )
        }
    }

    override fun onBindDataItem(item: RecyclerAdapterItem) {
        (item as? SearchSectionRecyclerItem)?.createSectionDataItem(absoluteAdapterPosition)?.let {
            sectionItemInfoViewDelegate.bind(it)
            sectionItemThumbnailViewDelegate.bind(it)
        }
    }

    /**
     * Stream and Channel also carry a position, and every kind except RelatedStream carries an
     * event dispatcher for its own event type.
     */
    sealed class Item {
        data class Stream(
            val streamResponse: SectionResponse.Live,
            val position: Int,
            val requestId: String,
            @StringRes val streamBadgeTextResId: Int,
            val eventDispatcher: EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents>
        ) : Item()

        data class Channel(
            val channelResponse: SectionResponse.Channel,
            val followButtonEnabled: Boolean,
            val absolutePosition: Int,
            val eventDispatcher: EventDispatcher<SearchSectionChannelRecyclerItem.ChannelEvents>
        ) : Item()

        data class Category(
            val model: GameModel,
            val requestId: String,
            val eventDispatcher: EventDispatcher<SearchSectionCategoryRecyclerItem.CategoryEvents>
        ) : Item()

        data class Video(
            val model: VodModel,
            val requestId: String,
            val eventDispatcher: EventDispatcher<SearchSectionVideoRecyclerItem.VideoEvents>
        ) : Item()

        data class RelatedStream(
            val model: StreamModel,
            private val requestId: String,
            @StringRes val streamBadgeTextResId: Int
        ) : Item()
    }
}
