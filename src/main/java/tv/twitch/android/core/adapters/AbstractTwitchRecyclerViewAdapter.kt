/*
 * Maps each item to a view type by its layout resource id. getItemViewType caches the item's
 * generator for that type, so onCreateViewHolder can inflate the layout and build the holder.
 * Binding uses the nested item when there is one. Recycle, attach and detach events are passed on
 * to AbstractTwitchRecyclerViewHolder instances. Subclasses supply items through
 * RecyclerAdapterItemLocator, and the scrolled-back state lives in ScrolledBackHelper.
 */
package tv.twitch.android.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [RecyclerAdapterItem]s: an item's layout id is its view type, and
 * its [ViewHolderGenerator] makes the holder for that layout.
 */
abstract class AbstractTwitchRecyclerViewAdapter(
    private val scrolledBackHelper: ScrolledBackHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerAdapterItemLocator {

    /**
     * Filled lazily by getItemViewType. RecyclerView asks for a position's view type before
     * creating a holder for it, so onCreateViewHolder finds the entry.
     */
    private val viewHolderGenerators = HashMap<Int, ViewHolderGenerator>()

    var isScrolledBack: Boolean
        get() = scrolledBackHelper.isScrolledBack
        set(value) {
            scrolledBackHelper.isScrolledBack = value
        }

    fun setScrolledBackListener(listener: ScrolledBackListener?) {
        scrolledBackHelper.setScrolledBackListener(listener)
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item gives type 0, which has no generator, so creating a holder for it would
        // throw below.
        val item = getItemAtPosition(position) ?: return 0
        val viewType = item.getViewHolderResId()
        // The first item seen with a layout supplies the generator for every later item that
        // shares that layout.
        if (!viewHolderGenerators.containsKey(viewType)) {
            viewHolderGenerators[viewType] = item.newViewHolderGenerator()
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id, so it is inflated directly. Passing false leaves attaching
        // the view to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val generator = viewHolderGenerators[viewType]
            ?: throw IllegalStateException("No view holder generator for view type $viewType")
        return generator.generateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A wrapping item (one whose nestedItem is another item) binds through the item it wraps.
        val item = getItemAtPosition(position)?.let { it.nestedItem() ?: it } ?: return
        (holder as? AbstractTwitchRecyclerViewHolder)?.bindDataItem(item)
        // bindDataItem runs first, so the holder's bound item is already current when the item's
        // own bind code reads it.
        item.bindToViewHolder(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? AbstractTwitchRecyclerViewHolder)?.onRecycled()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? AbstractTwitchRecyclerViewHolder)?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? AbstractTwitchRecyclerViewHolder)?.onViewDetachedFromWindow()
    }
}
