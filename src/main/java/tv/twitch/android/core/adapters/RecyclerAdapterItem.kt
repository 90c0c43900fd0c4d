package tv.twitch.android.core.adapters

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A single row of a recycler adapter. getViewHolderResId names its layout and
 * newViewHolderGenerator builds its holder.
 */
interface RecyclerAdapterItem {
    /**
     * Binds this item to the given view holder; does nothing by default.
     */
    fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Returns this unless an implementation overrides it.
     */
    fun nestedItem(): RecyclerAdapterItem? = this

    fun newViewHolderGenerator(): ViewHolderGenerator

    @LayoutRes fun getViewHolderResId(): Int
}
