package tv.twitch.android.core.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that remembers the item bound to it, so listeners set up once can act on
 * whichever item the holder currently shows.
 */
open class AbstractTwitchRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var bindingDataItem: RecyclerAdapterItem? = null

    fun getBindingDataItem(): RecyclerAdapterItem? = bindingDataItem

    /**
     * Called by the adapter on each bind.
     */
    fun bindDataItem(item: RecyclerAdapterItem) {
        bindingDataItem = item
        onBindDataItem(item)
    }

    open fun onBindDataItem(item: RecyclerAdapterItem) {
    }

    open fun onViewAttachedToWindow() {
    }

    open fun onViewDetachedFromWindow() {
    }

    open fun onRecycled() {
    }
}
