package tv.twitch.android.util

import java.util.LinkedList

/**
 * A FIFO queue that holds at most [limit] items: offering one more drops the oldest.
 */
class LimitedQueue<E>(private val limit: Int) : LinkedList<E>() {

    override fun add(element: E): Boolean {
        val added = super.add(element)
        while (size > limit) {
            super.removeFirst()
        }
        return added
    }

    override fun offer(e: E): Boolean = add(e)
}
