/*
 * Shows a MenuMessageModel as one RecyclerView row. The adapter inflates message_recycler_item and
 * builds a MessageRecyclerItemViewHolder through the generator. bindToViewHolder then copies the
 * model's text, gravity, optional style and click listener onto that row's message TextView.
 */
package tv.twitch.android.shared.ui.menus.message

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.ui.menus.R

class MessageRecyclerItem(
    context: Context,
    model: MenuMessageModel
) : ModelRecyclerAdapterItem<MenuMessageModel>(
    context,
    model
) {

    override fun getViewHolderResId() = R.layout.message_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { MessageRecyclerItemViewHolder(it) }
    }

    /**
     * Binding does nothing when the holder is not a MessageRecyclerItemViewHolder, so a mismatched
     * holder leaves the row unchanged instead of throwing.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MessageRecyclerItemViewHolder)?.let {
            with(it.message) {
                text = model.primaryText
                // LinkMovementMethod lets link spans inside primaryText respond to taps; without
                // it they are drawn but do nothing.
                movementMethod = LinkMovementMethod.getInstance()
                gravity = model.gravity
                // A null styleResId leaves the TextView's current text appearance as it is.
                model.styleResId?.let { styleResId ->
                    TextViewCompat.setTextAppearance(this, styleResId)
                }
                setOnClickListener(model.textClickListener)
            }
        }
    }

    class MessageRecyclerItemViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.message)
    }
}
