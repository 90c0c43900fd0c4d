/*
 * A list that caps its size by dropping elements from the front: every add path trims once the
 * overflow threshold is reached, and iterator and listIterator trim to maximumCapacity before
 * returning.
 */
package tv.twitch.android.util

/**
 * ArrayList with a maximum amount of elements. When the number of elements reaches
 * maximumCapacity + overflowCapacity, the oldest elements are removed down to maximumCapacity.
 * Iterating also trims the list down to maximumCapacity.
 */
class MaxCapacityList<E> constructor(
    private val maximumCapacity: Int,
    private val overflowCapacity: Int = (maximumCapacity * 0.5f).toInt()
) : ArrayList<E>(
    maximumCapacity + overflowCapacity
) {

    init {
        // Overflow may be zero, and then every add that pushes size past maximumCapacity trims at
        // once; with maximumCapacity 1 the default overflow is (1 * 0.5f).toInt() = 0.
        if (maximumCapacity <= 0 || overflowCapacity < 0) {
            throw IllegalArgumentException("Invalid values for maximumCapacity ($maximumCapacity) and/or overflowCapacity ($overflowCapacity)")
        }
    }

    fun getMaximumCapacity(): Int = maximumCapacity

    fun getOverflowCapacity(): Int = overflowCapacity

    private fun trimToMaximumCapacityIfNeeded() {
        // With maximumCapacity 10 and the default overflow 5, the list grows to 15 before this
        // fires, then drops back to 10.
        if (size >= maximumCapacity + overflowCapacity) {
            trimToMaxCapacity()
        }
    }

    override fun add(element: E): Boolean {
        val result = super.add(element)
        trimToMaximumCapacityIfNeeded()
        return result
    }

    override fun add(index: Int, element: E) {
        super.add(index, element)
        trimToMaximumCapacityIfNeeded()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val result = super.addAll(elements)
        trimToMaximumCapacityIfNeeded()
        return result
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        val result = super.addAll(index, elements)
        trimToMaximumCapacityIfNeeded()
        return result
    }

    internal fun trimToMaxCapacity() {
        if (size > maximumCapacity) {
            // Removes the lowest indexes, so after an insert through add(index, element) the
            // dropped items are not necessarily the oldest ones.
            removeRange(0, size - maximumCapacity)
        }
    }

    override fun iterator(): MutableIterator<E> {
        trimToMaxCapacity()
        return super.iterator()
    }

    override fun listIterator(): MutableListIterator<E> {
        trimToMaxCapacity()
        return super.listIterator()
    }
}
