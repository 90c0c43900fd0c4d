/*
 * Keeps the rows in one ArrayList and tells the RecyclerView base about each change right after it
 * is made. An add inserts the rows, trims the oldest ones if that is allowed, then reports the
 * newest index. The moderation calls (delete, reveal, update) visit every row and change matching
 * message rows in place. A flag remembers whether the newest row is a replaceable system line.
 */
package tv.twitch.android.shared.chat.adapter

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewAdapter
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ScrolledBackHelper
import tv.twitch.android.provider.chat.ChatAdapterItem

/**
 * A chat's items in arrival order, at most [maxMessages] of them (the oldest go first). While
 * the user has scrolled back, new items are kept but the list is not trimmed, so the rows being
 * read stay in place. [dataSetChangedListener] hears the index of the newest item after each add.
 */
class ChannelChatAdapter(
    private val maxMessages: Int
) : AbstractTwitchRecyclerViewAdapter(ScrolledBackHelper()), ChatAdapter {

    private val items = ArrayList<ChatAdapterItem>()
    private var hasModAccess = false
    private var lastItemIsSystemMessage = false

    /**
     * The setter gets a different JVM name so it does not clash with setDataSetChangedListener
     * below, which Java callers use.
     */
    @set:JvmName("assignDataSetChangedListener")
    var dataSetChangedListener: ((Int) -> Unit)? = null

    fun setDataSetChangedListener(listener: ((Int) -> Unit)?) {
        dataSetChangedListener = listener
    }

    /**
     * While scrolled back, new items do not trim the list (Kotlin callers' form of [isScrolledBack]).
     */
    @JvmName("updateScrolledBack")
    fun setScrolledBack(scrolledBack: Boolean) {
        // Going back to false trims nothing right away; the next add drops all the excess at once.
        // Example: with maxMessages 150 and 160 rows kept while scrolled back, the next add makes
        // 161 rows and removes the oldest 11.
        isScrolledBack = scrolledBack
    }

    override fun getItemCount(): Int = items.size

    fun isValidItemIndex(index: Int): Boolean = index in 0 until items.size

    /**
     * Rows that are not RecyclerAdapterItem come back as null, just like indexes out of range.
     */
    override fun getItemAtPosition(position: Int): RecyclerAdapterItem? =
        items.getOrNull(position) as? RecyclerAdapterItem

    override fun getContentItemAtPosition(position: Int): RecyclerAdapterItem? = getItemAtPosition(position)

    override fun addMessage(item: ChatAdapterItem) {
        addMessages(listOf(item))
    }

    override fun addMessages(items: List<ChatAdapterItem>) {
        if (items.isEmpty()) {
            return
        }
        val start = this.items.size
        this.items.addAll(items)
        // Any add means the newest row is no longer a system line that can be replaced.
        lastItemIsSystemMessage = false
        notifyItemRangeInserted(start, items.size)
        trimToMaxSize()
        // Runs after the trim, so the index is the one in the trimmed list. Example: maxMessages 3
        // with 3 rows, adding 2 gives 5, the trim removes 2, and the listener gets 2.
        dataSetChangedListener?.invoke(this.items.size - 1)
    }

    override fun replaceLastSystemMessage(item: ChatAdapterItem, force: Boolean) {
        // On an empty list this always adds, even with force.
        if (items.isNotEmpty() && (force || lastItemIsSystemMessage)) {
            val last = items.size - 1
            items[last] = item
            notifyItemChanged(last)
        } else {
            addMessage(item)
        }
        // Set after the else branch because addMessage clears the flag, and the row just placed is
        // now the system line.
        lastItemIsSystemMessage = true
    }

    override fun clearMessage(messageId: String) {
        // Keeps going after the first match, so every row with this id is marked and refreshed.
        items.forEachIndexed { index, item ->
            if (item is ChatMessageAdapterItem && item.messageId == messageId) {
                item.markAsDeleted(hasModAccess)
                notifyItemChanged(index)
            }
        }
    }

    override fun clearMessagesFromUser(channelId: Int, userId: Int) {
        // Rows are matched by userId alone.
        items.forEachIndexed { index, item ->
            if (item is ChatMessageAdapterItem && item.userId == userId) {
                item.markAsDeleted(hasModAccess)
                notifyItemChanged(index)
            }
        }
    }

    override fun clearMessages() {
        items.clear()
        lastItemIsSystemMessage = false
        notifyDataSetChanged()
    }

    override fun revealCensoredMessage(messageId: String) {
        items.forEachIndexed { index, item ->
            if (item is ChatMessageAdapterItem && item.messageId == messageId) {
                item.revealCensoredMessage()
                notifyItemChanged(index)
            }
        }
    }

    override fun updateMessage(messageId: String, message: CharSequence) {
        items.forEachIndexed { index, item ->
            if (item is ChatMessageAdapterItem && item.messageId == messageId) {
                item.updateMessage(message)
                notifyItemChanged(index)
            }
        }
    }

    override fun setModAccess(hasModAccess: Boolean) {
        this.hasModAccess = hasModAccess
    }

    override fun tearDown() {
        dataSetChangedListener = null
        setScrolledBackListener(null)
        clearMessages()
    }

    private fun trimToMaxSize() {
        val excess = items.size - maxMessages
        // While the user is scrolled back, the list can grow past maxMessages.
        if (excess > 0 && !isScrolledBack) {
            items.subList(0, excess).clear()
            notifyItemRangeRemoved(0, excess)
        }
    }
}
