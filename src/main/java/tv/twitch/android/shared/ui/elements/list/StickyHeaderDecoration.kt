/*
 * Draws the header of whichever section sits at the top of a RecyclerView over the list, pinned to
 * the top edge, and pushes it upward as the next section's header row scrolls in. On every draw
 * pass, onDrawOver finds the first visible child and maybeUpdateStickyHeader rebuilds a detached
 * header view when that child's section changes. Then either moveStickyHeader offsets it against
 * the incoming header row, or drawStickyHeader paints it at a fixed offset. currentHeader and
 * currentSection persist between frames, so a header is reused until its section or the list width
 * changes.
 */
package tv.twitch.android.shared.ui.elements.list

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.TwitchSectionAdapter

class StickyHeaderDecoration : RecyclerView.ItemDecoration() {
    /**
     * Detached view, never added to the RecyclerView; null whenever the top item's section has no
     * header.
     */
    private var currentHeader: View? = null
    private var currentSection: RecyclerAdapterSection? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Section data comes only from a TwitchSectionAdapter; any other adapter gets no sticky
        // header.
        val adapter = parent.adapter as? TwitchSectionAdapter ?: return

        val topChild = parent.getChildAt(0) ?: return
        var childTop = topChild.top
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child without an adapter position, such as one being removed, skips drawing for this
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        maybeUpdateStickyHeader(parent, topChildPosition, childTop, adapter)
        currentHeader?.also {
            // When an incoming header row lies within the current header's height below the top,
            // the pinned header is pushed up instead of overlapping it.
            getNextVisibleHeader(parent, it.height, adapter)?.also { nextHeader ->
                moveStickyHeader(c, it, nextHeader, parent.paddingLeft)
            } ?: run {
                // If the top child is itself a header row still below the top edge, the header is
                // drawn at that row's top rather than at 0.
                childTop = getVisibleHeaderOffset(childTop, topChildPosition, adapter)
                drawStickyHeader(c, it, childTop, parent.paddingLeft)
            }
        }
    }

    private fun maybeUpdateStickyHeader(
        view: RecyclerView,
        position: Int,
        top: Int,
        adapter: TwitchSectionAdapter
    ) {
        // A null or headerless section clears the shared state, so nothing is drawn until a
        // headered section reaches the top.
        adapter.sectionForPosition(position)?.takeIf { it.hasHeader() }?.also {
            // Rebuild the header when a new section reaches the top, or when the list width changed
            if ((currentSection != it && top <= 0)
                || (currentHeader != null && view.width != currentHeader!!.width)
            ) {
                currentSection = it
                val newHeader = LayoutInflater.from(view.context).inflate(
                    it.getViewHolderResId(),
                    view,
                    false
                )
                // The holder is bound to the section in both directions, giving the same content
                // as the section's in-list header row.
                val holder = it.newViewHolderGenerator().generateViewHolder(newHeader)
                    .also { holder -> holder.bindDataItem(it); it.bindToViewHolder(holder) }
                val headerView = holder.itemView
                // A detached view is never measured by its parent, so it must be measured and laid
                // out here before it can draw.
                layoutHeader(view, headerView)
                currentHeader = headerView
            }
        } ?: run {
            currentSection = null
            currentHeader = null
        }
    }

    @Suppress("MagicNumber")
    private fun layoutHeader(group: ViewGroup, view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(group.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(group.height, View.MeasureSpec.UNSPECIFIED)

        // Padding is subtracted, so a 1080px list with 16px side padding and a MATCH_PARENT header
        // yields an exact 1048px width.
        val childWidth = ViewGroup.getChildMeasureSpec(
            width,
            group.paddingLeft + group.paddingRight,
            view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            height,
            group.paddingTop + group.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidth, childHeight)

        // Laid out at the origin; its on-screen position comes only from canvas translation at
        // draw time.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun getNextVisibleHeader(
        view: RecyclerView,
        headerHeight: Int,
        adapter: TwitchSectionAdapter
    ): View? {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            val childPosition = view.getChildAdapterPosition(child)

            val childSection = adapter.sectionForPosition(childPosition)
            val contentSection = (childSection as? ContentAdapterSection)
                ?.takeIf { it.hasHeader() }
            // Header rows of the section already pinned are skipped.
            if (adapter.isHeaderPosition(childPosition) && currentSection != contentSection) {
                // With a 48px header, a row whose top is 30 qualifies; tops of 0 or 60 do not.
                if (child.top in 1..headerHeight) {
                    return child
                }
            }
        }
        return null
    }

    private fun getVisibleHeaderOffset(top: Int, adapterPosition: Int, adapter: TwitchSectionAdapter): Int {
        return if (adapter.isHeaderPosition(adapterPosition) && top > 0) {
            top
        } else 0
    }

    private fun drawStickyHeader(canvas: Canvas, header: View, top: Int, paddingLeft: Int) {
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), top.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun moveStickyHeader(canvas: Canvas, currentHeader: View, nextHeader: View, paddingLeft: Int) {
        canvas.save()
        // With the next header at top 30 and a 48px current header, drawing starts at -18, so 18px
        // are clipped above the list.
        canvas.translate(paddingLeft.toFloat(), nextHeader.top.toFloat() - currentHeader.height)
        currentHeader.draw(canvas)
        canvas.restore()
    }
}
