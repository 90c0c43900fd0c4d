/*
 * Each variant holds what it needs to undo one removal, and addItemBackToSection reinserts the
 * entry where it was.
 */
package tv.twitch.android.core.adapters

sealed class ItemRemoved {
    abstract fun addItemBackToSection()

    /**
     * Reinserts the item at both its index within the section and its absolute adapter position.
     */
    data class ItemFromSection(
        val positionInSection: Int,
        private val recyclerAdapterItem: RecyclerAdapterItem,
        val absolutePosition: Int,
        private val recyclerSectionAdapter: RecyclerAdapterSection
    ) : ItemRemoved() {

        override fun addItemBackToSection() {
            recyclerSectionAdapter.addItemAt(recyclerAdapterItem, positionInSection, absolutePosition)
        }
    }

    /**
     * Does nothing if the section's adapter is null.
     */
    data class DiscoverShelf(
        private val recyclerAdapterSection: RecyclerAdapterSection,
        val sectionIndex: Int
    ) : ItemRemoved() {
        override fun addItemBackToSection() {
            recyclerAdapterSection.adapter?.addSectionAt(recyclerAdapterSection, sectionIndex)
        }
    }

    /**
     * Does nothing if the horizontal row's adapter is null.
     */
    data class HorizontalShelfItem(
        private val recyclerAdapterItem: RecyclerAdapterItem,
        val indexOfItemRemoved: Int,
        private val horizontalRecyclerItem: HorizontalListRecyclerItem
    ) : ItemRemoved() {

        override fun addItemBackToSection() {
            horizontalRecyclerItem.adapter?.addItem(recyclerAdapterItem, indexOfItemRemoved)
        }
    }
}
