/*
 * Records which adapter items are fully visible in a linear-layout list as scroll events arrive.
 * Once the list is idle, and is either vertical or lies entirely within the display, it reports
 * the collected set. Before reporting, it triggers reporting on any recorded item that carries its
 * own tracker, which is how a vertical list's tracker drives the trackers of its horizontal rows.
 * After reporting, the shared set is cleared, so each batch is delivered once.
 */
package tv.twitch.android.core.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tv.twitch.android.app.core.Utility

class ImpressionTracker @Inject constructor() : RecyclerView.OnScrollListener() {

    /**
     * Because Item is a data class, repeated scroll callbacks over the same position and item add
     * only one entry.
     */
    private val itemsViewed: MutableSet<Item> = mutableSetOf()
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The state-change and scroll callbacks do the same work, so the set fills during a drag and
     * is reported when the list settles to idle.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        addViewedItems(recyclerView)
        onScrollFinished(recyclerView)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        addViewedItems(recyclerView)
        onScrollFinished(recyclerView)
    }

    fun clearViewedItems() {
        itemsViewed.clear()
    }

    /**
     * A horizontal list reports only if its whole view is within the display, so rows partly
     * scrolled off screen keep collecting without reporting.
     */
    private fun onScrollFinished(recyclerView: RecyclerView) {
        if ((isVerticalRecyclerView(recyclerView) || isConsideredOnScreen(recyclerView))
            && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            trackViewedItems()
        }
    }

    private fun trackViewedItems() {
        itemsViewed.forEach {
            ((it.recyclerAdapterItem as? HasImpressionTracker)?.impressionTracker)?.trackViewedItems()
        }
        // The listener receives the same set object that is cleared right after this call, so it
        // must copy anything it needs to keep.
        listener?.onScrollFinished(itemsViewed)
        clearViewedItems()
    }

    private fun addViewedItems(recyclerView: RecyclerView?) {
        // Items passing by during a fling are skipped, and only positions seen while dragging or
        // idle are recorded.
        if (recyclerView != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            return
        }

        recyclerView?.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val startIndex = it.findFirstCompletelyVisibleItemPosition()
                val endIndex = it.findLastCompletelyVisibleItemPosition()

                // Both ends are NO_POSITION when no child is fully visible; otherwise, for
                // example, fully visible positions 2 to 4 add three entries.
                if (startIndex != RecyclerView.NO_POSITION && endIndex != RecyclerView.NO_POSITION) {
                    (startIndex..endIndex).forEach { currentIndex ->
                        val recyclerAdapterItem = (recyclerView.adapter as? RecyclerAdapterItemLocator)?.getContentItemAtPosition(currentIndex)
                        // Positions for which the adapter is not a RecyclerAdapterItemLocator, or
                        // which have no content item, are skipped.
                        recyclerAdapterItem?.let { item ->
                            itemsViewed.add(Item(position = currentIndex, recyclerAdapterItem = item))
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares screen coordinates with the display size; a view whose left edge is at x = -10
     * fails the check.
     */
    private fun isConsideredOnScreen(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val top = location[1]
        val bottom = location[1] + view.height
        val left = location[0]
        val right = location[0] + view.width

        val displaySize = Utility.getDisplaySize(view.context)
        val displayHeight = displaySize.y
        val displayWidth = displaySize.x

        return top >= 0 && bottom <= displayHeight && left >= 0 && right <= displayWidth
    }

    /**
     * Any layout manager that is not a LinearLayoutManager counts as not vertical, so such lists
     * fall back to the on-screen check.
     */
    private fun isVerticalRecyclerView(recyclerView: RecyclerView): Boolean = (recyclerView.layoutManager as? LinearLayoutManager)?.canScrollVertically() ?: false

    interface Listener {
        fun onScrollFinished(items: Set<Item>)
    }

    data class Item(val position: Int, val recyclerAdapterItem: RecyclerAdapterItem)

    interface HasImpressionTracker {
        val impressionTracker: ImpressionTracker?
    }
}
