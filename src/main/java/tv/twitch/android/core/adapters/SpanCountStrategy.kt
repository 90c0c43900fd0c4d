package tv.twitch.android.core.adapters

import androidx.annotation.DimenRes
import tv.twitch.android.core.resources.R

/**
 * Functions largely as a helper which determines which span count to use in a layout manager.
 */
sealed class SpanCountStrategy {
    /**
     * Divides the RecyclerView into sizeable columns, dividing the width by maxWidth
     */
    data class MaxItemWidth(
            @DimenRes val maxWidthDimenResId: Int,
            val maxItemCount: Int? = null) : SpanCountStrategy()

    /**
     * A fixed number of items per row.
     */
    data class ConstantItemCount(val itemCount: Int) : SpanCountStrategy()

    /**
     * Span count is determined per section.
     */
    object PerSection : SpanCountStrategy()

    companion object {
        /**
         * Column count comes from max_grid_view_element_width, with maxItemCount left null.
         */
        val default = MaxItemWidth(R.dimen.max_grid_view_element_width)

        /**
         * One item per row.
         */
        val singleColumn = ConstantItemCount(1)
    }
}
