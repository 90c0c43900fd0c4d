/*
 * Renders one category row from its view model: box art with rounded corners, the category name, a
 * border when selected, and a click that reports the model. Rows are built by
 * GameBroadcastCategoryAdapterBinder with its shared dispatcher, so clicks reach that binder's
 * subscribers. The layout and the holder generator below must agree, since binding expects a
 * GameBroadcastCategoryViewHolder.
 */
package tv.twitch.android.broadcast.onboarding.category

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ui.elements.GlideHelper

class GameBroadcastCategoryRecyclerItem(
    context: Context,
    viewModel: GameBroadcastCategoryViewModel,
    private val eventDispatcher: EventDispatcher<GameBroadcastCategoryAdapterBinder.CategorySelectedEvent>
) : ModelRecyclerAdapterItem<GameBroadcastCategoryViewModel>(context, viewModel) {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? GameBroadcastCategoryViewHolder)?.let { holder ->
            holder.boxArtImage.apply {
                setImageDisplayMode(GlideHelper.DisplayMode.ROUNDED_CORNERS)
                setImageURL(model.categoryModel.boxArtUrl)
            }
            holder.categoryName.text = model.categoryModel.category
            holder.itemView.apply {
                // Recycled views may still carry a border from an earlier row, so resource 0 is
                // set to clear the background when this row isn't selected.
                setBackgroundResource(
                    if (model.isSelected)
                        R.drawable.purple_button_border_3dp
                    else
                        0
                )
                // The listener is reset on every bind, so a recycled view reports this item's
                // model rather than an earlier one.
                setOnClickListener { eventDispatcher.pushEvent(GameBroadcastCategoryAdapterBinder.CategorySelectedEvent(model)) }
            }
        }
    }

    override fun getViewHolderResId(): Int = R.layout.game_broadcast_category_item

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view ->
        GameBroadcastCategoryViewHolder(view)
    }
}
