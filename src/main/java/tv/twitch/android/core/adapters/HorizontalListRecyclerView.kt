/*
 * Sets a horizontal LinearLayoutManager at construction and watches scrolling to report reaching
 * the last item. Items are spaced by a replaceable decoration whose outer padding depends on
 * padEnds. The listener and padEnds are read on each scroll or layout, so the setters take effect
 * without registering anything again.
 */
package tv.twitch.android.core.adapters

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontally scrolling list that tells its listener when it is scrolled to its last item.
 */
class HorizontalListRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    fun interface HorizontalListScrollListener {
        fun onScrolledToEnd()
    }

    private var horizontalScrollListener: HorizontalListScrollListener? = null
    private var padEnds = true
    private var sideItemDecoration: ItemDecoration? = null

    init {
        // Set in init so the end check below can rely on LinearLayoutManager; if a manager of
        // another type replaces it, the end check stops reporting.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val count = recyclerView.adapter?.itemCount ?: 0
                // Fires only while scrolling right (dx > 0) with the last item visible, and it can
                // fire on each such scroll event, not just once. Example: with 10 items, a
                // rightward scroll with position 9 visible reports the end.
                if (dx > 0 && count > 0 && manager.findLastVisibleItemPosition() == count - 1) {
                    horizontalScrollListener?.onScrolledToEnd()
                }
            }
        })
    }

    fun setHorizontalScrollListener(listener: HorizontalListScrollListener?) {
        horizontalScrollListener = listener
    }

    /**
     * Whether the first and last items keep the side padding (see [setItemDecoration]).
     */
    fun setPadEnds(padEnds: Boolean) {
        // The decoration reads this at the next layout; the setter itself does not invalidate the
        // decorations.
        this.padEnds = padEnds
    }

    fun updateAdapter(adapter: Adapter<*>) {
        // Setting the same adapter again would make RecyclerView drop and rebind its views; the
        // identity check skips that.
        if (this.adapter !== adapter) {
            this.adapter = adapter
        }
    }

    /**
     * Spaces the items [sidePaddingPx] apart, replacing the spacing set before.
     */
    fun setItemDecoration(sidePaddingPx: Int) {
        // Removing the previous decoration first keeps the spacing from adding up across calls.
        sideItemDecoration?.let { removeItemDecoration(it) }
        val decoration = object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                // Each side gets half the padding, so neighbouring items end up sidePaddingPx
                // apart. With padEnds false, the outer edges of the first and last items get 0.
                // Example: 16 gives 8 per side, and for an odd value integer division drops one
                // pixel.
                outRect.left = if (position == 0 && !padEnds) 0 else sidePaddingPx / 2
                outRect.right = if (position == count - 1 && !padEnds) 0 else sidePaddingPx / 2
            }
        }
        sideItemDecoration = decoration
        addItemDecoration(decoration)
    }
}
