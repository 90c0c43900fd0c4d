/*
 * Wraps a horizontally scrolling list as a single row item inside an outer recycler adapter. The
 * item owns the inner adapter, optional impression tracker, scroll-to-end listener and a
 * start-gravity snap helper. When the row view holder is bound, it pushes the item's adapter, end
 * padding, snap helper and side spacing into the shared view. Scroll events on that view are
 * routed back to whichever item is bound at the time of the event.
 */
package tv.twitch.android.core.adapters

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import java.util.UUID

class HorizontalListRecyclerItem(
    private val padEnds: Boolean = true,
    private val sidePaddingPx: Int? = null,
    itemTrackingId: String = UUID.randomUUID().toString(),
    private val tagForUiTests: String? = null
) : RecyclerAdapterItem, ImpressionTracker.HasImpressionTracker, AdapterItemIdProvider {
    /**
     * Inner adapter for the horizontal list; while it is null, binding skips all list setup and
     * only sets the view tag.
     */
    var adapter: TwitchAdapter? = null
    private var listener: HorizontalListRecyclerView.HorizontalListScrollListener? = null
    override var impressionTracker: ImpressionTracker? = null

    /**
     * Each item keeps its own snap helper, which aligns the first visible child to the start edge,
     * and attaches it to whatever view the item is bound to.
     */
    @SuppressLint("WrongConstant")
    private val snapHelper = GravitySnapHelper(Gravity.START).apply {
        setSnapToPadding(true)
    }

    /**
     * The default is a random UUID string, so two items built without an explicit id never share
     * an identifier.
     */
    override val itemIdentifier: String = itemTrackingId

    override fun getViewHolderResId(): Int =
        R.layout.horizontal_list_recycler_item

    /**
     * The listener is read at scroll time through the bound item, so it can be replaced after
     * binding without rebinding.
     */
    fun setScrollListener(horizontalListScrollListener: HorizontalListRecyclerView.HorizontalListScrollListener?) {
        listener = horizontalListScrollListener
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> HorizontalListViewHolder(view) }
    }

    class HorizontalListViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        private val horizontalList: HorizontalListRecyclerView = itemView.findViewById(R.id.horizontal_list)

        /**
         * Items of any other type are ignored, leaving the view exactly as it was last bound.
         */
        override fun onBindDataItem(dataItem: RecyclerAdapterItem) {
            if (dataItem is HorizontalListRecyclerItem) {
                dataItem.adapter?.let { adapter ->
                    dataItem.impressionTracker?.clearViewedItems()
                    horizontalList.setPadEnds(dataItem.padEnds)
                    horizontalList.updateAdapter(adapter)
                    dataItem.snapHelper.attachToRecyclerView(horizontalList)
                    // Spacing is applied only when a side padding was given; otherwise the view
                    // keeps whatever decoration it already has.
                    dataItem.sidePaddingPx?.let { horizontalList.setItemDecoration(it) }
                }
                // An explicit test tag wins; otherwise the adapter position is appended, e.g.
                // position 3 gives "horizontal_list_position_3".
                horizontalList.tag = dataItem.tagForUiTests ?: (HORIZONTAL_LIST_LABEL_PREFIX + getBindingAdapterPosition())
            }
        }

        /**
         * Listeners are registered once per view holder, and each callback looks up the currently
         * bound item, so a recycled holder forwards events to its new item.
         */
        init {
            horizontalList.setNestedScrollingEnabled(false)
            horizontalList.setHorizontalScrollListener {
                val bindingDataItem = getBindingDataItem() as? HorizontalListRecyclerItem
                bindingDataItem?.listener?.onScrolledToEnd()
            }
            horizontalList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    (getBindingDataItem() as? HorizontalListRecyclerItem)?.impressionTracker?.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (getBindingDataItem() as? HorizontalListRecyclerItem)?.impressionTracker?.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    companion object {
        private const val HORIZONTAL_LIST_LABEL_PREFIX = "horizontal_list_position_"
    }
}
