package tv.twitch.android.core.adapters

/**
 * An ArrayList that ignores the adding of an element it already holds (by equals).
 */
class UniqueArrayList<T> : ArrayList<T>() {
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
