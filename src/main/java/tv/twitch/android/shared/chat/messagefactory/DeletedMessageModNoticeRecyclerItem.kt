/*
 * Builds the moderator notice row for a deleted chat message and binds it into the shared chat
 * message layout. The notice text is resolved from string resources each time the row is bound.
 * The row carries no user or time of its own.
 */
package tv.twitch.android.shared.chat.messagefactory

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R

/**
 * The line moderators see when a message is deleted: who deleted whose message, and what it said
 * (only what it said when the names are not known).
 */
class DeletedMessageModNoticeRecyclerItem(
    private val context: Context,
    private val moderatorName: String?,
    private val userName: String?,
    private val messageText: String
) : RecyclerAdapterItem, ChatAdapterItem {

    /**
     * Both names must be present for the full notice, which names the moderator and the author. If
     * either name is null, the shorter notice with only the message text is used instead. For
     * example, a moderator name with a null userName picks chat_deleted_message_notice.
     */
    private val text: String
        get() = if (moderatorName != null && userName != null) {
            context.getString(tv.twitch.android.core.strings.R.string.chat_deleted_message_mod_notice, moderatorName, userName, messageText)
        } else {
            context.getString(tv.twitch.android.core.strings.R.string.chat_deleted_message_notice, messageText)
        }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? NoticeViewHolder)?.message?.text = text
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { NoticeViewHolder(it) }

    override fun getViewHolderResId(): Int = R.layout.chat_message_item

    override fun getUserId(): Int = 0

    override fun getTimeStamp(): Int = 0

    class NoticeViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.chat_message)
    }
}
