/*
 * Turns a list of pending cheermotes into row items sized to the screen and adds them to a
 * TwitchAdapter. addItems copies the input, may append a bonus-bits cheermote, then
 * createCheerRows cuts the list into rows of itemsPerRow() entries, one CheerRowRecyclerItem each.
 * clear empties the same adapter, and create builds a binder around a fresh adapter.
 */
package tv.twitch.android.shared.bits.cheermote

import android.content.Context
import tv.twitch.android.app.core.Utility
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.resources.R
import kotlin.math.min

class CheerAdapterBinder(
    private val context: Context,
    val adapter: TwitchAdapter
) {
    fun addItems(
        cheermotesHelper: CheermotesHelper,
        items: List<PendingCheerModel.PendingCheermoteModel>,
        bonusBits: Int
    ) {
        // The list is copied so that adding the bonus item never changes the caller's list.
        val mutableCheermotes = items.toMutableList()

        // Create a bonus cheermote item.
        if (bonusBits > 0) {
            // A null result from the helper means no bonus cell is added, even when bonusBits is
            // positive.
            cheermotesHelper.getBonusChatBitsItem(bonusBits)
                ?.also { mutableCheermotes += it }

        }

        val cheerRowItems = createCheerRows(cheermotesHelper, mutableCheermotes)
        // Rows are added after any rows already in the adapter; clear() is the only way shown to
        // drop earlier rows.
        adapter.addItems(cheerRowItems)
    }

    fun clear() {
        adapter.clear()
    }

    private fun createCheerRows(
        cheermotesHelper: CheermotesHelper,
        cheermotes: List<PendingCheerModel.PendingCheermoteModel>
    ): List<CheerRowRecyclerItem> {
        val elementsPerRow = itemsPerRow()
        val result = mutableListOf<CheerRowRecyclerItem>()

        var startIndex = 0
        // Each pass takes the next elementsPerRow items, and the last row may be shorter: with 7
        // cheermotes and 3 per row the slices are [0,3), [3,6) and [6,7).
        while (startIndex < cheermotes.size) {
            val endIndex = min(startIndex + elementsPerRow, cheermotes.size)
            val items = cheermotes.subList(startIndex, endIndex)

            result.add(CheerRowRecyclerItem(context, cheermotesHelper, items))

            startIndex = endIndex
        }

        return result
    }

    /**
     * The portrait width, the default margin passed twice and the maximum element width decide the
     * count, so rows keep the same size in landscape.
     */
    private fun itemsPerRow(): Int {
        val elementWidth =
            Utility.getDimensionInDp(context, R.dimen.max_grid_view_element_width_bits)
        val marginWidth = context.resources.getDimension(R.dimen.default_margin)

        return Utility.getElementsPerRow(
            Utility.getAvailableWidthPortrait(context),
            marginWidth,
            marginWidth,
            elementWidth
        )
    }

    companion object {
        fun create(
            context: Context
        ) : CheerAdapterBinder {
            val adapter = TwitchAdapter()

            return CheerAdapterBinder(context, adapter)
        }
    }
}
