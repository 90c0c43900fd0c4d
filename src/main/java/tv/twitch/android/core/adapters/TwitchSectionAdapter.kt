package tv.twitch.android.core.adapters

import javax.inject.Inject

/**
 * An adapter made of sections. Each section takes its header's row (when it has one) followed by
 * a row for each of its items, in the order the sections were added. Content sections are kept
 * by key, so items can be added to them by that key.
 */
open class TwitchSectionAdapter @Inject constructor(
    scrolledBackHelper: ScrolledBackHelper
) : AbstractTwitchRecyclerViewAdapter(scrolledBackHelper) {

    constructor() : this(ScrolledBackHelper())

    val sections: MutableList<RecyclerAdapterSection> = mutableListOf()
    private val contentSections = LinkedHashMap<String, ContentAdapterSection>()


    override fun getItemCount(): Int = sections.sumOf { it.sizeWithHeader() }

    fun addSection(section: RecyclerAdapterSection) {
        section.adapter = this
        sections.add(section)
        notifyDataSetChanged()
    }

    /**
     * Adds [section] at [index] among the sections (clamped to the valid range).
     */
    fun addSectionAt(section: RecyclerAdapterSection, index: Int) {
        section.adapter = this
        sections.add(index.coerceIn(0, sections.size), section)
        notifyDataSetChanged()
    }

    fun addSectionIfNotAdded(section: RecyclerAdapterSection) {
        if (!sections.contains(section)) {
            addSection(section)
        }
    }

    fun contains(section: RecyclerAdapterSection): Boolean = sections.contains(section)

    fun removeSection(section: RecyclerAdapterSection) {
        if (sections.remove(section)) {
            section.adapter = null
            contentSections.entries.removeAll { it.value == section }
            notifyDataSetChanged()
        }
    }

    fun removeAllSections() {
        sections.forEach { it.adapter = null }
        sections.clear()
        contentSections.clear()
        notifyDataSetChanged()
    }

    /**
     * Empties every section, keeping the sections.
     */
    fun clearSections() {
        sections.forEach { it.clear() }
        notifyDataSetChanged()
    }

    /**
     * Empties the content sections added by key, keeping them (their binders refill them by key).
     */
    fun clearAllContentSections() {
        contentSections.values.forEach { it.clear() }
        notifyDataSetChanged()
    }

    /**
     * Adds (or replaces) the content section with [sectionKey], holding [items] under a header
     * made from [headerConfig]; [index] places it among the sections (the end by default).
     */
    @JvmOverloads
    fun addContentSection(
        sectionKey: String,
        items: List<RecyclerAdapterItem>? = null,
        headerConfig: HeaderConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT),
        emptyItem: RecyclerAdapterItem? = null,
        index: Int? = null,
        spanCountStrategyOverride: SpanCountStrategy? = null
    ): ContentAdapterSection {
        val sectionItems = if (items.isNullOrEmpty() && emptyItem != null) listOf(emptyItem) else items.orEmpty()
        val section = ContentAdapterSection(headerConfig, sectionItems, spanCountStrategyOverride ?: SpanCountStrategy.default)
        contentSections.remove(sectionKey)?.let { previous ->
            sections.remove(previous)
            previous.adapter = null
        }
        contentSections[sectionKey] = section
        section.adapter = this
        if (index == null) {
            sections.add(section)
        } else {
            sections.add(index.coerceIn(0, sections.size), section)
        }
        notifyDataSetChanged()
        return section
    }

    /**
     * Adds one content section for each key, titled with its value.
     */
    fun addContentSections(
        titlesByKey: Map<String, String>,
        displayConfig: SectionHeaderDisplayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
        sectionHeaderStyle: SectionHeaderStyle = SectionHeaderStyle.DEFAULT
    ) {
        titlesByKey.forEach { (key, title) ->
            addContentSection(key, headerConfig = HeaderConfig(displayConfig, title, headerStyle = sectionHeaderStyle))
        }
    }

    /**
     * Adds a section titled [title] holding the one horizontal list.
     */
    fun addHorizontalSection(
        title: String?,
        horizontalListRecyclerItem: HorizontalListRecyclerItem,
        displayConfig: SectionHeaderDisplayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
        sectionHeaderStyle: SectionHeaderStyle = SectionHeaderStyle.DEFAULT
    ): ContentAdapterSection {
        val section = ContentAdapterSection(
            HeaderConfig(displayConfig, title, headerStyle = sectionHeaderStyle),
            listOf(horizontalListRecyclerItem),
            SpanCountStrategy.singleColumn
        )
        addSection(section)
        return section
    }

    fun getSectionWithKey(sectionKey: String): ContentAdapterSection? = contentSections[sectionKey]

    /**
     * Empties the content section with [sectionKey], keeping the section.
     */
    fun clearSection(sectionKey: String) {
        contentSections[sectionKey]?.clear()
    }

    fun addItemToSectionWithKey(sectionKey: String, item: RecyclerAdapterItem) {
        contentSections[sectionKey]?.add(item)
    }

    fun addItemsToSectionWithKey(sectionKey: String, items: List<RecyclerAdapterItem>) {
        contentSections[sectionKey]?.appendItems(items)
    }

    fun addItemsToTopOfSectionWithKey(sectionKey: String, items: List<RecyclerAdapterItem>) {
        val section = contentSections[sectionKey] ?: return
        section.setAdapterItems(items + section.getAdapterItems())
    }

    fun removeItemAtPositionWithKey(sectionKey: String, position: Int): RecyclerAdapterItem? {
        val section = contentSections[sectionKey] ?: return null
        if (position !in section.getAdapterItems().indices) {
            return null
        }
        val headerOffset = if (section.hasHeader()) 1 else 0
        return section.remove(position, firstPositionForSection(section) + headerOffset + position)
    }

    fun getItemCountForSection(sectionKey: String): Int = contentSections[sectionKey]?.getAdapterItems()?.size ?: 0

    /**
     * Whether any of the content sections with the given keys (all sections when null) holds an
     * item.
     */
    @JvmOverloads
    fun doAnySectionsHaveContent(sectionKeys: List<String>? = null): Boolean {
        val candidates = if (sectionKeys == null) sections else sectionKeys.mapNotNull { contentSections[it] }
        return candidates.any { it.getAdapterItems().isNotEmpty() }
    }

    /**
     * The adapter position of the section's first row (its header when it has one), or -1 when
     * the section is not in this adapter.
     */
    fun firstPositionForSection(section: RecyclerAdapterSection?): Int {
        var position = 0
        for (current in sections) {
            if (current == section) {
                return position
            }
            position += current.sizeWithHeader()
        }
        return -1
    }

    fun sectionForPosition(position: Int): RecyclerAdapterSection? = locate(position)?.first

    fun isHeaderPosition(position: Int): Boolean {
        val (section, indexInSection) = locate(position) ?: return false
        return section.hasHeader() && indexInSection == 0
    }

    /**
     * The index of the item at [position] among its section's items, or -1 for a header.
     */
    fun getPositionWithinSection(position: Int): Int {
        val (section, indexInSection) = locate(position) ?: return -1
        return if (section.hasHeader()) indexInSection - 1 else indexInSection
    }

    /**
     * Removes the item at the absolute [position]; throws when that position holds no item (a
     * header or nothing).
     */
    fun removeItemFromSectionWithAbsPos(position: Int): ItemRemoved {
        val section = locate(position)?.first
        val index = getPositionWithinSection(position)
        require(section != null && index >= 0) { "No item at position $position" }
        return ItemRemoved.ItemFromSection(index, section.remove(index, position), position, section)
    }

    /**
     * Removes the first item whose [AdapterItemIdProvider.itemIdentifier] is [itemIdentifier], from
     * a section or from a horizontal shelf inside one; throws when no item has it.
     */
    fun removeItemByIdentifier(itemIdentifier: String): ItemRemoved {
        var position = 0
        for (section in sections) {
            val headerOffset = if (section.hasHeader()) 1 else 0
            val items = section.getAdapterItems()
            val index = items.indexOfFirst { (it as? AdapterItemIdProvider)?.itemIdentifier == itemIdentifier }
            if (index >= 0) {
                val absolutePosition = position + headerOffset + index
                return ItemRemoved.ItemFromSection(index, section.remove(index, absolutePosition), absolutePosition, section)
            }
            for (shelf in items.filterIsInstance<HorizontalListRecyclerItem>()) {
                val (item, indexInShelf) = shelf.adapter?.removeItem {
                    (it as? AdapterItemIdProvider)?.itemIdentifier == itemIdentifier
                } ?: continue
                return ItemRemoved.HorizontalShelfItem(item, indexInShelf, shelf)
            }
            position += section.sizeWithHeader()
        }
        throw IllegalArgumentException("No item with identifier $itemIdentifier")
    }

    /**
     * Called by a section after it appended [count] items at [startInSection] (counting its
     * header).
     */
    fun didInsertInSection(section: RecyclerAdapterSection, startInSection: Int, count: Int) {
        val firstPosition = firstPositionForSection(section)
        val headerAppeared = section.hasHeader() && startInSection == 0
        if (firstPosition < 0 || headerAppeared) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(firstPosition + startInSection, count)
        }
    }

    /**
     * Called by the owner of a section's items after it removed [count] items at
     * [startInSection] (an index among the section's items, not counting its header).
     */
    fun didRemoveFromSection(section: RecyclerAdapterSection, startInSection: Int, count: Int) {
        val firstPosition = firstPositionForSection(section)
        if (firstPosition < 0 || section.getAdapterItems().isEmpty()) {
            // An unattached section, or the header left with the last item.
            notifyDataSetChanged()
        } else {
            val headerOffset = if (section.hasHeader()) 1 else 0
            notifyItemRangeRemoved(firstPosition + headerOffset + startInSection, count)
        }
    }

    override fun getItemAtPosition(position: Int): RecyclerAdapterItem? {
        val (section, indexInSection) = locate(position) ?: return null
        return if (section.hasHeader()) {
            if (indexInSection == 0) section else section.getItem(indexInSection - 1)
        } else {
            section.getItem(indexInSection)
        }
    }

    override fun getContentItemAtPosition(position: Int): RecyclerAdapterItem? {
        if (isHeaderPosition(position)) {
            return null
        }
        return getItemAtPosition(position)
    }

    /**
     * The section holding [position] and the row's index within it (the header being 0 when
     * shown).
     */
    private fun locate(position: Int): Pair<RecyclerAdapterSection, Int>? {
        if (position < 0) {
            return null
        }
        var start = 0
        for (section in sections) {
            val size = section.sizeWithHeader()
            if (position < start + size) {
                return section to position - start
            }
            start += size
        }
        return null
    }
}
