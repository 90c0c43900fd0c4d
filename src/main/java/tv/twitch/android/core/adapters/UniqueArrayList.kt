package tv.twitch.android.core.adapters

/**
 * An ArrayList that ignores the adding of an element it already holds (by equals), or, when
 * added with an id, of an element whose id it already holds.
 */
class UniqueArrayList<T> : ArrayList<T>() {
    private val idToElement = HashMap<String?, T>()

    fun add(element: T, id: String?): Boolean {
        if (idToElement.containsKey(id) || !add(element)) {
            return false
        }
        idToElement[id] = element
        return true
    }

    fun containsId(id: String?): Boolean = idToElement.containsKey(id)

    fun indexOfItemWithId(id: String?): Int = idToElement[id]?.let { indexOf(it) } ?: -1

    /**
     * Removes the element added with [id]; false when no element has it.
     */
    fun removeWithId(id: String?): Boolean {
        val element = idToElement.remove(id) ?: return false
        return remove(element)
    }

    override fun clear() {
        idToElement.clear()
        super.clear()
    }

    override fun remove(element: T): Boolean {
        idToElement.values.remove(element)
        return super.remove(element)
    }

    override fun removeAt(index: Int): T {
        val element = super.removeAt(index)
        idToElement.values.remove(element)
        return element
    }

    override fun add(element: T): Boolean {
        if (contains(element)) {
            return false
        }
        return super.add(element)
    }

    override fun add(index: Int, element: T) {
        if (!contains(element)) {
            super.add(index, element)
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        var changed = false
        elements.forEach { changed = add(it) || changed }
        return changed
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val newElements = elements.filter { !contains(it) }.distinct()
        return super.addAll(index, newElements)
    }
}
