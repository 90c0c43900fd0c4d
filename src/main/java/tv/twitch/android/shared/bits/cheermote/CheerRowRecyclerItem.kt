/*
 * One recycler row of cheermotes. When bound, it rebuilds the row's LinearLayout children,
 * creating one CheerItemViewDelegate for each model in the row. The view holder wraps the inflated
 * bits_spending_row root as that container.
 */
package tv.twitch.android.shared.bits.cheermote

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.bits.R

class CheerRowRecyclerItem(
    context: Context,
    private val cheermotesHelper: CheermotesHelper,
    private val models: List<PendingCheerModel.PendingCheermoteModel>
) : ModelRecyclerAdapterItem<List<PendingCheerModel.PendingCheermoteModel>>(context, models) {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CheerLineViewHolder)?.also {
            // Recycled holders still hold the cells of the row they showed before, so they are
            // removed before new cells are added.
            it.container.removeAllViews()

            models.forEach { model ->
                val itemViewDelegate =
                    CheerItemViewDelegate.createAndBind(context, it.container, cheermotesHelper, model)
                it.container.addView(itemViewDelegate.contentView)
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.bits_spending_row
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { CheerLineViewHolder(it) }
    }

    class CheerLineViewHolder(
        private val root: View
    ) : AbstractTwitchRecyclerViewHolder(root) {
        /**
         * The root of bits_spending_row must be a LinearLayout, or this cast throws
         * ClassCastException.
         */
        val container: LinearLayout = root as LinearLayout
    }
}
