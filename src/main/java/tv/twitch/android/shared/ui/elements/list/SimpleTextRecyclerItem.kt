/*
 * Adapter item that shows one string in the view with id android.R.id.text1. The layout defaults
 * to simple_text_recycler_item, and any replacement layout must contain that id.
 */
package tv.twitch.android.shared.ui.elements.list

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.ui.elements.R

class SimpleTextRecyclerItem(
    private val text: String,
    @LayoutRes val layoutResId: Int = R.layout.simple_text_recycler_item)
    : RecyclerAdapterItem {

    /**
     * Binding is skipped if the holder is of another type.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SimpleTextViewHolder)?.textView?.text = text
    }

    override fun getViewHolderResId(): Int {
        return layoutResId
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { item -> SimpleTextViewHolder(item) }
    }

    class SimpleTextViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        /**
         * A layout without this id fails when the holder is created, because the result is
         * assigned to a non-null property.
         */
        val textView: TextView = itemView.findViewById(android.R.id.text1)
    }
}
