/*
 * Spaces RecyclerView items with one margin, choosing offsets by how many items fit in a row.
 * getItemOffsets reads the adapter position, skips ignored view types and section headers, then
 * works out items per row from the layout manager's span count and span size. It then hands off to
 * the single-item or the multi-item offset provider. Section-aware positions and header checks are
 * only used when the adapter is a TwitchSectionAdapter; any other adapter falls back to the raw
 * position and no headers.
 */
package tv.twitch.android.shared.ui.elements.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.OffsetProviderConfiguration
import tv.twitch.android.util.Logger
import tv.twitch.android.core.adapters.R as AdaptersR

class ListOrGridSpacingItemDecoration private constructor(
    context: Context,
    @DimenRes private val marginRes: Int,
    private val singleItemRowOffsetProvider: OffsetProvider,
    private val multipleItemRowOffsetProvider: OffsetProvider,
    private val layoutsToIgnore: Set<Int>
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved once from marginRes at construction and passed to both providers.
     */
    val marginPx = context.resources.getDimensionPixelSize(marginRes)

    /**
     * Sort headers and horizontal list rows always get zero offsets; caller-supplied layouts are
     * added to these, not substituted for them.
     */
    constructor(
        context: Context,
        @DimenRes marginRes: Int = R.dimen.default_margin_double,
        singleItemRowOffsetConfig: OffsetProviderConfiguration = OffsetProviderConfiguration.Default,
        multipleItemRowOffsetConfig: OffsetProviderConfiguration = OffsetProviderConfiguration.Default,
        layoutsToIgnore: Set<Int> = setOf()
    ) : this(
        context,
        marginRes,
        when (singleItemRowOffsetConfig) {
            is OffsetProviderConfiguration.Default -> DefaultSingleItemListOffsetProvider()
            is OffsetProviderConfiguration.Custom -> singleItemRowOffsetConfig.offsetProvider
        },
        when (multipleItemRowOffsetConfig) {
            is OffsetProviderConfiguration.Default -> DefaultMultipleItemGridOffsetProvider()
            is OffsetProviderConfiguration.Custom -> multipleItemRowOffsetConfig.offsetProvider
        },
        setOf(
            AdaptersR.layout.sort_by_header,
            AdaptersR.layout.horizontal_list_recycler_item
        ) + layoutsToIgnore
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // A negative position shows up for views being removed or not yet bound; outRect then
        // stays empty as super left it.
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition < 0) {
            // Invalid adapter position, return no margins
            return
        }

        val adapter = parent.adapter
        val viewType = adapter?.getItemViewType(adapterPosition)
        // viewType is null when no adapter is attached; null is never in a Set<Int>, so that case
        // continues to the checks below.
        if (viewType in layoutsToIgnore) {
            return
        }

        // Check for header positions so that we handle offsets properly
        if (isInHeaderPosition(adapter, adapterPosition)) {
            // Do not add top margin for the first item in the layout
            if (adapterPosition != 0) {
                // Headers get only a top margin, with no left, right or bottom offset, and the
                // very first adapter item gets none at all.
                outRect.top = marginPx
            }
            return
        }

        val spanSize = getSpanSize(parent, adapterPosition)
        if (spanSize < 1) {
            // No valid span size for the item view, return no margins
            return
        }

        val totalSpanCount = getTotalSpanCount(parent)
        if (totalSpanCount < 1) {
            // No valid span count provided, return no margins
            return
        }

        // Integer division: with 3 spans and span size 1 there are 3 per row; span size 3, or 2
        // out of 3, gives 1 and the item is laid out as a list row.
        val elementsInARow = totalSpanCount / spanSize
        // Restarts at 0 in each section for a section adapter, so column and first-row checks
        // below are made per section.
        val positionInSection = calculateLocalPosition(adapter, adapterPosition)
        if (elementsInARow == 1) {
            singleItemRowOffsetProvider.getItemOffsets(
                outRect,
                view,
                parent,
                positionInSection,
                elementsInARow,
                marginPx,
                shouldNotAddTopMargin = shouldNotAddTopMarginList(positionInSection, adapterPosition, adapter)
            )
        } else if (elementsInARow > 1) {
            multipleItemRowOffsetProvider.getItemOffsets(
                outRect,
                view,
                parent,
                positionInSection,
                elementsInARow,
                marginPx,
                shouldNotAddTopMargin = shouldNotAddTopMarginGrid(positionInSection, adapterPosition, elementsInARow, adapter)
            )
        } else {
            // Reached when span size is larger than the span count, e.g. span size 4 in 3 spans
            // gives 0.
            Logger.e("Invalid elements in a row: $elementsInARow")
        }
    }

    private fun isInHeaderPosition(adapter: RecyclerView.Adapter<*>?, position: Int): Boolean {
        return (adapter as? TwitchSectionAdapter)?.isHeaderPosition(position) ?: false
    }

    private fun calculateLocalPosition(adapter: RecyclerView.Adapter<*>?, adapterPosition: Int): Int {
        return (adapter as? TwitchSectionAdapter)?.getPositionWithinSection(adapterPosition)
            ?: adapterPosition
    }

    /**
     * Top margin is skipped for every item after the first one in a section,
     * and for the first one when its section has a header.
     */
    private fun shouldNotAddTopMarginList(positionInSection: Int, adapterPosition: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        // With a plain adapter the header check is always false, so only position 0 gets a top
        // margin.
        return positionInSection == 0 && isFirstItemInTheSection(adapter, adapterPosition) || positionInSection > 0
    }

    private fun shouldNotAddTopMarginGrid(
        positionInSection: Int,
        adapterPosition: Int,
        elementsInARow: Int,
        adapter: RecyclerView.Adapter<*>?
    ): Boolean {
        // With 3 per row, positions 0 to 2 skip the top margin only when their section has a
        // header, and positions 3 and up always skip it.
        return positionInSection < elementsInARow && isFirstItemInTheSection(adapter, adapterPosition) ||
                positionInSection >= elementsInARow
    }

    private fun isFirstItemInTheSection(adapter: RecyclerView.Adapter<*>?, position: Int): Boolean {
        // True only when the section holding this position has a header; no section adapter, no
        // section or no header gives false.
        return (adapter as? TwitchSectionAdapter)?.sectionForPosition(position)?.hasHeader() ?: false
    }

    private fun getTotalSpanCount(view: RecyclerView): Int {
        // GridLayoutManager is checked first because it extends LinearLayoutManager; -1 for any
        // other manager makes getItemOffsets add no margins.
        return when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is LinearLayoutManager -> 1
            else -> -1
        }
    }

    private fun getSpanSize(view: RecyclerView, adapterPosition: Int): Int {
        // Looks up the span size by adapter position; same subclass order as getTotalSpanCount.
        return when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> layoutManager.spanSizeLookup.getSpanSize(adapterPosition)
            is LinearLayoutManager -> 1
            else -> -1
        }
    }

    private class DefaultMultipleItemGridOffsetProvider : OffsetProvider {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            adapterPosition: Int,
            elementsInARow: Int,
            marginPx: Int,
            shouldNotAddTopMargin: Boolean
        ) {
            val halfMargin = marginPx / 2
            val column = adapterPosition % elementsInARow
            // For marginPx 24 and 3 per row the fraction is 8, giving left/right of 24/8, 16/16
            // and 8/24 for columns 0 to 2, so every gap and both outer edges come to 24.
            val marginFraction = marginPx.toFloat() / elementsInARow.toFloat()
            outRect.left = ((elementsInARow - column) * marginFraction).toInt()
            outRect.top = if (shouldNotAddTopMargin) {
                0
            } else {
                halfMargin
            }
            outRect.right = ((column + 1) * marginFraction).toInt()
            outRect.bottom = halfMargin
        }
    }

    private class DefaultSingleItemListOffsetProvider : OffsetProvider {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            adapterPosition: Int,
            elementsInARow: Int,
            marginPx: Int,
            shouldNotAddTopMargin: Boolean
        ) {
            val halfMargin = marginPx / 2
            // List rows get no horizontal offsets, only the vertical half margins.
            outRect.left = 0
            outRect.top = if (shouldNotAddTopMargin) {
                0
            } else {
                halfMargin
            }
            outRect.right = 0
            outRect.bottom = halfMargin
            // If the parent RecyclerView got horizontal padding set, reset it to 0 because
            // this offset provider assumes no padding.
            if (parent.paddingLeft != 0 || parent.paddingRight != 0) {
                // TODO: Do we need to set also paddingStart/End, paddingTop/Bottom?
                parent.setPadding(0, 0, 0, 0)
            }
        }
    }
}
