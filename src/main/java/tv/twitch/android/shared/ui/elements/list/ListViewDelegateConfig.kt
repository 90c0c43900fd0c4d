/*
 * Bundles an optional RecyclerView item decoration with a scroll direction and a span count
 * strategy, and is created only through the companion factories. The row factories force a single
 * column. The card factories use ListOrGridSpacingItemDecoration with its default margin, paired
 * with either the default span strategy or a single column.
 */
package tv.twitch.android.shared.ui.elements.list

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.SpanCountStrategy

class ListViewDelegateConfig private constructor(
        val decoration: RecyclerView.ItemDecoration?,
        val direction: Int = RecyclerView.VERTICAL,
        val spanCountStrategy: SpanCountStrategy = SpanCountStrategy.default
    ) {

    companion object {

        /**
         * Uses the platform divider drawn between vertical rows, with a single column.
         */
        fun rowsWithDefaultDivider(context: Context): ListViewDelegateConfig =
            rowsWithCustomDivider(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        fun rowsWithCustomDivider(decoration: RecyclerView.ItemDecoration?): ListViewDelegateConfig =
            ListViewDelegateConfig(decoration, spanCountStrategy = SpanCountStrategy.singleColumn)

        @JvmStatic
        fun cardsInListOrGrid(context: Context): ListViewDelegateConfig {
            // Each call builds a new decoration, so configs never share one instance.
            val spacing = ListOrGridSpacingItemDecoration(context)
            return ListViewDelegateConfig(spacing)
        }

        @JvmStatic
        fun cardsInListOnly(context: Context): ListViewDelegateConfig {
            val spacing = ListOrGridSpacingItemDecoration(context)
            return ListViewDelegateConfig(spacing, spanCountStrategy = SpanCountStrategy.singleColumn)
        }

        /**
         * Parameter order differs from the constructor, which takes direction before
         * spanCountStrategy; both default to vertical and the default strategy.
         */
        fun custom(itemDecoration: RecyclerView.ItemDecoration?, spanCountStrategy: SpanCountStrategy = SpanCountStrategy.default, direction: Int = RecyclerView.VERTICAL): ListViewDelegateConfig {
            return ListViewDelegateConfig(itemDecoration, direction, spanCountStrategy)
        }

    }
}
