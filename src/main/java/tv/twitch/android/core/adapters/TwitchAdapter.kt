/*
 * Backs a RecyclerView with one flat mutable item list. Each mutation edits the list and then
 * sends the matching RecyclerView notification, so adapter positions follow list indices. Position
 * lookups return null outside the list and report the bad index through ThrowableUtil. Because
 * there are no header rows, a content position equals an adapter position.
 */
package tv.twitch.android.core.adapters

import javax.inject.Inject
import tv.twitch.android.util.ThrowableUtil

open class TwitchAdapter @Inject constructor(scrolledBackHelper: ScrolledBackHelper)
    : AbstractTwitchRecyclerViewAdapter(scrolledBackHelper) {
    /**
     * Supplies a new ScrolledBackHelper when none is injected.
     */
    constructor() : this(ScrolledBackHelper())

    /**
     * Subclasses can read the list, but only this class reassigns it.
     */
    protected var items: MutableList<RecyclerAdapterItem> = mutableListOf()
        private set

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun getItemAtPosition(position: Int): RecyclerAdapterItem? {
        return if (position in items.indices) {
            items[position]
        } else {
            // Reached for positions such as -1 or items.size; after the debug report, the lookup
            // yields null.
            ThrowableUtil.throwInDebug(IndexOutOfBoundsException(), "invalid index passed to TwitchAdapter")
            null
        }
    }

    override fun getContentItemAtPosition(position: Int): RecyclerAdapterItem? {
        return getItemAtPosition(position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * @param items items to become the contents of this adapter
     */
    fun setAdapterItems(items: List<RecyclerAdapterItem>) {
        // toMutableList makes a new list, so the caller's list is not shared with the adapter.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    open fun addItems(items: List<RecyclerAdapterItem>) {
        // The size is taken before addAll so the range starts at the old end; for example, 3 items
        // plus 2 new ones notifies the range starting at 3 with count 2.
        val position = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(position, items.size)
    }

    open fun addItem(item: RecyclerAdapterItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItem(item: RecyclerAdapterItem, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun getItemsCopy(): List<RecyclerAdapterItem> = items.toList()

    fun addItemToTop(item: RecyclerAdapterItem) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        val newItem = items.removeAt(fromPosition)
        items.add(toPosition, newItem)
        // Removal followed by insertion at toPosition matches RecyclerView's move semantics; an
        // invalid fromPosition makes removeAt throw.
        notifyItemMoved(fromPosition, toPosition)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItemAtIndex(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun removeItem(predicate: (RecyclerAdapterItem) -> Boolean): Pair<RecyclerAdapterItem, Int>? {
        // Only the first match is removed, and it is returned with its former index; the result is
        // null when nothing matches.
        val indexToRemove = items.indexOfFirst(predicate)
        return if (indexToRemove < 0) {
            null
        } else {
            val removedItem = items[indexToRemove]
            items.removeAt(indexToRemove)
            notifyItemRemoved(indexToRemove)
            Pair(removedItem, indexToRemove)
        }
    }

    fun updateItems(newItems: List<RecyclerAdapterItem>, withPayload: Boolean = true) {
        items.clear()
        items.addAll(newItems)

        // supply non-null payload to force RV.ViewHolder.onBindViewHolder
        // including when rebinding with the same holder
        val payload = if (withPayload) {
            "non-null payload"
        } else {
            null
        }
        // Positions 0 up to the new size are reported changed; withPayload false sends a null
        // payload, which requests a full rebind.
        notifyItemRangeChanged(0, items.size, payload)
    }
}
