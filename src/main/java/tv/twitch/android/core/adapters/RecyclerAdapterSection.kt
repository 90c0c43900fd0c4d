package tv.twitch.android.core.adapters

import androidx.annotation.LayoutRes
import tv.twitch.android.util.Logger

/**
 * A section is itself an item whose layout is its header. A zero resource id means the section
 * never has a header.
 */
abstract class RecyclerAdapterSection @JvmOverloads constructor(items: MutableList<RecyclerAdapterItem> = mutableListOf(),
                                      headerMode: SectionHeaderDisplayConfig = SectionHeaderDisplayConfig.ALWAYS_SHOW,
                                      val spanCountStrategy: SpanCountStrategy = SpanCountStrategy.default
) : RecyclerAdapterItem {

    @LayoutRes abstract override fun getViewHolderResId(): Int

    /**
     * A copy of this section's items!
     */
    fun getAdapterItems(): List<RecyclerAdapterItem> = items.toList()

    private var items: MutableList<RecyclerAdapterItem> = items
    /**
     * Stays null until attached; while null, edits change items without any notification.
     */
    var adapter: TwitchSectionAdapter? = null

    /**
     * True when this section contains nothing but a single HorizontalList.
     */
    private val isSingleHorizontalSection: Boolean
        get() = items.size == 1 && items[0] is HorizontalListRecyclerItem

    private var headerMode = headerMode

    fun setHeaderMode(headerMode: SectionHeaderDisplayConfig) {
        this.headerMode = headerMode
    }

    /**
     * @param items items to become children of this section
     */
    fun setAdapterItems(items: List<RecyclerAdapterItem>) {
        // Copied so later changes to the caller's list do not reach this section.
        this.items = items.toMutableList()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Set adapter items and notify the adapter *only* if the underlying list has changed.
     */
    fun swapItems(items: List<RecyclerAdapterItem>) {
        // the behavior of .equals for lists will force a .size and .equals check. this is good.
        if (this.items == items) {
            // ensures we are only adding / removing when necessary.
            return
        }
        this.items.clear()
        this.items.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Append a list of items below any existing items in this section
     */

    fun appendItems(items: List<RecyclerAdapterItem>) {
        // The start is relative to the section and counts the header. With a header and 3 items
        // the new items start at 4.
        val previousCount = sizeWithHeader()
        this.items.addAll(items)
        adapter?.didInsertInSection(this, previousCount, items.size)
    }

    /**
     * Append an item below any existing items in this section
     */

    fun add(item: RecyclerAdapterItem) {
        appendItems(listOf(item))
    }

    /**
     * index is within this section, while notifyPosition is the adapter-wide position supplied by
     * the caller.
     */
    fun addItemAt(item: RecyclerAdapterItem, index: Int, notifyPosition: Int) {
        items.add(index, item)
        adapter?.notifyItemInserted(notifyPosition)
    }

    fun addItemsToTop(items: List<RecyclerAdapterItem>) {
        this.items.addAll(0, items)
        adapter?.notifyItemRangeInserted(0, items.size)
    }

    fun getItemsCopy(): List<RecyclerAdapterItem> = items.toList()

    fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    fun remove(index: Int, notifyPosition: Int): RecyclerAdapterItem {
        val element = items.removeAt(index)
        adapter?.notifyItemRemoved(notifyPosition)

        // The header is only shown with content, so it goes away together with the last item.
        if (notifyPosition > 0 && items.isEmpty() && headerMode == SectionHeaderDisplayConfig.IF_CONTENT) {
            adapter?.notifyItemRemoved(notifyPosition - 1)
        }

        return element
    }

    fun getItem(index: Int): RecyclerAdapterItem? {
        // An out-of-range index is logged and yields null instead of throwing.
        return if (index < 0 || items.size <= index) {
            Logger.e("IllegalArgumentException: Index out of bounds")
            null
        } else {
            items[index]
        }
    }

    /**
     * Number of items in this section, plus one if the header is shown.
     */
    fun sizeWithHeader(): Int = items.size + if(hasHeader()) 1 else 0
    /**
     * Decides whether the header occupies a position, and so sizeWithHeader and every position
     * offset in the section.
     */
    open fun hasHeader(): Boolean {
        if (getViewHolderResId() == 0 ) {
            return false
        }
        return when (headerMode) {
            SectionHeaderDisplayConfig.ALWAYS_SHOW -> true
            SectionHeaderDisplayConfig.NEVER_SHOW -> false
            SectionHeaderDisplayConfig.IF_CONTENT -> {
                // A lone horizontal list counts as content while its adapter is unset or
                // non-empty, so the header stays until the list is known to be empty.
                if (isSingleHorizontalSection) {
                    val horizontalList = items[0] as HorizontalListRecyclerItem
                    horizontalList.adapter == null || (horizontalList.adapter?.itemCount ?: 0) > 0
                } else {
                    items.size > 0
                }
            }
        }
    }
}
