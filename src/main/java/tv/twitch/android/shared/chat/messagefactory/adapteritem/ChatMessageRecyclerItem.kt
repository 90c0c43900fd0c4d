/*
 * Holds one chat text row and decides at bind time what it shows: the message as is, a
 * struck-through copy for a moderator once it is deleted, or the replacement text for other
 * viewers. Calls that delete, reveal or replace the message only change the item's fields, and the
 * view picks them up at the next bind. That bind also wires tap and long-press handlers, which
 * read the fields when the gesture happens rather than when they were set.
 */
package tv.twitch.android.shared.chat.messagefactory.adapteritem

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.adapter.ChatMessageAdapterItem
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.ui.elements.GlideHelper

/**
 * One row of chat text: a user's message (with [messageId]), or a line the app adds. A deleted
 * message shows struck through to moderators and as [deletedText] to everyone else, who can tap it
 * to see it again; [uncensoredMessage] is what revealing its filtered parts shows. A long press
 * reports the row with [rawMessage].
 */
class ChatMessageRecyclerItem(
    override val messageId: String?,
    private val userId: Int,
    private val timestamp: Int,
    private var message: Spanned,
    private val uncensoredMessage: Spanned?,
    private val rawMessage: String?,
    private val deletedText: String,
    private val backgroundColorRes: Int?,
    private val chatItemClickEventDispatcher: EventDispatcher<ChatItemClickEvent>?,
    private val chatMessageClickSubject: PublishSubject<ChatMessageClickedEvents>?
) : RecyclerAdapterItem, ChatMessageAdapterItem {

    /**
     * Both flags are set together by markAsDeleted. updateMessage clears isDeleted but leaves
     * hasModAccess as it was.
     */
    private var isDeleted = false
    private var hasModAccess = false

    override fun markAsDeleted(hasModAccess: Boolean) {
        isDeleted = true
        this.hasModAccess = hasModAccess
    }

    override fun revealCensoredMessage() {
        // Without an uncensored version, the shown message stays unchanged.
        uncensoredMessage?.let { message = it }
    }

    override fun updateMessage(message: CharSequence) {
        // Plain text is wrapped so that message always stays a Spanned.
        this.message = message as? Spanned ?: SpannableString(message)
        isDeleted = false
    }

    private fun shownText(): CharSequence = when {
        !isDeleted -> message
        // SpannableString copies the message, so the strikethrough marks only what is shown and
        // message itself stays unmarked. The span covers the whole text, from 0 to length.
        hasModAccess -> SpannableString(message).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else -> deletedText
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? ChatMessageViewHolder ?: return
        val text = shownText()
        // For the plain deletedText string, the cast yields null, so no Spanned is passed for
        // image loading.
        GlideHelper.loadImagesFromSpanned(holder.itemView.context, text as? Spanned, holder.message)
        holder.message.text = text
        holder.message.movementMethod = LinkMovementMethod.getInstance()
        // Without a background resource, 0 (transparent) is set, which also clears a color left
        // behind by a recycled holder.
        holder.itemView.setBackgroundColor(
            backgroundColorRes?.let { ContextCompat.getColor(holder.itemView.context, it) } ?: 0
        )
        holder.message.setOnClickListener {
            // A deleted message is shown again to the viewer who taps it.
            if (isDeleted && !hasModAccess) {
                chatMessageClickSubject?.onNext(ChatMessageClickedEvents.DeletedMessageClickedEvent(messageId, message))
            }
        }
        // Returning true consumes the long press only when there is a dispatcher to report it to.
        holder.message.setOnLongClickListener {
            chatItemClickEventDispatcher?.pushEvent(
                ChatItemClickEvent.MessageLongPressEvent(messageId, userId, rawMessage, isDeleted)
            )
            chatItemClickEventDispatcher != null
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { ChatMessageViewHolder(it) }

    override fun getViewHolderResId(): Int = R.layout.chat_message_item

    override fun getUserId(): Int = userId

    override fun getTimeStamp(): Int = timestamp

    class ChatMessageViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.chat_message)
    }
}
