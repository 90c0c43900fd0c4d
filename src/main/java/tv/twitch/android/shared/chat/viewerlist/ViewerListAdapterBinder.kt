/*
 * Fills a sectioned adapter with chat user rows grouped by role. The init block registers five
 * keyed sections with localized titles. setViewers then hands each role list from a Chatters
 * object to the section with the matching key. Row clicks pass through one shared listener to
 * whatever chatUserInfoClickListener holds when the click happens, so the callback can be assigned
 * after construction. setViewers never clears earlier rows itself; clear is the separate call for
 * that.
 */
package tv.twitch.android.shared.chat.viewerlist

import android.content.ContextWrapper
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.chat.Chatters
import tv.twitch.android.shared.chat.viewerlist.ui.ChatUserInfoRecyclerItem

class ViewerListAdapterBinder @Inject constructor(
    private val contextWrapper: ContextWrapper,
    val adapter: TwitchSectionAdapter,
) {
    /**
     * One listener instance is shared by every row; it reads the nullable property at click time,
     * so a click while it is null does nothing.
     */
    private val recyclerItemClickedListener = ChatUserInfoRecyclerItem.ChatUserInfoClickedListener { userName ->
        chatUserInfoClickListener?.invoke(userName)
    }

    var chatUserInfoClickListener: ((String) -> Unit)? = null

    init {
        // These keys must match the ones used in addMoreViewers, or items are sent to a section
        // key that was not registered here.
        adapter.addContentSections(
            mapOf(
                "broadcaster" to contextWrapper.getString(R.string.broadcaster),
                "staff" to contextWrapper.getString(R.string.staff),
                "mods" to contextWrapper.getString(R.string.mods),
                "vips" to contextWrapper.getString(R.string.vips),
                "viewers" to contextWrapper.getString(R.string.viewers),
            ),
        )
    }

    fun clear() {
        adapter.clearAllContentSections()
    }

    fun setViewers(chatters: Chatters) {
        addMoreViewers(chatters)
    }

    private fun addMoreViewers(chatters: Chatters) {
        addItems("broadcaster", chatters.broadcasters)
        addItems("staff", chatters.staff)
        addItems("mods", chatters.moderators)
        addItems("vips", chatters.vips)
        addItems("viewers", chatters.viewers)
    }

    private fun addItems(key: String, items: List<String>?) {
        // A null list skips the section entirely, while an empty list still calls
        // addItemsToSectionWithKey with no items.
        items?.let {
            val recyclerItems = ArrayList<ChatUserInfoRecyclerItem>(it.size)
            it.forEach { item ->
                recyclerItems.add(
                    ChatUserInfoRecyclerItem(contextWrapper, item, recyclerItemClickedListener),
                )
            }
            adapter.addItemsToSectionWithKey(key, recyclerItems)
        }
    }
}
